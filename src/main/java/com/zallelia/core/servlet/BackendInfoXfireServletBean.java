package com.zallelia.core.servlet;

import java.io.PrintWriter;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.codehaus.xfire.spring.remoting.XFireExporter;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.Controller;

/**
 * Provides info about available Web Services published in containing process. 
 * <p><b>Note :</b>For this bean to work, you will need to set 'mappingBean' property to CachedSimpleUrlHandlerMapping
 * so that we can get to the url map stored within. It is also expected you have infoService bean registered
 * in context file along with mapping entry from '/index.html' to infoService (the name of of that bean may differ
 * as long as you register it under the infoService field).
 * 
 * @see CachedSimpleUrlHandlerMapping
 */
public class BackendInfoXfireServletBean implements ApplicationContextAware, Controller
{
    private static final Logger LOG = Logger.getLogger(BackendInfoXfireServletBean.class);

    private static final String MAPPING_BEAN_NAME = "mappingBean";
    private static final String SELF_URL = "/index.html";

    //
    // Context and controller methods
    //
    
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException
    {
        LOG.debug("Application context was initialized");
        this.context = applicationContext;
    }
    
    
    public ModelAndView handleRequest(HttpServletRequest req, HttpServletResponse resp) throws Exception
    {
        LOG.debug("handleRequest(): Generating services list ...");
        PrintWriter out = resp.getWriter();
        out.print("<h1>List of deployed services</h1>");
        try
        {
            // Keys and values are walked as two separate iterators over the same map.
            Iterator serviceUrls = getXfireMappingBean().getUrlMap().keySet().iterator();
            Iterator services = getXfireMappingBean().getUrlMap().values().iterator();
            
            while(serviceUrls.hasNext())
            {
                String serviceUrl = (String)serviceUrls.next(); 
                Object service = services.next();
                // The info page's own /index.html mapping is not listed.
                if(!SELF_URL.equals(serviceUrl))
                {

                    out.print("<li><a href='");
                    out.print(req.getContextPath());
                    out.print(req.getServletPath());
                    // The link is context path + servlet path + mapped URL + ?wsdl, e.g.
                    // /app/services/Echo?wsdl.
                    out.print(serviceUrl);
                    out.print("?wsdl'>");
                    out.print(serviceUrl);
                    out.print("</a> <i>(");
                    // For XFire exporters the class of the exported service bean is shown instead
                    // of the exporter class.
                    if(service instanceof XFireExporter)
                    {
                        out.print(((XFireExporter)service).getServiceBean().getClass().getName());
                    }
                    else
                    {
                        out.print(service.getClass().getName());
                    }               
                    out.print(")</i></li>\n");
                }
            }

        }
        catch(Exception e)
        {
            LOG.error("Cannot generate services list", e);
            // Errors, including a missing or differently typed mappingBean, are shown in the page
            // with setup steps instead of failing the request.
            out.print("<font color='red'>");
            out.print(e.getMessage());
            out.print("</font><br><br>Hot to make it work:");
            out.print("<li>1. Define the <i>infoService</i> bean in <code>xfire-servlet.xml</code> file</li>");
            out.print("<li>2. Change <i>mappingBean</i> class from <code>SimpleUrlHandlerMapping</code> to <code>CachedSimpleUrlHandlerMapping</code></li>");
            out.print("<li>3. Define mapping entry <i>/index.html</i> for this <i>infoService</i> bean in <i>mappingBean</i> map entries</li>");
            out.print("<li>4. Define 404 error page handler as <i>/index.html</i> in <i>web.xml</i></li>");
        }
        out.print("<br><br><hr>Copyright (c) 2006 Sample Software, s.r.o");
        out.close();
        // Returning null tells Spring MVC the response was written directly and no view is
        // rendered.
        return null;
    }
    
    /**
     * Helper method for getting mapping bean.
     * @return Mapping bean
     * @throws Exception
     */
    private CachedSimpleUrlHandlerMapping getXfireMappingBean() throws Exception
    {
        try
        {
            // The cast needs mappingBean to be a CachedSimpleUrlHandlerMapping; a plain
            // SimpleUrlHandlerMapping fails here.
            return (CachedSimpleUrlHandlerMapping)context.getBean(MAPPING_BEAN_NAME);
        }
        catch(Exception e)
        {
            LOG.error("Cannot get '" + MAPPING_BEAN_NAME + "'");
            // The cause is kept only as text in the message.
            throw new Exception("Cannot get '" + MAPPING_BEAN_NAME + "'. " + e);
        }
    }
    

    //
    // internal stuff
    //
    
    private ApplicationContext context;
}
