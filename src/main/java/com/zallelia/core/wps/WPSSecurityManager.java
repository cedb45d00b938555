/*
 * Builds a UserTO from the portal user behind a PortletRequest: names, uid, optional e-mail, and
 * the names of the portal groups as roles. When no user is attached, or reading its attributes
 * throws, a placeholder marked unauthorized is returned instead. So whenever getAuthorizedUser
 * returns, its result is non-null. The class holds only static members and cannot be instantiated.
 */
package com.zallelia.core.wps;

import com.zallelia.core.security.UserTO;
import com.ibm.portal.puma.Group;
import com.ibm.portal.puma.Principal;
import com.ibm.portal.puma.User;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.log4j.Logger;

/**
 * Retrieves  portal user (based on request)  and returns its UserTO 
 * representation. Retrieval of user data is WPS specific.
 * 
 */
public final class WPSSecurityManager {

    private static final Logger LOG = Logger.getLogger (WPSSecurityManager.class);

    public static final int AR_UNKNOWN = 0;
    public static final int AR_MANAGER = 1;

    /**
     * User name given to the placeholder that getUnauthorizedUser builds.
     */
    private static final String NAME_UNAUTHORIZED = "Unauthorized";

    /**
     * Private so the class cannot be instantiated; all access goes through static methods.
     */
    private WPSSecurityManager() {
    }

    public static UserTO getAuthorizedUser(PortletRequest request) {
        LOG.debug("getAuthorizedUser(): Detecting user credentials ...");
        final User user = (User)request.getUser();
        if (user == null) {
            LOG.error("getAuthorizedUser(): No user authorized");
            return getUnauthorizedUser(request);
        }
        try {
            UserTO res = new UserTO();
            // Set before any attribute is read; if a later read throws, this object is dropped, so
            // the caller never sees a half-filled authorized user.
            res.setAuthorized(true);
            res.setLastName(user.getFamilyName());
            res.setFirstName(user.getGivenName());
            // String.valueOf turns a missing uid attribute into the four-character text null
            // rather than a null reference.
            res.setUserName(String.valueOf(((Principal)user).get("uid")));
            LOG.debug(new StringBuffer("getAuthorizedUser(): id=").append(
                      ((Principal)user).getId()).append(", ID=").append(
                      user.getID()).append(", userId=").append(user.getUserID())
                      .append(", givenName=").append(user.getGivenName()).append(
                      ", familyName=").append(user.getFamilyName())
                      .toString());
            // Every attribute key is written to the debug log. Keys that are not strings are
            // logged without a value, because get takes a String.
            Enumeration en = ((Principal)user).keys();
            while (en.hasMoreElements()) {
                Object key = en.nextElement();
                if (key instanceof String)
                    LOG.debug(new StringBuffer("getAuthorizedUser(): property key=")
                              .append(key).append(", value=")
                              .append(((Principal)user).get((String)key))
                              .toString());
                else
                    LOG.debug(new StringBuffer("getAuthorizedUser(): not string key: ")
                              .append(key).toString());
            }
            // The e-mail is optional; when the attribute is absent, setEmail is not called and the
            // field keeps its default.
            final Object email = ((Principal)user).get("ibm-primaryEmail");
            if (email != null)
                res.setEmail(email.toString());
            // Each group's name becomes one role, in iteration order; a user in no groups ends up
            // with a zero-length roles array.
            Iterator groups = ((Principal)user).getGroups().iterator();
            ArrayList roleNames = new ArrayList();
            while (groups.hasNext()){
                    Group group = (Group)groups.next();
                    roleNames.add(((java.security.Principal)group).getName());
                    LOG.debug(new StringBuffer("getAuthorizedUser(): assigned portal role: ")
                              .append(((java.security.Principal)group).getName())
                              .toString());
            }
            res.setRoles((String[])roleNames.toArray(new String[roleNames.size()]));
            LOG.info(new StringBuffer("getAuthorizedUser(): Authorized user credentials retrieved, user ")
                     .append(res.getUserName()).append(" authenticated.")
                     .toString());
            return res;
        } catch (Exception e) {
            LOG.error(new StringBuffer("getAuthorizedUser(): Cannot get authorized user credentials.")
                      .append(e).toString(), e);
            return getUnauthorizedUser(request);
        }
    }

    private static UserTO getUnauthorizedUser(PortletRequest request) {
        LOG.debug("Creating unauthorized user entity");
        UserTO res = new UserTO();
        res.setAuthorized(false);
        res.setUserName(NAME_UNAUTHORIZED);
        // An empty array rather than null, so loops over getRoles() run zero times.
        res.setRoles(new String[0]);

        return res;
    }
}
