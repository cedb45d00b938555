package com.zallelia.core.backend;

import java.rmi.RemoteException;

/**
* Implemented by access control managers, this interface defines business methods of
* access rights and application permissions management.
*/
public interface IAccessManager {

    // ---------------------------------- Public API Section
    /**
    * Returns list of allowed access rights in the application for a specific
    * user.
    *
    * @param applicationName Application identifier string
    * @param userName Name of the user
    * @throws RemoteException On permission or data access error
    */
    public String[] getApplAccessRights(String applicationName, String userName) throws RemoteException;


}
