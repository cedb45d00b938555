/*
 * Stand-in for the API of the portal server (WebSphere Portal, PUMA), which no registry serves.
 * Compiled for the build and the tests only; not packed into the program's jars.
 */
package com.ibm.portal.puma;

import java.util.Enumeration;
import java.util.List;

/**
 * A portal principal with attributes and groups (stand-in).
 */
public interface Principal {

    /** @return the value of the attribute, e.g. "uid" or "ibm-primaryEmail" */
    Object get(String key);

    /** @return the identifier of the principal */
    Object getId();

    /** @return the attribute names */
    Enumeration keys();

    /** @return the {@link Group}s of the principal */
    List getGroups();
}
