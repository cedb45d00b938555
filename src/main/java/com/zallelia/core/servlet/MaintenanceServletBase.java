/*
 * Sets up logging and application configuration when the servlet is first initialized, then serves
 * HTML maintenance pages over GET. init stores the config in a static field, and a static flag
 * lets only the first init call load log4j from the configured file, attach an in-memory appender,
 * check init parameters, initialize ConfigManager and, unless skipped, the database. doGet strips
 * the context path from the request URI, and doDispatch maps the rest to an action: dumping the
 * captured log, clearing it, or precompiling JSPs by requesting each one found under the web root.
 * The capture writer lives in an instance field, so only the instance whose init ran the setup can
 * show the log.
 */
package com.zallelia.core.servlet;

import com.zallelia.core.backend.ConfigManager;
import com.zallelia.core.dao.compatibility.DBManager;
import com.zallelia.core.dao.config.ClbXmlConnConfigurator;
import com.zallelia.core.utils.Log4JCatchWriter;
import com.zallelia.version.backend.CustomVersionManager;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.Priority;
import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.WriterAppender;

/**
 * Servlet used to maintain resources over http.
 * It can do
 * - JSP precompile, for production servers
 * - Can dump log4j logs (ringbuffer of log4j)
 */
public class MaintenanceServletBase extends HttpServlet {

  // LOGGER SECTION *******************************************************************************
  private static final Logger LOG = Logger.getLogger(MaintenanceServletBase.class);
  // *********************************************************************************************

  private static final String VERSION = "1.1.7";
  private static final String SERVLET_INFO = "Remote Maintenance Servlet v" + VERSION + " Powered by Acme Software";

  /**
   * Appender registered on the root logger in initLog4J; it feeds log4jCatchWriter, which the dump
   * and clear actions read.
   */
  private WriterAppender log4jCatchWriterAppender;
  private Log4JCatchWriter log4jCatchWriter;

  /**
   * Static, so the setup in init runs for the first instance in this class loader; later init
   * calls only store their config and return.
   */
  private static boolean maintenanceInitialized = false;

  private final static String CONTENT_TYPE = "text/html; charset=UTF-8";
  /**
   * Returned by getServletConfig; since init does not pass config to the superclass, the inherited
   * getInitParameter and getServletContext reach the config through that override.
   */
  private static ServletConfig servletConfig = null;

  /** Get Servlet information
    * @return java.lang.String
    */
  public String getServletInfo() {
    return SERVLET_INFO;
  }

  /** Destroys servlet.
    */
  public void destroy() {

  }

  /** Init servlet.
    * @param config servlet configuration.
    */
  public void init(ServletConfig config) {
    // Stored before the guard so the getters can read init parameters even on instances that skip
    // the setup.
    servletConfig = config;
    if(maintenanceInitialized)
      return;

    maintenanceInitialized = true;



    try {
      // Log4j comes first so messages from the later steps reach the configured appenders and the
      // memory buffer; a failure here is printed to stderr and setup continues.
      this.initLog4J();
      LOG.debug("Log4J initialized");
    } catch (Exception e) {
      System.err.println("Cannot init log4j.");
      e.printStackTrace();
    }


    // QUESTION: lepší by bylo dát do ConfigManager synchronizaci !
    doServletSelfTest();
    // ConfigManager is initialized with the product name first; each optional setter after it is
    // called only when its init parameter is present.
    ConfigManager.init(getProductName());
    if(getConfigClass() != null)
      ConfigManager.setDefaultConfigFileResourceName(getConfigClass());
    if(getConfigFileNode() != null)
      ConfigManager.setDefaultConfigRootNodeName(getConfigFileNode());

    if(getClassHomePackage() != null)
      CustomVersionManager.getSingleton().setClassPackageHome(getClassHomePackage());

    // The database is set up unless skip-dbinit holds a value other than "0".
    if (isDBInit()) {
      initializeDB();
    }
    else {
      LOG.debug("Skipping DB init ...");
    }

    // Setting precompile-jsp to "1" only logs a message here; precompiling actually runs only
    // through a /maintenance/jspcompile request.
    if (isCompileJSP()) {
      LOG.fatal("JSP compile not allowed now...");
    }
    else {
      LOG.debug("Skipping JSPCompile ...");
    }
  }

  private void doServletSelfTest() {
    LOG.debug("doServletSelfTest(): ...");

    LOG.info(new StringBuffer("MAINTENANCE: Starting application ").append(getProductName()).toString());

    // These checks only log errors for a missing or empty product-name or log4j-init-file; startup
    // continues either way.
    if(getProductName() == null || getProductName().length() == 0) {
      LOG.error("Maintenance servlet configuration error. No product name specified.\n"
               +"Please provide init parameter 'product-name' holding the package containing main product classes (i.e. 'test' for 'com.zallelia.test.*'");
    }
    if(getLog4jFile() == null || getLog4jFile().length() == 0) {
      LOG.error("Maintenance servlet configuration error. No log4j init file specified.\n"
               +"Please provide init parameter 'log4j-init-file' holding the log4j configuration resource path (i.e. '/WEB-INF/classes/com/zallelia/test/resources/log4j.properties'");
    }
  }

  private void initializeDB() {

    LOG.debug("initializeDB(): ...");

    LOG.debug("Configuring DBManager ...");

    try {
      // Any exception from database setup is logged as fatal and swallowed, so servlet init still
      // completes.
      DBManager.init(getProductName(), new ClbXmlConnConfigurator());
    } catch (Exception e) {
      LOG.fatal(new StringBuffer("Cannot init and check the database. ").append(e).toString(), e);
    }

  }

  private void initLog4J() {

    String rootPath = getServletContext().getRealPath("/");
    String res = getLog4jFile();
    String log4jFile = rootPath;
    // The trailing separator is dropped because the init parameter is expected to start with '/',
    // e.g. root "/srv/app/" and "/WEB-INF/log4j.properties" give
    // "/srv/app/WEB-INF/log4j.properties".
    if(rootPath.length() > 0 && (rootPath.endsWith("\\") || rootPath.endsWith("/") )) // strip trailing path separator
      log4jFile = log4jFile.substring(0, log4jFile.length() - 1);

    log4jFile = new StringBuffer(log4jFile).append(res).toString();

    // res is checked only after concatenation; a null value skips file configuration, but the
    // memory appender below is still attached.
    if(res != null) {
      PropertyConfigurator.configure(log4jFile);
    }
    else {
      System.err.println("The log4j-init-file is not set for Maintenance servlet!");
    }
    log4jCatchWriter = new Log4JCatchWriter();
    // %5p right-aligns the level to five characters, so every captured line has its level between
    // spaces, which getLog4JColorFromMessage relies on.
    log4jCatchWriterAppender = new WriterAppender(new PatternLayout("%d %5p (%c:%L) - %m%n"), log4jCatchWriter);
    log4jCatchWriterAppender.setName("memory");
    // Only INFO and above are buffered, even when loggers pass DEBUG to other appenders.
    log4jCatchWriterAppender.setThreshold(Priority.INFO);
    Logger.getRootLogger().addAppender(log4jCatchWriterAppender);
  }

  /** Returns the servlet configuration shared by all instances of this servlet.
    */
  public ServletConfig getServletConfig() {
    return servletConfig;
  }

  /** Default GET method */
  public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {

    LOG.debug("Maintenance Servlet doGet() performed ...");

    // parse last part of request as maintenance action ...
    String action = request.getRequestURI().substring(request.getContextPath().length());

    response.setContentType(CONTENT_TYPE);
    PrintWriter out = response.getWriter();

    out.println("<html>");
    out.println("<head><title>Maintenance servlet</title></head>");
    out.println("<body bgcolor=\"#ffffff\">");

    // The action writes into the body between the fixed page header and footer printed here.
    doDispatch(action, request, response, out);

    out.println("<br><center><hr><i>" + SERVLET_INFO + "</i></center>");
    out.println("</body></html>");

  }

  protected void doDispatch(String method, HttpServletRequest req, HttpServletResponse res, PrintWriter out) {

    // Paths are matched exactly, so a trailing slash falls through to the unknown-request message;
    // subclasses can override this method to add actions.
    if(method.equals("/maintenance/log4j")) {
      action_DumpLog4JLog(req, out);
    }
    else if(method.equals("/maintenance/jspcompile")) {
      action_JSPCompile(req, out);
    }
    else if (method.equals("/maintenance/log4j/clear")) {
      action_ClearLog4JLog(req, out);
    }
    else {
      // The requested path is escaped before it is echoed back into the page.
      out.println(new StringBuffer("<h1>Unknown request.</h1>Requested resource <i>").append(escapeHtml(method)).append("</i> is not defined in this context.<br>").toString());
    }
  }

  private void action_JSPCompile(HttpServletRequest req, PrintWriter out) {
    out.print("<H1>JSP compiler</h1>Compiling all JSPs, please wait...<br>");
    // Flushing sends the heading to the browser before the possibly long compile loop starts.
    out.flush();
    long cnt = precompileJSPPages(req);
    out.print(new StringBuffer("<br>").append(cnt).append(" JSPs compiled.").toString());
  }

  public void runJUnitTest(HttpServletRequest req, PrintWriter out) {

  }

  private void action_ClearLog4JLog(HttpServletRequest req, PrintWriter out) {
    // Clearing and then dumping shows the emptied buffer together with the same Refresh and Clear
    // links.
    if (log4jCatchWriter != null)
      log4jCatchWriter.clearData();

    action_DumpLog4JLog(req, out);
  }

  private void action_DumpLog4JLog(HttpServletRequest req, PrintWriter out) {
    out.println("<h1>Log4J</h1>");

    out.println(new StringBuffer("<a href='").append(req.getContextPath()).append("/maintenance/log4j'>Refresh</a> | <a href='").append(req.getContextPath()).append("/maintenance/log4j/clear'>Clear log</a><br>").toString());
    out.println("<pre>");
    if (log4jCatchWriter != null && log4jCatchWriter.getData() != null) {
      Vector report = log4jCatchWriter.getData();
      String txt;
      // Each entry is wrapped in a font tag colored by its level and HTML-escaped so log text
      // cannot add markup to the page.
      for (int i = 0; i < report.size(); i++) {
        txt = report.get(i).toString();
        out.print("<FONT color='");
        out.print(this.getLog4JColorFromMessage(txt));
        out.print("'>");
        out.print(escapeHtml(txt));
        out.print("</font>");
      }
    }
    else {
      out.println("log4jCatchWriter is not initialized!");
    }
    out.println("</pre>");
  }

  private String getLog4JColorFromMessage(String txt) {

    // The level always follows the date, so a match above index 0 suffices; with %5p, "INFO" is
    // printed as " INFO" and still sits between spaces, e.g. "... - x" at INFO gets black and at
    // FATAL gets red. Text with no known level gets black.
    if (txt.indexOf(" DEBUG ") > 0)
      return "green";
    else if (txt.indexOf(" INFO ") > 0)
      return "black";
    else if (txt.indexOf(" WARN ") > 0)
      return "maroon";
    else if (txt.indexOf(" ERROR ") > 0)
      return "pink";
    else if (txt.indexOf(" FATAL ") > 0)
      return "red";
    else
      return "black";
  }

  /** Escapes HTML special characters so the text is shown literally. */
  private static String escapeHtml(String text) {
    // Null passes through as null; only the five characters below are replaced, e.g. "a<b" becomes
    // "a&lt;b".
    if (text == null)
      return null;
    StringBuffer sb = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  private long precompileJSPPages(HttpServletRequest req)
  {
    LOG.debug("Precompiling JSPs ...");

    // lookup for JSP pages recursively somewhere ...
    // find out base path
    File root = new File(new StringBuffer(URI.create(this.getClass().getClassLoader().getResource("").toString()).getPath()).append("../../").toString());

    Vector jsps = new Vector();
    // Collected paths are relative to root and start with the separator, e.g. "/pages/a.jsp".
    lookForJSPsRecursively(jsps, java.io.File.separator, root);

    long cnt = 0;

    try {
      String urlPrefix = new StringBuffer(req.getScheme()).append("://").append(req.getServerName()).append(":").append(req.getServerPort()).append(req.getContextPath()).toString();

      for(int i = 0; i < jsps.size(); i++) {
        LOG.debug(new StringBuffer("Translating ").append(jsps.get(i)).toString());
        URL url = new URL( new StringBuffer(urlPrefix).append(jsps.get(i)).append("?jsp_precompile").toString());

        URLConnection conn = url.openConnection();
        conn.connect();
        // Reading the content type blocks until the response headers arrive, so each page is
        // translated before the next request is sent.
        conn.getContentType();
        ((HttpURLConnection) conn).disconnect();
        conn = null;

        // cnt counts pages whose request completed; the first exception ends the loop and the
        // partial count is returned.
        cnt++;
      }
    }
    catch(Exception e)
    {
      LOG.error(new StringBuffer("Cannot compile pages.").append(e).toString(), e);
    }

    return cnt;
  }

  private void lookForJSPsRecursively(Vector jsps, String path, File parent) {

    File[] children = parent.listFiles();
    for(int i = 0; i < children.length; i++) {

      // Descends depth-first, extending the path with each directory name and a separator; only
      // files ending in ".jsp" are kept.
      if(children[i].isDirectory())
        lookForJSPsRecursively(jsps, new StringBuffer(path).append(children[i].getName()).append(File.separator).toString(), children[i]);
      else if (children[i].getName().endsWith(".jsp"))
        jsps.add(new StringBuffer(path).append(children[i].getName()).toString());
    }
  }

  /**
   * Reads the static config, so it returns the value stored by the most recent init call of any
   * instance.
   */
  public static String getProductName() {
    return servletConfig.getInitParameter("product-name");
  }

  private String getLog4jFile() {
    return this.getInitParameter("log4j-init-file");
  }

  private boolean isDBInit() {
    // Absent or "0" means the database is initialized; any other value skips it.
    if ((this.getInitParameter("skip-dbinit") != null) && !this.getInitParameter("skip-dbinit").equals("0"))
      return false;
    else
      return true;
  }

  private boolean isCompileJSP() {
    // Only the exact value "1" enables it; an absent or any other value does not.
    if ((this.getInitParameter("precompile-jsp") != null) && this.getInitParameter("precompile-jsp").equals("1"))
      return true;
    else
      return false;
  }

  private String getConfigClass() {
    return this.getInitParameter("config-class");
  }

  private String getConfigFileNode() {
    return this.getInitParameter("config-node");
  }

  private String getClassHomePackage() {
    return this.getInitParameter("class-home-package");
  }
}
