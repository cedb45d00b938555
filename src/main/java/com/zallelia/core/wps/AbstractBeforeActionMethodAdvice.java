/*
 * Runs before an intercepted Struts portlet action, finds the user for the request and puts it in
 * the security context that subclasses supply. The user comes from the session when one is stored
 * there. Otherwise WPSSecurityManager builds it from the portal, and its roles are replaced by the
 * application rights that getApplicationManager reports for applicationName. Calls that do not
 * match the action signature pass through with no effect.
 */
package com.zallelia.core.wps;

import com.zallelia.core.backend.IAccessManager;
import com.zallelia.core.security.ISecurityContext;
import com.zallelia.core.security.UserTO;

import java.lang.reflect.Method;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.log4j.Logger;
import org.apache.struts.action.ActionMapping;
import org.springframework.aop.MethodBeforeAdvice;

/**
 * Before advice for Struts portlet action methods (four arguments, the first
 * an ActionMapping and the third a PortletRequest). Takes the user from the
 * session, or resolves the portal user and its application roles, and stores
 * it in the security context.
 */
public abstract class AbstractBeforeActionMethodAdvice
        implements MethodBeforeAdvice {

    private static final Logger LOG = Logger.getLogger (AbstractBeforeActionMethodAdvice.class);
    /**
     * Only calls with exactly this many arguments are handled; args[1] and args[3] are never
     * type-checked.
     */
    private static final int STRUTS_EXECUTE_PARAM_COUNT = 4;
    /**
     * A user found under this session key is used as it is, skipping both the portal lookup and
     * the role resolution.
     */
    private static final String USER_ATTRIBUTE = "SessionUser";
    /**
     * Passed to getApplAccessRights as the application; it stays null unless setApplicationName is
     * called first.
     */
    private String applicationName;

    /**
     * Called twice on each matching call: once to store the user and once to read the name back
     * for the debug log.
     */
    protected abstract ISecurityContext getSecurityContext ();

    protected abstract IAccessManager getApplicationManager();

    public AbstractBeforeActionMethodAdvice() {
    }

	public void before (Method method, Object[] args, Object target) throws Throwable {
            LOG.info("before(): invoked");
            try {
                if (args != null && args.length == STRUTS_EXECUTE_PARAM_COUNT
                        && args[0] instanceof ActionMapping
                        && args[2] instanceof PortletRequest) {
                    LOG.debug(new StringBuffer("before(): gotta method: ")
                            .append(method.getName()).toString());
                    PortletRequest request = (PortletRequest) args[2];
                    UserTO user = (UserTO) request.getSession().getAttribute(USER_ATTRIBUTE);
                    if (user == null) {
                        // getAuthorizedUser always returns a UserTO, either the portal user or an
                        // Unauthorized one with no roles. setRoles then overwrites the portal
                        // group names, so the application rights lookup also runs for the name
                        // Unauthorized.
                        user = WPSSecurityManager.getAuthorizedUser(
                                    request);
                        // HERE: we could search for user name to meet application
                        // role conditions
                        user.setRoles(getApplicationManager().getApplAccessRights(this.getApplicationName(), user.getUserName()));
                        LOG.info(new StringBuffer("before(): authenticated user: ")
                                .append(user.getUserName()).toString());
                        LOG.info(new StringBuffer("before(): application : ")
                                .append(this.getApplicationName()).toString());
                        for (int i = 0; i < user.getRoles().length; i++) {
                            LOG.info(new StringBuffer("before(): user role : ")
                                .append(user.getRoles()[i]).toString());
                        }
                    }
                    // Set on every matching call, including when the user came from the session.
                    getSecurityContext ().setUser (user);

                    LOG.debug (new StringBuffer("before(): User name = ")
                            .append(getSecurityContext ().getUser ().getUserName ()).toString());
                }
            } catch (Throwable e) {
                // Rethrowing the same Throwable follows MethodBeforeAdvice behaviour: the
                // exception stops the intercepted method from running.
                LOG.fatal("before(): error", e);
                throw e;
            }
	}

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }
    
}
