/*
 * Tests two paths that turn the portal user held in a portlet request into the framework's UserTO.
 * The first is WPSSecurityManager.getAuthorizedUser. The second is the before advice, which a
 * Spring proxy runs ahead of a Struts portlet action and which puts a user into its own
 * SecurityContextBean. PortalUser returns fixed names, and portalUser() fills its attribute table
 * and group list. Advice's access manager derives rights from the application and user names, so
 * the roles show which path built the user. The proxied action copies the context's user into an
 * array, which lets the test read what the advice set.
 */
package com.zallelia.core.wps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.portal.puma.Group;
import com.ibm.portal.puma.Principal;
import com.ibm.portal.puma.User;
import com.zallelia.core.backend.IAccessManager;
import com.zallelia.core.security.ISecurityContext;
import com.zallelia.core.security.SecurityContextBean;
import com.zallelia.core.security.UserTO;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.junit.Test;
import org.springframework.aop.framework.ProxyFactory;

/**
 * The portal user as the framework's user: WPSSecurityManager and the before advice of portlet
 * actions.
 */
public class PortalSecurityTest {

    /** Portal user of the test portal. */
    static class PortalUser implements User, Principal {
        /**
         * Filled by portalUser() and read through get and keys; holds the uid and the primary
         * e-mail the assertions expect.
         */
        private final Hashtable attributes = new Hashtable();
        /**
         * Holds the groups in insertion order; the test expects the roles in the same order:
         * clerks, then managers.
         */
        private final List groups = new ArrayList();

        public String getFamilyName() {
            return "Novak";
        }

        public String getGivenName() {
            return "Jan";
        }

        public String getID() {
            return "7";
        }

        public String getUserID() {
            return "jnovak";
        }

        public Object get(String key) {
            return attributes.get(key);
        }

        public Object getId() {
            return "7";
        }

        public Enumeration keys() {
            return attributes.keys();
        }

        public List getGroups() {
            return groups;
        }
    }

    /** Portal group of the test portal. */
    static class PortalGroup implements Group, java.security.Principal {
        private final String name;

        PortalGroup(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /** The advice of an application: its context and access manager. */
    static class Advice extends AbstractBeforeActionMethodAdvice {
        final SecurityContextBean context = new SecurityContextBean();

        protected ISecurityContext getSecurityContext() {
            return context;
        }

        protected IAccessManager getApplicationManager() {
            return new IAccessManager() {
                // Builds one right from both arguments: application lkp and user jnovak give
                // "lkp:jnovak". This shows that the advice's roles came from here and not from the
                // portal groups.
                public String[] getApplAccessRights(String applicationName, String userName) {
                    return new String[] {applicationName + ":" + userName};
                }
            };
        }
    }

    /** A Struts portlet action method. */
    public interface PortletAction {
        Object execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response);
    }

    private static PortalUser portalUser() {
        PortalUser user = new PortalUser();
        user.attributes.put("uid", "jnovak");
        user.attributes.put("ibm-primaryEmail", "jan.novak@example.org");
        user.groups.add(new PortalGroup("clerks"));
        user.groups.add(new PortalGroup("managers"));
        return user;
    }

    @Test
    public void buildsTheUserFromThePortalUserOrTheUnauthorizedOne() {
        MockPortletRequest request = new MockPortletRequest();
        request.setUser(portalUser());
        // From a portal user this yields an authorized user with the names, the e-mail and the
        // group names as roles, in list order.
        UserTO user = WPSSecurityManager.getAuthorizedUser(request);
        assertTrue(user.isAuthorized());
        assertEquals("jnovak", user.getUserName());
        assertEquals("Jan", user.getFirstName());
        assertEquals("Novak", user.getLastName());
        assertEquals("jan.novak@example.org", user.getEmail());
        assertArrayEquals(new String[] {"clerks", "managers"}, user.getRoles());

        // Without a portal user the result is still an object: an unauthorized user named
        // Unauthorized with an empty role array.
        request.setUser(null);
        user = WPSSecurityManager.getAuthorizedUser(request);
        assertFalse(user.isAuthorized());
        assertEquals("Unauthorized", user.getUserName());
        assertEquals(0, user.getRoles().length);
    }

    @Test
    public void adviceSetsThePortalUserWithApplicationRolesOrTheSessionUser() {
        final Advice advice = new Advice();
        advice.setApplicationName("lkp");
        // A one-element array, because the anonymous action can only capture a final local; it
        // holds the context user seen while the action ran.
        final Object[] seen = new Object[1];
        ProxyFactory factory = new ProxyFactory(new PortletAction() {
            public Object execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
                seen[0] = advice.context.getUser();
                return null;
            }
        });
        // With the advice added, each execute through the proxy runs the advice first and then the
        // target, so seen[0] reflects what the advice set.
        factory.addAdvice(advice);
        PortletAction action = (PortletAction) factory.getProxy();

        MockPortletRequest request = new MockPortletRequest();
        request.setUser(portalUser());
        // The roles checked next are the single access-manager right, not the two portal groups
        // that getAuthorizedUser returned.
        action.execute(new ActionMapping(), null, request, null);
        UserTO user = (UserTO) seen[0];
        assertEquals("jnovak", user.getUserName());
        assertArrayEquals(new String[] {"lkp:jnovak"}, user.getRoles());

        UserTO sessionUser = new UserTO();
        // Once the session holds a SessionUser, the advice hands that very object to the context
        // instead of building one, which assertSame checks.
        request.getSession().setAttribute("SessionUser", sessionUser);
        action.execute(new ActionMapping(), null, request, null);
        assertSame(sessionUser, seen[0]);
    }
}
