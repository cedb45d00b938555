/*
 * Stand-in for the API of the portal server (WebSphere Portal, PUMA), which no registry serves.
 * Compiled for the build and the tests only; not packed into the program's jars.
 */
package com.ibm.portal.puma;

/**
 * A portal user (stand-in); its attributes are read through {@link Principal}.
 */
public interface User {

    String getFamilyName();

    String getGivenName();

    String getID();

    String getUserID();
}
