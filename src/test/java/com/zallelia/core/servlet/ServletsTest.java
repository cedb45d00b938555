/*
 * Exercises an application's subclass of AbstractFileDownloadServlet on success and on failure,
 * and the XFire service list that BackendInfoXfireServletBean builds from a Spring context loaded
 * off the classpath. The download tests call doGet directly with a mock request and response. They
 * check the headers, status and body that the base class writes from the DownloadFileTO the
 * subclass returns.
 */
package com.zallelia.core.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zallelia.core.to.DownloadFileTO;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * The download servlet and the list of XFire services.
 */
public class ServletsTest {

    /** A web service of the application. */
    public static interface Echo {
        String echo(String text);
    }

    /** Its implementation. */
    public static class EchoImpl implements Echo {
        public String echo(String text) {
            return text;
        }
    }

    /** A download servlet of the application: sends a report, or fails for an unknown one. */
    public static class ReportDownloadServlet extends AbstractFileDownloadServlet {
        protected DownloadFileTO prepareFileForDownload(HttpServletRequest request) throws Exception {
            // A missing report parameter also fails here, because equals on the literal is false
            // for null.
            if (!"orders".equals(request.getParameter("report"))) {
                throw new IllegalArgumentException("No such report");
            }
            DownloadFileTO file = new DownloadFileTO();
            file.setFileName("orders.csv");
            file.setMimeType("text/csv");
            file.setCharset("UTF-8");
            // Eighteen characters, three of them taking two bytes each in UTF-8, make the 21 bytes
            // the content length is checked against.
            file.setFileContent("id;name\n1;Šťastný\n".getBytes("UTF-8"));
            return file;
        }
    }

    @Test
    public void downloadSendsThePreparedFile() throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/app/download");
        request.addParameter("report", "orders");
        MockHttpServletResponse response = new MockHttpServletResponse();
        new ReportDownloadServlet().doGet(request, response);

        assertEquals(200, response.getStatus());
        // The trailing semicolon is part of the header value the base class builds from the mime
        // type and charset.
        assertEquals("text/csv; charset=UTF-8;", response.getContentType());
        assertEquals("attachment; filename=orders.csv", response.getHeader("Content-Disposition"));
        assertEquals(21, response.getContentLength());
        assertEquals("id;name\n1;Šťastný\n", new String(response.getContentAsByteArray(), "UTF-8"));
    }

    @Test
    public void downloadAnswers500WhenPreparingFails() throws Exception {
        MockHttpServletResponse response = new MockHttpServletResponse();
        new ReportDownloadServlet().doGet(new MockHttpServletRequest("GET", "/app/download"), response);

        // The exception's message becomes the error message of a 500 response, and no file bytes
        // are written.
        assertEquals(500, response.getStatus());
        assertEquals("No such report", response.getErrorMessage());
        assertEquals(0, response.getContentAsByteArray().length);
    }

    @Test
    public void infoBeanListsTheServicesOfTheMappingBean() throws Exception {
        ClassPathXmlApplicationContext context =
            new ClassPathXmlApplicationContext("com/zallelia/core/servlet/xfire-servlet.xml");
        try {
            MockHttpServletRequest request = new MockHttpServletRequest("GET", "/app/services/index.html");
            request.setContextPath("/app");
            request.setServletPath("/services");
            MockHttpServletResponse response = new MockHttpServletResponse();
            Object controller = context.getBean("infoService");
            // A null model and view means the bean wrote the page into the response itself.
            assertNull(((BackendInfoXfireServletBean) controller).handleRequest(request, response));

            String page = response.getContentAsString();
            // Each link joins the context path, the servlet path and the service name with ?wsdl,
            // and is followed by the implementing class.
            assertTrue(page, page.indexOf("<li><a href='/app/services/Echo?wsdl'>/Echo</a> <i>("
                + EchoImpl.class.getName() + ")</i></li>") > 0);
            // The requested index.html itself is not listed as a service.
            assertEquals(-1, page.indexOf("index.html"));
        } finally {
            context.close();
        }
    }
}
