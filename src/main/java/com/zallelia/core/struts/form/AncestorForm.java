package com.zallelia.core.struts.form;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;

/**
 * Root ancestor of the forms of {@link com.zallelia.core.struts.action.AncestorAction}.
 * It carries the user's navigation state, the screen shown (the <code>screen</code> request
 * parameter), and keeps it in the session between requests: <code>AncestorAction.execute</code>
 * calls {@link #loadNavi(HttpServletRequest)} before the dispatch and
 * {@link #saveNavi(HttpServletRequest)} after it.
 */
public class AncestorForm extends ActionForm {

 private static final Logger LOG = Logger.getLogger(AncestorForm.class);

 /** the screen shown */
 private String screen;

 /**
  * Takes the screen saved in the session for this form class when the request names none.
  * @param aRequest the request being processed
  */
 public void loadNavi(HttpServletRequest aRequest) {
  if (screen == null || screen.length() == 0) {
   screen = (String) aRequest.getSession().getAttribute(getNaviKey());
   LOG.debug("loadNavi(): screen restored: " + screen);
  }
 }

 /**
  * Saves the screen into the session for the next request of this form class.
  * @param aRequest the request being processed
  */
 public void saveNavi(HttpServletRequest aRequest) {
  LOG.debug("saveNavi(): screen: " + screen);
  aRequest.getSession().setAttribute(getNaviKey(), screen);
 }

 /**
  * @return the session key of the navigation state of this form class
  */
 private String getNaviKey() {
  return getClass().getName() + ".navi";
 }

 public String getScreen() {
  return screen;
 }

 public void setScreen(String aScreen) {
  screen = aScreen;
 }

}
