/*
 * Writes the Struts error messages stored under one property as a single string. doStartTag
 * fetches the request's ActionMessages under Globals.ERROR_KEY. getFormattedErrorMessages then
 * turns each message key into text, rewrites quotes, backslashes and newlines, and joins the
 * results. On failure the exception is saved in the request and rethrown as a JspException that
 * names the property.
 */
package com.zallelia.web.taglib.session;

import com.zallelia.core.utils.JDKCompatibility;

import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.log4j.Logger;
import org.apache.struts.Globals;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.RequestUtils;
import org.apache.struts.util.ResponseUtils;

public class CLBHtmlErrorMessageTag extends BodyTagSupport {

    private static final Logger LOG = Logger.getLogger(CLBHtmlErrorMessageTag.class);
    private String property;


    public CLBHtmlErrorMessageTag() {
        super();
    }

    public int doStartTag() throws JspException {
        LOG.debug("doStartTag(): getting error messages");
        try {
            LOG.debug("Getting action errors");
            ActionMessages actionErrors = RequestUtils.getActionErrors(pageContext, Globals.ERROR_KEY);
            String msg = getFormattedErrorMessages(actionErrors);
            ResponseUtils.write(pageContext, msg);
        } catch (Exception e) {
            LOG.error("Cannot process action errors. " + e, e);
            RequestUtils.saveException(pageContext, e);
            throw new JspException("Cannot process action errors. Error accessing errors by key: " + property);
        }

        return (SKIP_BODY);
    }

    private String getFormattedErrorMessages(ActionMessages actionErrors) throws JspException {
        String msg;
        LOG.debug("Collecting action errors...");
        StringBuffer sb = new StringBuffer();
        // Only messages recorded for this tag's property are visited, in the order the iterator
        // returns them.
        Iterator iteratorError = actionErrors.get(getProperty());
        String err;

        LOG.debug("Processing action errors...");
        while (iteratorError.hasNext()) {
            ActionMessage error = (ActionMessage) iteratorError.next();
            // A null bundle selects the default message resources, the locale is read under
            // Globals.LOCALE_KEY, and error.getValues() fills the message's placeholders.
            err = RequestUtils.message(pageContext, null, Globals.LOCALE_KEY, error.getKey(), error.getValues());
            // Keys that resolve to no text are skipped, so they add neither text nor a separator.
            if (err != null) {
                msg = JDKCompatibility.replaceAllString(err, "\"", "\\\"");
                msg = JDKCompatibility.replaceAllString(msg, "'", "\\\"");
                msg = JDKCompatibility.replaceAllString(msg, "\\\\", "\\\\\\\\\\\\\\\\");
                msg = JDKCompatibility.replaceAllString(msg, "\n", "\\\\\\\\n");
                // Messages are separated by a literal backslash followed by n, not a real newline;
                // texts A and B give the four characters A\nB.
                if (sb.length() != 0) {
                    sb.append("\\n");
                }
                sb.append(msg);
            }
        }
        return sb.toString();
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String s) {
        property = s;
    }

}
