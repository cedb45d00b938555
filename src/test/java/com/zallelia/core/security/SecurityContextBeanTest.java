/*
 * Checks that SecurityContextBean.hasRole answers from the roles of the user it wraps, including a
 * null role name and a user with no roles. Also checks that a UserContext rebuilds a forward path
 * from a stored backward action.
 */
package com.zallelia.core.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zallelia.core.security.compatibility.UserContext;

import org.junit.Test;

/**
 * SecurityContextBean.hasRole answers from the roles of its user.
 */
public class SecurityContextBeanTest {

	@Test
	public void hasRoleAnswersFromTheUsersRoles() {
		UserTO user = new UserTO();
		user.setRoles(new String[] {"admin", "user"});
		SecurityContextBean ctx = new SecurityContextBean(user);
		assertTrue(ctx.hasRole("user"));
		assertFalse(ctx.hasRole("guest"));
		assertTrue(ctx.hasRole(null));

		// Changed after the bean was built; the test expects hasRole to see the change.
		user.setRoles(null);
		assertFalse(ctx.hasRole("user"));
	}

	@Test
	public void backwardForwardKeepsTheStoredParameters() {
		UserContext context = new UserContext();
		context.addActionBackward("account", "list", "page=2");
		assertEquals("account.do?op=list&page=2", context.resolveCurrentActionForward().getPath());
	}
}
