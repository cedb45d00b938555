package com.zallelia.core.backend;

import java.rmi.RemoteException;
import java.util.List;

/**
* Implemented by access control managers, this interface defines business methods of
* security and permissions management.
*/
public interface IClbSecurityManager{

    // ------------------------------------------------ Public API Section
    /**
    * Checks whether this application instance is granted the appropriate role for the current user.
    *
    * @param roleName Name of the Role being checked for.
    * @throws RemoteException General error on permissions checking or role retrieval
    */
    public boolean isRoleGranted(String roleName) throws RemoteException;



    /**
    * Returns the application name for this instance of the security manager.
    */
    public String getApplicationName();

    /**
    * Obtain list of all available roles which can be allowed to use in project's application
    */
    public List getListOfAllRoles();

    /**
    * Register this application instance with the current application server.
    *
    * @throws RemoteException On registration error
    */
    public void registerApplication() throws RemoteException;


}
