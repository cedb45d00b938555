/*
 * Runs the framework's JSP tags without a container. Each test builds its tags by hand, gives them
 * a mock page context and calls doStartTag. It then checks the returned tag constant, a page
 * attribute, an exception message, or the text written to the response. setUp builds a fresh GET
 * request for each test, with context path "/app" and a Struts module whose prefix is "/admin", so
 * the URL tags see both parts.
 */
package com.zallelia.web.taglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.zallelia.core.backend.ConfigManager;
import com.zallelia.core.utils.ConfigurationAccessor;
import com.zallelia.web.taglib.session.ApplicationPropertyTag;
import com.zallelia.web.taglib.session.ApplicationVersionTag;
import com.zallelia.web.taglib.session.CLBHtmlErrorMessageTag;
import com.zallelia.web.taglib.session.FinalizeRequestTag;
import com.zallelia.web.taglib.session.URLBaseTag;
import com.zallelia.web.taglib.session.URLTag;
import com.zallelia.web.taglib.util.DefineParameterTag;
import com.zallelia.web.taglib.util.EqualTag;
import com.zallelia.web.taglib.util.NotEqualTag;

import java.util.Arrays;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.config.impl.ModuleConfigImpl;
import org.apache.struts.util.MessageResources;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.MutablePropertyValues;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.StaticWebApplicationContext;

/**
 * The JSP tags of the framework, run on a page as the container runs them.
 */
public class TagsTest {

    /**
     * Shared by the tests and rebuilt by setUp before each one, so no attribute or output carries
     * over between tests.
     */
    private MockServletContext servletContext;
    private MockHttpServletRequest request;
    private MockHttpServletResponse response;
    private MockPageContext page;

    @Before
    public void setUp() {
        servletContext = new MockServletContext();
        request = new MockHttpServletRequest(servletContext, "GET", "/app/admin/list.do");
        request.setContextPath("/app");
        // Struts looks up the current module under Globals.MODULE_KEY, and the "/admin" prefix
        // stored here is what the URL test expects after "/app".
        request.setAttribute(Globals.MODULE_KEY, new ModuleConfigImpl("/admin"));
        response = new MockHttpServletResponse();
        page = new MockPageContext(servletContext, request, response);
    }

    /**
     * Text the tags print stays in the page's writer until it is flushed, so the flush must come
     * before the response content is read.
     */
    private String written() throws Exception {
        page.getOut().flush();
        return response.getContentAsString();
    }

    @Test
    public void equalAndNotEqualEvaluateOrSkipTheirBody() throws Exception {
        ConfigurationAccessor accessor = new ConfigurationAccessor();
        accessor.setFrontendAppVersion("1.0");
        // The accessor sits in page scope and "version" in request scope; notEqual names no scope2
        // and still finds "version", so a lookup without a scope reaches the request.
        page.setAttribute("accessor", accessor);
        request.setAttribute("version", "1.0");

        EqualTag equal = new EqualTag();
        equal.setPageContext(page);
        equal.setName1("accessor");
        equal.setProperty1("frontendAppVersion");
        equal.setName2("version");
        equal.setScope2("request");
        NotEqualTag notEqual = new NotEqualTag();
        notEqual.setPageContext(page);
        notEqual.setName1("accessor");
        notEqual.setProperty1("frontendAppVersion");
        notEqual.setName2("version");
        assertEquals(Tag.EVAL_BODY_INCLUDE, equal.doStartTag());
        assertEquals(Tag.SKIP_BODY, notEqual.doStartTag());

        // The same tag instances are started again, so the comparison is re-read on each
        // doStartTag; "1.0" against "2.0" flips both results.
        request.setAttribute("version", "2.0");
        assertEquals(Tag.SKIP_BODY, equal.doStartTag());
        assertEquals(Tag.EVAL_BODY_INCLUDE, notEqual.doStartTag());
    }

    /**
     * A scope1 of "application" is expected to raise JspException, so that scope name is not
     * accepted by EqualTag.
     */
    @Test(expected = JspException.class)
    public void equalRejectsAnUnknownScope() throws Exception {
        EqualTag equal = new EqualTag();
        equal.setPageContext(page);
        equal.setName1("version");
        equal.setScope1("application");
        equal.doStartTag();
    }

    /**
     * Each DefineParameterTag appends "id=value" to the list in the page attribute
     * "clb_rewrite_tag_parameters", in the order the tags start.
     */
    @Test
    public void defineParameterCollectsItsParameter() throws Exception {
        ConfigurationAccessor accessor = new ConfigurationAccessor();
        accessor.setFrontendAppVersion("1.0");
        request.getSession().setAttribute("accessor", accessor);

        DefineParameterTag byValue = new DefineParameterTag();
        byValue.setPageContext(page);
        byValue.setId("q");
        // The "&" is kept as is, giving "q=a&b" with no escaping.
        byValue.setValue("a&b");
        DefineParameterTag byBean = new DefineParameterTag();
        byBean.setPageContext(page);
        byBean.setId("v");
        // The "accessor" bean was stored in session scope and no scope is set here, so the bean
        // lookup reaches the session.
        byBean.setName("accessor");
        byBean.setProperty("frontendAppVersion");
        assertEquals(Tag.SKIP_BODY, byValue.doStartTag());
        byBean.doStartTag();

        assertEquals(Arrays.asList(new String[] {"q=a&b", "v=1.0"}),
            page.getAttribute("clb_rewrite_tag_parameters"));

        // With neither a bean name nor a value set, the tag cannot produce a value and throws.
        DefineParameterTag noValue = new DefineParameterTag();
        noValue.setPageContext(page);
        noValue.setId("x");
        try {
            noValue.doStartTag();
            fail("a parameter without bean and value");
        } catch (JspException e) {
            assertEquals("Cannot determine parameter value. Bean name or direct value expected.", e.getMessage());
        }
    }

    @Test
    public void urlAndUrlBaseWriteContextModuleAndAction() throws Exception {
        URLBaseTag base = new URLBaseTag();
        base.setPageContext(page);
        base.doStartTag();
        // Separates the base from the URL, so the single assertion can check both outputs.
        page.getOut().print(' ');
        URLTag url = new URLTag();
        url.setPageContext(page);
        url.setAction("/list");
        url.setScreen("detail");
        url.setOp("show");
        url.setParam("id=5");
        assertEquals(Tag.SKIP_BODY, url.doStartTag());

        // Trace: context "/app" + module "/admin" + action "/list" + ".do", then screen, op and
        // param joined by "&" in that order.
        assertEquals("/app/admin /app/admin/list.do?screen=detail&op=show&id=5", written());
    }

    @Test
    public void errorMessageTagWritesTheEscapedMessagesOfOneProperty() throws Exception {
        // The tag resolves message keys through the bundle that is registered in the servlet
        // context under Globals.MESSAGES_KEY.
        servletContext.setAttribute(Globals.MESSAGES_KEY,
            MessageResources.getMessageResources("com.zallelia.web.taglib.TagMessages"));
        // AncestorAction saves ActionErrors, the type the Struts 1.2 lookup takes
        ActionErrors errors = new ActionErrors();
        // Two messages for "name" surround one for "other", so the expected text shows that only
        // the chosen property is written and that its order is kept.
        errors.add("name", new ActionMessage("name.required"));
        errors.add("other", new ActionMessage("other.field"));
        // The argument "20" fills the placeholder of name.long, giving "longer than 20".
        errors.add("name", new ActionMessage("name.long", "20"));
        request.setAttribute(Globals.ERROR_KEY, errors);

        CLBHtmlErrorMessageTag tag = new CLBHtmlErrorMessageTag();
        tag.setPageContext(page);
        tag.setProperty("name");
        tag.doStartTag();

        // The two messages are joined by a literal backslash and "n", not by a line break.
        assertEquals("Name can\"t be empty\\nName is longer than 20", written());
    }

    @Test
    public void applicationPropertyAndVersionWriteTheConfiguredValues() throws Exception {
        // The application configuration loaded here supplies the "name" property, which is written
        // as "Web demo".
        ConfigManager.init("webdemo");
        StaticWebApplicationContext spring = new StaticWebApplicationContext();
        MutablePropertyValues version = new MutablePropertyValues();
        version.addPropertyValue("frontendAppVersion", "2.1.3");
        spring.registerSingleton("configurationAccessor", ConfigurationAccessor.class, version);
        // A StaticWebApplicationContext must be refreshed before its beans can be fetched.
        spring.refresh();
        // ApplicationVersionTag finds the Spring context through this servlet-context attribute
        // and reads frontendAppVersion from the bean it names.
        servletContext.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, spring);

        ApplicationPropertyTag property = new ApplicationPropertyTag();
        property.setPageContext(page);
        property.setProperty("name");
        property.doStartTag();
        page.getOut().print(' ');
        ApplicationVersionTag tag = new ApplicationVersionTag();
        tag.setPageContext(page);
        tag.setSpringBeanName("configurationAccessor");
        tag.doStartTag();
        assertEquals("Web demo 2.1.3", written());

        // The same tag is reused with a property missing from the configuration, which must fail
        // with the property's name in the message.
        property.setProperty("owner");
        try {
            property.doStartTag();
            fail("a property the configuration has not");
        } catch (JspException e) {
            assertEquals("Cannot find such application property: owner", e.getMessage());
        }
    }

    @Test
    public void finalizeRequestIncludesItsBody() throws Exception {
        FinalizeRequestTag tag = new FinalizeRequestTag();
        tag.setPageContext(page);
        // The body is included as it stands.
        assertEquals(Tag.EVAL_BODY_INCLUDE, tag.doStartTag());
    }
}
