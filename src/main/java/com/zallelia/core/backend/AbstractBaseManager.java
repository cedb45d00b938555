package com.zallelia.core.backend;

import com.zallelia.core.security.ISecurityContext;

/**
* Basic class for all shared backend managers within CBee projects.
*/
public abstract class AbstractBaseManager {

    // ------------------------ Construction and Initialization Section
    /**
    * Default constructor
    */
    protected AbstractBaseManager(){}

    // ------------------------ API Section
    /**
    * Returns the security context used by this manager instance.
    * The context may be altered in a descendant class. Default implementation
    * should return the context bean.
    *
    * @return The security context being used in this instance.
    * @see ISecurityContext
    */
    public abstract ISecurityContext getContext();

}
