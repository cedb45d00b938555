/*
 * Drives AncestorAction through a subclass whose show method records the form's screen and whose
 * save method throws whatever exception the request carries. save then passes that exception to
 * globalExceptionHandler and calls finalizeAction. execute picks the method from the request
 * parameter named by the mapping, and the mock session shared by a test's requests holds the
 * navigation state between them. The remaining tests check how exceptions map to message keys and
 * forwards, how finalizeAction merges errors into those already in the request, and how errors and
 * info messages are removed by key pattern.
 */
package com.zallelia.core.struts.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zallelia.core.exceptions.AccessRightsException;
import com.zallelia.core.exceptions.BackendLogicException;
import com.zallelia.core.exceptions.CreatePersistenceException;
import com.zallelia.core.exceptions.DeletePersistenceException;
import com.zallelia.core.exceptions.FrontendLogicException;
import com.zallelia.core.exceptions.PersistenceException;
import com.zallelia.core.struts.form.AncestorForm;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

/**
 * AncestorAction dispatching, navigation state and global exception handling.
 */
public class AncestorActionTest {

    /** An application action: one method shows a screen, the other fails as asked. */
    public static class OrderAction extends AncestorAction {

        public ActionForward show(ActionMapping mapping, ActionForm form,
                HttpServletRequest request, HttpServletResponse response) {
            // Records which screen the form holds when the method runs, so the test can see a
            // screen restored from the session.
            request.setAttribute("shownScreen", ((AncestorForm) form).getScreen());
            return mapping.findForward("success");
        }

        public ActionForward save(ActionMapping mapping, ActionForm form,
                HttpServletRequest request, HttpServletResponse response) {
            ActionErrors errors = new ActionErrors();
            ActionForward forward;
            try {
                // Rethrows the exception the test stored in the request, so it reaches the handler
                // through a real catch.
                throw (Exception) request.getAttribute("failure");
            } catch (Exception e) {
                // The handler chooses the forward and adds the message for the exception to
                // errors.
                forward = globalExceptionHandler(e, mapping, errors, request);
            }
            // Stores errors in the request under Globals.ERROR_KEY, merged with any already there;
            // the tests read them back from that attribute.
            finalizeAction(request, errors);
            return forward;
        }
    }

    private OrderAction action;
    private ActionMapping mapping;
    private MockHttpSession session;

    @Before
    public void setUp() {
        action = new OrderAction();
        mapping = new ActionMapping();
        // execute reads the request parameter of this name to decide which method of OrderAction
        // runs.
        mapping.setParameter("method");
        mapping.addForwardConfig(new ActionForward("success", "/order.jsp", false));
        mapping.addForwardConfig(new ActionForward("error", "/error.jsp", false));
        // One session for all requests in a test, so state saved by one request is there for the
        // next.
        session = new MockHttpSession();
    }

    private MockHttpServletRequest request(String method) {
        MockHttpServletRequest request = new MockHttpServletRequest("POST", "/order.do");
        request.setSession(session);
        request.addParameter("method", method);
        return request;
    }

    @Test
    public void dispatchesByParameterAndKeepsTheNavigationState() throws Exception {
        AncestorForm form = new AncestorForm();
        form.setScreen("detail");
        MockHttpServletRequest first = request("show");
        assertEquals("/order.jsp", action.execute(mapping, form, first, new MockHttpServletResponse()).getPath());
        assertEquals("detail", first.getAttribute("shownScreen"));

        // the next request names no screen: the saved one comes back
        AncestorForm next = new AncestorForm();
        MockHttpServletRequest second = request("show");
        action.execute(mapping, next, second, new MockHttpServletResponse());
        assertEquals("detail", second.getAttribute("shownScreen"));
        // The restored screen is also written back into the new form.
        assertEquals("detail", next.getScreen());
    }

    @Test
    public void turnsEachExceptionKindIntoItsMessageAndTheErrorForward() throws Exception {
        // Each kind maps to global.exception plus its class's simple name, while
        // IllegalStateException gets the general global.exception.Exception key.
        Object[][] cases = {
            {new DeletePersistenceException("in use"), "global.exception.DeletePersistenceException"},
            {new CreatePersistenceException("duplicate"), "global.exception.CreatePersistenceException"},
            {new PersistenceException(new Exception("db down")), "global.exception.PersistenceException"},
            {new FrontendLogicException("bad input"), "global.exception.FrontendLogicException"},
            {new BackendLogicException("rule broken"), "global.exception.BackendLogicException"},
            {new IllegalStateException("bug"), "global.exception.Exception"},
        };
        for (int i = 0; i < cases.length; i++) {
            MockHttpServletRequest request = request("save");
            request.setAttribute("failure", cases[i][0]);
            ActionForward forward = action.execute(mapping, null, request, new MockHttpServletResponse());
            assertEquals("/error.jsp", forward.getPath());
            // The handled exception is also left in the request under USER_EXCEPTION_KEY.
            assertEquals(cases[i][0], request.getAttribute(AncestorAction.USER_EXCEPTION_KEY));
            ActionErrors errors = (ActionErrors) request.getAttribute(Globals.ERROR_KEY);
            // Exactly one message in total, so finalizeAction adds no second error when the
            // handler has already put one under MESSAGE_ERROR.
            assertEquals(1, errors.size());
            assertEquals(cases[i][1], ((ActionMessage) errors.get(AncestorAction.MESSAGE_ERROR).next()).getKey());
        }

        // access rights: reported, but no forward
        MockHttpServletRequest request = request("save");
        // The number becomes the suffix of the key: 1 gives
        // global.exception.AccessRightsException.1.
        request.setAttribute("failure", new AccessRightsException(1));
        // This kind returns no forward, while every case above went to the error forward.
        assertNull(action.execute(mapping, null, request, new MockHttpServletResponse()));
        assertEquals(1, ((ActionErrors) request.getAttribute(Globals.ERROR_KEY)).size(AncestorAction.MESSAGE_ERROR));
        assertEquals("global.exception.AccessRightsException.1", ((ActionMessage) ((ActionErrors) request
            .getAttribute(Globals.ERROR_KEY)).get(AncestorAction.MESSAGE_ERROR).next()).getKey());
    }

    @Test
    public void persistenceFailuresNeedNoGivenErrors() {
        // Null errors are accepted for these two kinds, and the error forward still comes back.
        assertEquals("/error.jsp", action.globalExceptionHandler(
            new DeletePersistenceException("in use"), mapping, null, request("save")).getPath());
        assertEquals("/error.jsp", action.globalExceptionHandler(
            new CreatePersistenceException("duplicate"), mapping, null, request("save")).getPath());
    }

    @Test
    public void mergesNewMessagesIntoThoseInTheRequest() throws Exception {
        MockHttpServletRequest request = request("save");
        ActionErrors earlier = new ActionErrors();
        earlier.add("name", new ActionMessage("name.required"));
        request.setAttribute(Globals.ERROR_KEY, earlier);
        request.setAttribute("failure", new FrontendLogicException("bad input"));
        action.execute(mapping, null, request, new MockHttpServletResponse());

        ActionErrors errors = (ActionErrors) request.getAttribute(Globals.ERROR_KEY);
        // The earlier name error survives, and the new failure adds its one message under
        // MESSAGE_ERROR.
        assertEquals(1, errors.size("name"));
        assertEquals(1, errors.size(AncestorAction.MESSAGE_ERROR));
    }

    @Test
    public void mergesEachNewMessageUnderItsOwnProperty() {
        MockHttpServletRequest request = request("save");
        ActionErrors earlier = new ActionErrors();
        earlier.add("name", new ActionMessage("name.required"));
        request.setAttribute(Globals.ERROR_KEY, earlier);
        ActionErrors added = new ActionErrors();
        added.add("name", new ActionError("name.short"));
        added.add("name", new ActionError("name.chars"));
        added.add("zip", new ActionError("zip.required"));
        action.finalizeAction(request, added);

        ActionErrors errors = (ActionErrors) request.getAttribute(Globals.ERROR_KEY);
        // One earlier name message plus the two added gives 3; zip holds only the added one.
        assertEquals(3, errors.size("name"));
        assertEquals(1, errors.size("zip"));
        // Neither set held a MESSAGE_ERROR entry, yet one is expected after the merge, so
        // finalizeAction adds it here.
        assertEquals(1, errors.size(AncestorAction.MESSAGE_ERROR));
    }

    @Test
    public void removesTheMatchingErrorsAndInfoMessagesOnly() {
        ActionErrors errors = new ActionErrors();
        errors.add("name", new ActionMessage("order.locked"));
        errors.add(AncestorAction.MESSAGE_ERROR, new ActionMessage("order.locked"));
        errors.add(AncestorAction.MESSAGE_ERROR, new ActionMessage("order.missing"));
        errors.add(AncestorAction.MESSAGE_INFO, new ActionMessage("order.saved"));
        errors.add(AncestorAction.MESSAGE_INFO, new ActionMessage("order.locked"));
        // The pattern is a regular expression, hence the escaped dot. It removes order.locked only
        // under MESSAGE_ERROR, leaving the copies under name and MESSAGE_INFO.
        action.removeActionError(errors, "order\\.locked");
        action.removeActionMessage(errors, "order\\.saved");

        // Five messages less the two removed leave 3: order.locked under name, order.missing under
        // MESSAGE_ERROR and order.locked under MESSAGE_INFO.
        assertEquals(3, errors.size());
        assertEquals("order.missing", ((ActionMessage) errors.get(AncestorAction.MESSAGE_ERROR).next()).getKey());
        assertEquals("order.locked", ((ActionMessage) errors.get(AncestorAction.MESSAGE_INFO).next()).getKey());
    }
}
