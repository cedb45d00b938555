package com.zallelia.version.backend;

import com.zallelia.core.security.ISecurityContext;
import com.zallelia.version.dao.CustomSQLVersionDAO;
import com.zallelia.version.dao.IVersionDAO;

/**
 * Version manager using {@link CustomSQLVersionDAO}, available as a singleton.
 *
 */
public class CustomVersionManager  extends AbstractVersionManager{

	/**
	 * Created eagerly when the class loads. Extra instances would share the static flag and
	 * locators of AbstractVersionManager.
	 */
	private static CustomVersionManager singleton = new CustomVersionManager();

	//proper security context - depends on your code
	public ISecurityContext getContext() {
		return null;
	}

	@Override
	protected IVersionDAO getVersionDao(){
		// A new DAO is created on every call.
		return new CustomSQLVersionDAO();
	}

	public static CustomVersionManager getSingleton(){
		return singleton;
	}

}
