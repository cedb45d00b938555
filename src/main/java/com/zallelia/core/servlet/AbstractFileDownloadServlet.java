package com.zallelia.core.servlet;

import com.zallelia.core.to.DownloadFileTO;

import java.io.OutputStream;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * Servlet that can be used for implementing file download. New file download servlet can be created by extending this abstract class 
 * and implementing method {@link #prepareFileForDownload(HttpServletRequest)}. 
 * Servlet should be mapped into deployment descriptor (web.xml) for specific action.
 *  
 */
public abstract class AbstractFileDownloadServlet extends HttpServlet
{
    private static final Logger LOG = Logger.getLogger(AbstractFileDownloadServlet.class);

    
    //
    // Servlet API methods
    //
    
    /**
     * Handles GET request which is used for file download.
     * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response)
    {
        LOG.debug("doGet(): Downloading file...");
        OutputStream out = null;
        DownloadFileTO file = null;
        
        
        try 
        {
            LOG.debug("Getting data to be downloaded...");
            // get the data to be downloaded
            file = prepareFileForDownload(request);
        } 
        catch (Exception e) 
        {
            //handle the exception
            LOG.error("Cannot download the file.", e);
            // Errors from preparation go to the overridable handler, and nothing of the file is
            // written.
            handleException(e, request, response);
            return;
        }

        LOG.debug("Returning file...");
        try 
        {
            // The charset is appended for every type, e.g. text/csv with UTF-8 gives "text/csv;
            // charset=UTF-8;".
            response.setContentType(file.getMimeType() + "; charset=" + file.getCharset() +";");
            response.setHeader("Content-Disposition", "attachment; filename=" + file.getFileName());
            // The length is the byte array size, so the whole content must be held in memory.
            response.setContentLength(file.getFileContent().length);
            // Together with the public Cache-Control below, this overrides caching directives set
            // earlier on the response.
            response.setHeader("Pragma", ""); // remove pragma directive
            response.setHeader("Cache-Control", "public");
            
	        LOG.debug("Writing file content to response...");
	        out = response.getOutputStream();
	        out.write(file.getFileContent());
	        out.flush();
	        out.close();
	        LOG.debug("Resume download finished");
        } 
        catch (Exception e) 
        {
            // If writing had already started, the response may be committed and sendError below
            // can fail, which is caught and logged.
            LOG.error("Servlet API returned error while sending the file. " + e, e);
            if(out != null)
            {
                try
                {
                    out.close();
                }
                catch(Exception ex)
                {
                    LOG.debug("cannot close outpit stream");
                }
            }
            try
            {
                response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
            }
            catch(Exception ex)
            {
                LOG.error("Cannot even send error response code." + ex, ex);
            }
        }
    }
    
    //
    // Template methods
    //
    
    /**
     * Should implement file download preparation.
     * @return File content 
     */
    protected abstract DownloadFileTO prepareFileForDownload(HttpServletRequest request) throws Exception;

    //
    // Template methods
    //
    
    /**
     * Handles exceptions
     * @param e
     * @param request
     * @param response
     */
    protected void handleException(Exception e, HttpServletRequest request, HttpServletResponse response)
    {
        LOG.debug("handleException(): ...");
        try
        {
            // Status 500 with the exception message; override to render a page or map errors to
            // other codes.
            response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
        }
        catch(Exception ex)
        {
            LOG.error("Cannot even send error response code." + ex, ex);
        }
    }
    
}
