/*
 * Stand-in for the API of the portal server (WebSphere Portal, PUMA), which no registry serves.
 * Compiled for the build and the tests only; not packed into the program's jars.
 */
package com.ibm.portal.puma;

/**
 * A portal group (stand-in); its name is read through java.security.Principal.
 */
public interface Group {
}
