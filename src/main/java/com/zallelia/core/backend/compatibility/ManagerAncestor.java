package com.zallelia.core.backend.compatibility;

import com.zallelia.core.backend.AbstractBaseManager;
import com.zallelia.core.security.ISecurityContext;
import com.zallelia.core.security.SecurityContextBean;

import org.apache.log4j.Logger;

/**
* Early descendant of the AbstractBaseManager class, made for backward
* compatibility issues.
*/
public class ManagerAncestor extends AbstractBaseManager{

    // ------------------------ Constants Section
    private static final Logger LOG=Logger.getLogger(ManagerAncestor.class);

    // ------------------------ Field Section
    protected SecurityContextBean context = null;

    // ------------------------ Construction/Initialization Section
    /**
    * Default constructor; no security context is set.
    */
    public ManagerAncestor(){
        // Without a context, getContext() returns null until setContext() is called.
        LOG.debug("ManagerAncestor(): Creating manager WITHOUT security context ...");
    }

    /**
    * Alternative constructor accepting custom security context to use.
    *
    * @param ctx A security bean instance to use within the manager
    */
    public ManagerAncestor(SecurityContextBean ctx){
        LOG.debug("ManagerAncestor(): Creating manager WITH security context ...");
        context = ctx;
    }

    // ------------------------ Implementation of parent class' API
    public ISecurityContext getContext(){
        return context;
    }

    /**
    * Sets a new context for further management in a working instance.
    *
    * @param ctx A new context bean to use
    */
    public void setContext(SecurityContextBean ctx){
        // Replaces the context for all later getContext() calls; null is accepted and returned as
        // is.
        context = ctx;
    }

}
