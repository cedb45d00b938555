package com.zallelia.core.struts.action;

import com.zallelia.core.exceptions.AccessRightsException;
import com.zallelia.core.exceptions.BackendLogicException;
import com.zallelia.core.exceptions.CreatePersistenceException;
import com.zallelia.core.exceptions.DeletePersistenceException;
import com.zallelia.core.exceptions.FrontendLogicException;
import com.zallelia.core.exceptions.PersistenceException;
import com.zallelia.core.struts.form.AncestorForm;
import com.zallelia.core.utils.JDKCompatibility;

import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.actions.DispatchAction;

/**
 * <p>
 * Root ancestor class for all struts-application-specific subclasses of it.
 * </p>
 * 2 aspects of strutsAction processing are tried to be simplified:
 * 1) user navigation status is loaded and saved for {@link AncestorForm} forms -
 * see details in {@link AncestorForm}
 * 2) exception handling rules - see {@link AncestorAction#globalExceptionHandler} method 
 */

public class AncestorAction extends DispatchAction {

 /**
  * Message tag pointing out to a successful message.
  */
 public static final String MESSAGE_INFO = "INFO";

 /**
  * Message tag pointing out to an error message.
  */
 public static final String MESSAGE_ERROR = "ERROR";

 /**
  * Constant used by this class and its subclasses to store an exception (reported but
  * not rethrown) into a (struts) request, from where it will be possible to  
  * retrieve for diagnostic/logging purposes.
  */
 public static final String USER_EXCEPTION_KEY = "user_exception";

 /**
  * Called by subordinate Action methods to check whether the "Cancel" button has been
  * pressed by the user (who thus has cancelled processing). 
  */
 protected boolean dialogCancelled(HttpServletRequest aRequest) {
  String s = aRequest.getParameter("cancelBtn");
  if (s != null && s.length() > 0) {
   return true;
  } else {
   return false;
  }
 }

 /**
  * Called by subordinate Action methods to determine which Action execution logic,
  * residing in the method they call, shall be selected.  
  */
 protected boolean existRequestParameter(String aParamName, HttpServletRequest aRequest) {
  String s = aRequest.getParameter(aParamName);
  if (s != null && s.length() > 0) {
   return true;
  } else {
   return false;
  }
 }

 /**
  * Called by subordinate Action methods to determine which Action execution logic,
  * residing in the method they call, shall be selected. Receives as argument
  * the default result to be returned if the parameter is missing or cannot be parsed. 
  */
 protected long decodeIntegerRequestParameter(
  String aParamName,
  HttpServletRequest aRequest,
  long aDefaultValue) {
  try {
   String s = aRequest.getParameter(aParamName);
   if (s == null) {
    return aDefaultValue;
   }
   return Long.parseLong(s);
  } catch (Exception e) {
   return aDefaultValue;
  }
 }
 
 /**
  * Called by subordinate Action methods to determine whether an ActionError object holds
  * actual errors. 
  */
 protected boolean errorsOccured(ActionErrors aActionErrors) {
  if (aActionErrors != null && aActionErrors.size() > 0) {
   return true;
  } else {
   return false;
  }
 }
 
 /**
  * Appends a piece of information to the list of action messages.
  * 
  * @param aActionErrors The struts instance of ActionErrors to add the message
  * 
  * @param aMessageKey Key for the message in the application resources file. 
  *
  */

 protected ActionErrors reportActionMessage(ActionErrors aActionErrors, String aMessageKey) {
  return reportActionMessage(aActionErrors, aMessageKey, null);
 }

 /**
  * Appends a piece of information to the list of action messages reported by back-end.
  * 
  * @param aActionErrors The struts instance of ActionErrors to add the message
  * 
  * @param aMessageKey Key for the message in the application resources file. 
  *
  * @param aPlaceholders Params for messages with placeholders.
  *
  */

 protected ActionErrors reportActionMessage(
  ActionErrors aActionErrors,
  String aMessageKey,
  String aPlaceholders[]) {
  log.debug("Reporting action message ...");
  ActionErrors actErrors = aActionErrors;
  if (actErrors == null) {
   actErrors = new ActionErrors();
  }
  actErrors.add(MESSAGE_INFO, new ActionError(aMessageKey, aPlaceholders));
  return actErrors;
 }

 /**
  * Appends a piece of information to the list of action errors reported by back-end.
  * 
  * @param aActionErrors The struts instance of ActionErrors to add the message
  * 
  * @param aMessageKey Key for the message in the application resources file. 
  *
  */

 protected ActionErrors reportActionError(ActionErrors aActionErrors, String aMessageKey) {
  return reportActionError(aActionErrors, aMessageKey, null, null);
 }

 /**
  * Appends a piece of information to the list of action errors reported by back-end.
  * 
  * @param aActionErrors The struts instance of ActionErrors to add the message
  * 
  * @param aMessageKey Key for the message in the application resources file. 
  *
  * @param anException Exception causing the error.
  */

 protected ActionErrors reportActionError(
  ActionErrors aActionErrors,
  String aMessageKey,
  Throwable anException) {
  return reportActionError(aActionErrors, aMessageKey, anException, null);
 }

 /**
  * Appends a piece of information to the list of action errors reported by back-end.
  * 
  * @param aActionErrors The struts instance of ActionErrors to add the message
  * 
  * @param aMessageKey Key for the message in the application resources file. 
  *
  * @param anException Exception causing the error.
  *
  * @param aKeyParams Params for messages with placeholders.
  *
  */

 protected ActionErrors reportActionError(
  ActionErrors aActionErrors,
  String aMessageKey,
  Throwable anException,
  String aKeyParams[]) {
  log.debug("Reporting action error ...");
  ActionErrors actErrors = aActionErrors;
  if (actErrors == null) {
   actErrors = new ActionErrors();
  }
  if (anException != null) {
   actErrors.add(MESSAGE_ERROR, new ActionError(aMessageKey, anException));
  } else {
   actErrors.add(MESSAGE_ERROR, new ActionError(aMessageKey, aKeyParams));
  }
  return actErrors;
 }

 /**
  * Appends a piece of information to the list of action errors reported by property. It will be
  * possible to retrieve this information by property name and relate it to input element
  *
  * @param aActionErrors The struts instance of ActionErrors to add the message
 * @param aPropertyName BeanName of the form field for which this error occured.
 * @param anErrorKey Message key in the resource bundle.
  * @param aParamsList List of Strings with error parameters (used for messages with placeholders).
  */
 protected ActionErrors reportPropertyError(
  ActionErrors aActionErrors,
  String aPropertyName,
  String anErrorKey,
  String[] aParamsList) {
  log.debug("Reporting action error ...");
  ActionErrors actErrors = aActionErrors;
  if (actErrors == null) {
   actErrors = new ActionErrors();
  }
  actErrors.add(aPropertyName, new ActionError(anErrorKey, aParamsList));
  return actErrors;
 }

 /**
  * <p> Wraps up the processing and saves the action messages into the request.
  * If no error messages have been reported, it looks for other (non-info) messages,
  * e.g. validation errors, and if such occured injects an error
  * message informing the user about that.
  * </p>
  * @see #reportActionError(ActionErrors, String)
  *
  */
 protected void finalizeAction(
                               HttpServletRequest aRequest,
                               ActionErrors aActionErrors) {
  if (aActionErrors != null && !aActionErrors.isEmpty()) {
   log.debug("Checking error messages...");
   if (aActionErrors.size(MESSAGE_ERROR) == 0) {
    log.debug("No error messages reported, scanning for validation errors...");
    if (aActionErrors.size() != aActionErrors.size(MESSAGE_INFO)) {
     log.debug("Adding error message informing about validation errors");
     reportActionError(aActionErrors, "window.errorspresent");
    }
   }
   saveOrMergeErrors(aRequest, aActionErrors);
  }
 }

 private void saveOrMergeErrors(HttpServletRequest aRequest, ActionErrors aActionErrors) {
  // If error messages already exist in the request, the new ones are merged into them;
  // otherwise the new ones are saved as they are.
  ActionErrors oldErrors =
   (ActionErrors) aRequest.getAttribute(org.apache.struts.Globals.ERROR_KEY);
  if (oldErrors != null) {
   oldErrors.add(aActionErrors);
   saveErrors(aRequest, oldErrors);
  } else {
   saveErrors(aRequest, aActionErrors);
  }
 }

 /**
  * Finds and removes error messages -- identified by their message key (e.g.
  * <code>cba.settings.no_appropriate_prop_folder</code> from the context.
  * This operation is complementary to that of the method
  * <code>reportActionError</code> in this class, used to add an error message into the context.<br>
  * The removal is useful if it is known that this error message will not be appropriate
  * to be displayed if the user navigates back to the current struts screen code,
  * though it is currently set. In such case, the error message shall be deleted in advance.  
  * @param anActionErrors current struts action errors set
  * @param aKeyMask message key mask to be searched for.
  */
 protected void removeActionError(ActionErrors anActionErrors, String aKeyMask) {
  Iterator amValuesIt = anActionErrors.get(AncestorAction.MESSAGE_ERROR);
  while (amValuesIt.hasNext()) {
   ActionMessage itAM = (ActionMessage) amValuesIt.next();
   String itAMkey = itAM.getKey();
   if (JDKCompatibility.matchString(itAMkey, aKeyMask)) {
    amValuesIt.remove();
   }
  }
 }

 /**
  * Finds and removes info messages from the context.
  * See {@link #removeActionError} method for detailed explanation.
  */
 protected void removeActionMessage(ActionErrors anActionErrors, String aKeyMask) {
  Iterator amValuesIt = anActionErrors.get(AncestorAction.MESSAGE_INFO);
  while (amValuesIt.hasNext()) {
   ActionMessage itAM = (ActionMessage) amValuesIt.next();
   String itAMkey = itAM.getKey();
   if (JDKCompatibility.matchString(itAMkey, aKeyMask)) {
    amValuesIt.remove();
   }
  }
 }
 
 /**
  * Handles all action requests.<br>
  * If the Form bean is an {@link AncestorForm} class, this method:<br>
  * 1) loads a current user navi status information and positions it within the Form object<br> 
  * 2) after dispatching, saves the navi status information of the current Form object.<br> 
  * Returns the forward through which the request is supposed to be
  * redirected.
  *
  * @param aMapping The ActionMapping used to select this instance
  * @param aForm The ActionForm bean for the portlet
  * @param aRequest The Status request we are processing
  * @param aResponse The Status response we are creating
  * 
  * @exception Exception if a business logic error or system error occurs
  */
 public ActionForward execute(
                              ActionMapping aMapping,
                              ActionForm aForm,
                              HttpServletRequest aRequest,
                              HttpServletResponse aResponse)
  throws Exception {
  log.debug("execute(): ...");
  if (aForm != null && aForm instanceof AncestorForm) {
   log.debug("Loading NAVI ...");
   ((AncestorForm) aForm).loadNavi(aRequest);
  }
  log.debug("Performing DISPATCH ...");
  ActionForward forward = super.execute(aMapping, aForm, aRequest, aResponse);
  if (aForm != null && aForm instanceof AncestorForm) {
   log.debug("Saving NAVI ...");
   ((AncestorForm) aForm).saveNavi(aRequest);
  }
  return forward;
 }

 /**
  * Returns (non-NULL, non-empty) string by a given message key.
  * 
  * @param aKey Message key to return a message by.
  * @param aRequest Request object, used for retrieving the current locale. 
  * 
  * @return message String of aressponding message or synthetic error message, appropriate
  * to be shown to the user.  
  */
 protected String getMessage(String aKey, HttpServletRequest aRequest) {
  String ms = getResources(aRequest).getMessage(aRequest.getLocale(), aKey);
  if (ms == null || ms.trim().length() == 0) {
   log.warn("getMessage(): Unknown key: " + aKey);
   return "??? " + aKey + " ???";
  }
  return ms;
 }

 /**
  * Stores an exception into request under predefined key (@see USER_EXCEPTION_KEY).
  * @param aRequest a request to store the exception into 
  */
 protected void storeException(HttpServletRequest aRequest, Exception e) {
  aRequest.setAttribute(USER_EXCEPTION_KEY, e);
 }

 /**
  * Stores the exception into the request, reports an error message according to
  * the exception type and returns the forward to be used (<code>null</code> for
  * access rights exceptions, the <code>error</code> forward otherwise).
  */
 public ActionForward globalExceptionHandler(
  Exception aException,
  ActionMapping aMapping,
  ActionErrors aActionErrors,
  HttpServletRequest aRequest) {
  ActionErrors errors = aActionErrors;
  ActionForward forward = null;
  log.debug("Exception occured, try to handle it");
  try {
   log.info("Exception " + aException + " occured.");
   storeException(aRequest, aException);
   throw aException;
  } catch (AccessRightsException e) {
   log.info("AccessRightsException exception occured." + e);
   errors = reportActionError(errors, "global.exception.AccessRightsException." + e.getRequestedAccess(), e);
  } catch (DeletePersistenceException e) {
   log.error("DeletePersistence exception occured.", e);
   errors = reportActionError(
    errors, "global.exception.DeletePersistenceException", null, new String[] {e.getMessage()});
   forward = aMapping.findForward("error");
  } catch (CreatePersistenceException e) {
   log.error("CreatePersistence exception occured.", e);
   errors = reportActionError(
    errors, "global.exception.CreatePersistenceException", null, new String[] {e.getMessage()});
   forward = aMapping.findForward("error");
  } catch (PersistenceException e) {
   log.error("Persistence exception occured.", e);
   errors = reportActionError(errors, "global.exception.PersistenceException", e);
   forward = aMapping.findForward("error");
  } catch (FrontendLogicException e) {
   log.error("Uncaught FrontendLogicException exception occured.", e);
   errors = reportActionError(errors, "global.exception.FrontendLogicException", e);
   forward = aMapping.findForward("error");
  } catch (BackendLogicException e) {
   log.error("Uncaught BackendLogicException exception occured.", e);
   errors = reportActionError(errors, "global.exception.BackendLogicException", e);
   forward = aMapping.findForward("error");
  }
  // All other/unanticipated exception types
  catch (Exception e) {
   log.fatal("Uncaught Exception", e);
   errors = reportActionError(errors, "global.exception.Exception", e);
   forward = aMapping.findForward("error");
  }
  return forward;
 }

}
