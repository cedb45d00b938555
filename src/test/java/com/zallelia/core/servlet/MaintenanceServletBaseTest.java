/*
 * Starts one MaintenanceServletBase for the whole class on a mock servlet context rooted in a
 * classpath folder, with a fresh H2 database for it to update. The tests then drive its doGet
 * through a helper that names the maintenance action. They check the product name, configuration
 * and script records left by init, the log page and its clear action, and the JSP precompile. The
 * precompile makes real HTTP requests to a local server whose address the helper passes as host
 * and port.
 */
package com.zallelia.core.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zallelia.core.backend.ConfigManager;
import com.zallelia.core.dao.compatibility.DBManager;
import com.zallelia.version.dao.VersionTestSupport;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

/**
 * The maintenance servlet of a web application "webdemo": start-up with its init-params, the
 * log4j view and the JSP precompile. The servlet starts once per class loader, as in a container.
 */
public class MaintenanceServletBaseTest {

    private static final String JDBC_URL = "jdbc:h2:mem:webdemo;DB_CLOSE_DELAY=-1";

    /**
     * Shared by every test, since init runs once in startServlet; the startup log line the log
     * test looks for comes from that init.
     */
    private static MaintenanceServletBase servlet;

    @BeforeClass
    public static void startServlet() throws Exception {
        VersionTestSupport.freshDatabase(JDBC_URL);
        // The classpath: base path makes the mock context resolve paths such as
        // /WEB-INF/log4j.properties inside that package folder.
        MockServletConfig config = new MockServletConfig(
            new MockServletContext("classpath:com/zallelia/core/servlet/webapp"), "maintenance");
        config.addInitParameter("product-name", "webdemo");
        config.addInitParameter("log4j-init-file", "/WEB-INF/log4j.properties");
        config.addInitParameter("class-home-package", "dbscripts/");
        // 0 lets init run the database update, which produces the records checked below.
        config.addInitParameter("skip-dbinit", "0");
        servlet = new MaintenanceServletBase();
        servlet.init(config);
    }

    @AfterClass
    public static void stop() {
        DBManager.clearSettings();
    }

    private String get(String action, String host, int port) throws Exception {
        // The action is the path after /app/maintenance/. Host and port are what the servlet sees
        // as its own server, and jspcompile sends its requests there.
        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/app/maintenance/" + action);
        request.setContextPath("/app");
        request.setServerName(host);
        request.setServerPort(port);
        MockHttpServletResponse response = new MockHttpServletResponse();
        servlet.doGet(request, response);
        return response.getContentAsString();
    }

    @Test
    public void initSetsUpLoggingConfigurationAndDatabase() throws Exception {
        assertEquals("webdemo", MaintenanceServletBase.getProductName());
        assertEquals("2.1", ConfigManager.getConfigManager().getConfiguration()
            .getChild("application").getAttribute("version"));
        assertEquals("01_item.sql:1 01_items.sql:1", VersionTestSupport.records(JDBC_URL, "webdemo"));
        assertEquals(1, DBManager.getDbVersionCheckResult());
    }

    @Test
    public void log4jShowsTheCaughtLinesAndClearEmptiesThem() throws Exception {
        Logger.getLogger("com.zallelia.webdemo").warn("Stock <low>");
        String page = get("log4j", "localhost", 80);
        assertTrue(page, page.indexOf("MAINTENANCE: Starting application webdemo") > 0);
        assertTrue(page, page.indexOf("<FONT color='maroon'>") > 0);
        assertTrue(page, page.indexOf("(com.zallelia.webdemo:") > 0);
        // The < and > of the logged text come back escaped, so the page shows them instead of
        // reading them as markup.
        assertTrue(page, page.indexOf("Stock &lt;low&gt;") > 0);

        page = get("log4j/clear", "localhost", 80);
        assertEquals(page, -1, page.indexOf("<FONT"));
        // log4j/clear is a known action rather than the unknown-request page, and it leaves no
        // coloured line behind.
        assertTrue(page, page.indexOf("<h1>Unknown request.</h1>") < 0);
    }

    @Test
    public void jspcompileRequestsEachPageItFinds() throws Exception {
        final List requested = new ArrayList();
        // Port 0 asks for any free port; the handler records each URI it receives and answers 200
        // with no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app", new HttpHandler() {
            public void handle(HttpExchange exchange) throws java.io.IOException {
                // Requests are handled on the server's threads, so the list is locked while they
                // add to it.
                synchronized (requested) {
                    requested.add(exchange.getRequestURI().toString());
                }
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        server.start();
        try {
            String page = get("jspcompile", "127.0.0.1", server.getAddress().getPort());
            // the pages are looked up two folders above the classes, like WEB-INF/classes/../../
            File classes = new File(getClass().getClassLoader().getResource("").getPath());
            // With the classes in target/test-classes, for example, this gives
            // /app/target/test-classes/com/zallelia/core/servlet/webapp/WEB-INF/pages/orders.jsp?jsp_precompile.
            String page1 = "/app/" + classes.getParentFile().getName() + "/" + classes.getName()
                + "/com/zallelia/core/servlet/webapp/WEB-INF/pages/orders.jsp?jsp_precompile";
            assertTrue(requested.toString(), requested.contains(page1));
            // The count on the page must match the number of requests the server actually
            // received.
            assertTrue(page, page.indexOf("<br>" + requested.size() + " JSPs compiled.") > 0);
        } finally {
            server.stop(0);
        }
    }
}
