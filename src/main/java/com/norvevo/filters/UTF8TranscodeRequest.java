/*
 * Wraps an HttpServletRequest and re-decodes its parameter values. Each value string is turned
 * back into bytes with the charset the container used, then decoded again with the wrapped
 * request's character encoding. getParameter, getParameterValues and getParameterMap go through
 * recodeStringParameter. The deprecated isRequestedSessionIdFromUrl and getRealPath return fixed
 * values, and every other method hands the call straight to the wrapped request. The wrapped
 * request and sourceEncoding are set once in the constructor and read on each call.
 */
package com.norvevo.filters;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.Principal;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletRequest;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * The class implements the interface directly rather than extending a wrapper class, so each
 * interface method has an explicit body here and answers only what that body does.
 */
public class UTF8TranscodeRequest
    implements HttpServletRequest{

    /**
     * Set once by the constructor and never reassigned. It is the source of all request data and
     * the target of every write such as attributes or character encoding.
     */
    private HttpServletRequest origRequest = null;

    /**
     * Charset name passed to String.getBytes. If the JVM does not support it, each non-null
     * parameter value comes back as "???".
     */
    private String sourceEncoding;
    
    /**
     * The wrapped request must not be null, since every method calls it. sourceEncoding names the
     * charset the container used to turn the raw bytes into the parameter strings.
     */
    public UTF8TranscodeRequest(HttpServletRequest request, String sourceEncoding){
        origRequest = request;
        this.sourceEncoding = sourceEncoding;
    }
    
    /**
     * Reverses the container's decoding and decodes again with the request's current character
     * encoding. Example: the bytes C3 A9 read as ISO-8859-1 give "Ã©". With sourceEncoding
     * "ISO-8859-1" and character encoding "UTF-8", getBytes yields C3 A9 again, and the new String
     * holds "é".
     */
    protected String recodeStringParameter(String value){
        String ret;

        // A missing parameter stays null instead of being recoded, so callers can still test for
        // absence.
        if (value == null){
            return null;
        }
        
        try{
            // The character encoding is read on each call, not cached. If getCharacterEncoding
            // returns null, the String constructor throws NullPointerException, which the catch
            // below handles.
            ret = new String(value.getBytes(sourceEncoding), origRequest.getCharacterEncoding());
        }
        catch(Exception e){
            // Any failure, such as an unknown charset or a null character encoding, prints a stack
            // trace to standard error. The value then becomes "???", so callers cannot tell a
            // failed recode from a real parameter.
            e.printStackTrace();
            ret = "???";
        }
        
        return ret;
    }
    
    /**
     * @see javax.servlet.http.HttpServletRequest#getAuthType()
     */
    public String getAuthType(){
        return origRequest.getAuthType();
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#getCookies()
     */
    public Cookie[] getCookies(){
        return origRequest.getCookies();
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#getDateHeader(String)
     */
    public long getDateHeader(String name){
        return origRequest.getDateHeader(name);
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#getHeader(String)
     */
    public String getHeader(String name){
        return origRequest.getHeader(name);
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#getHeaders(String)
     */
    public Enumeration getHeaders(String name){
        return origRequest.getHeaders(name);
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#getHeaderNames()
     */
    public Enumeration getHeaderNames(){
        return origRequest.getHeaderNames();
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#getIntHeader(String)
     */
    public int getIntHeader(String name){
        return origRequest.getIntHeader(name);
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#getMethod()
     */
    public String getMethod(){
        return origRequest.getMethod();
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#getPathInfo()
     */
    public String getPathInfo(){
        return origRequest.getPathInfo();
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#getPathTranslated()
     */
    public String getPathTranslated(){
        return origRequest.getPathTranslated();
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#getContextPath()
     */
    public String getContextPath(){
        return origRequest.getContextPath();
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#getQueryString()
     */
    public String getQueryString(){
        return origRequest.getQueryString();
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#getRemoteUser()
     */
    public String getRemoteUser(){
        return origRequest.getRemoteUser();
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#isUserInRole(String)
     */
    public boolean isUserInRole(String role){
        return origRequest.isUserInRole(role);
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#getUserPrincipal()
     */
    public Principal getUserPrincipal(){
        return origRequest.getUserPrincipal();
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#getRequestedSessionId()
     */
    public String getRequestedSessionId(){
        return origRequest.getRequestedSessionId();
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#getRequestURI()
     */
    public String getRequestURI(){
        return origRequest.getRequestURI();
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#getRequestURL()
     */
    public StringBuffer getRequestURL(){
        return origRequest.getRequestURL();
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#getServletPath()
     */
    public String getServletPath(){
        return origRequest.getServletPath();
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#getSession(boolean)
     */
    public HttpSession getSession(boolean create){
        return origRequest.getSession(create);
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#getSession()
     */
    public HttpSession getSession(){
        return origRequest.getSession();
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#isRequestedSessionIdValid()
     */
    public boolean isRequestedSessionIdValid(){
        return origRequest.isRequestedSessionIdValid();
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#isRequestedSessionIdFromCookie()
     */
    public boolean isRequestedSessionIdFromCookie(){
        return origRequest.isRequestedSessionIdFromCookie();
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#isRequestedSessionIdFromURL()
     */
    public boolean isRequestedSessionIdFromURL(){
        return origRequest.isRequestedSessionIdFromURL();
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#isRequestedSessionIdFromUrl()
     */
    public boolean isRequestedSessionIdFromUrl(){
        // Answers false without asking the wrapped request and writes a line to standard error on
        // each call.
        System.err.println("UTF8TranscodingRequest: Method isRequestedSessionIdFromUrl() is deprecated. Returning null.");
        return false;
    }

    /**
     * @see javax.servlet.ServletRequest#getAttribute(String)
     */
    public Object getAttribute(String name){
        // Attributes live on the wrapped request, so values set through the wrapper and through
        // the original request are the same ones.
        return origRequest.getAttribute(name);
    }

    /**
     * @see javax.servlet.ServletRequest#getAttributeNames()
     */
    public Enumeration getAttributeNames(){
        return origRequest.getAttributeNames();
    }

    /**
     * @see javax.servlet.ServletRequest#getCharacterEncoding()
     */
    public String getCharacterEncoding(){
        // This is the same value recodeStringParameter decodes with. Parameter strings returned by
        // this wrapper are already in this charset.
        return origRequest.getCharacterEncoding();
    }

    /**
     * @see javax.servlet.ServletRequest#setCharacterEncoding(String)
     */
    public void setCharacterEncoding(String encoding) throws UnsupportedEncodingException{
        // Because recodeStringParameter reads the encoding per call, setting it here changes how
        // later parameter reads through this wrapper are decoded.
        origRequest.setCharacterEncoding(encoding);
    }

    /**
     * @see javax.servlet.ServletRequest#getContentLength()
     */
    public int getContentLength(){
        return origRequest.getContentLength();
    }

    /**
     * @see javax.servlet.ServletRequest#getContentType()
     */
    public String getContentType(){
        return origRequest.getContentType();
    }

    /**
     * @see javax.servlet.ServletRequest#getInputStream()
     */
    public ServletInputStream getInputStream() throws IOException{
        // The body stream is returned raw. Only values read through the parameter methods are
        // recoded.
        return origRequest.getInputStream();
    }

    /**
     * @see javax.servlet.ServletRequest#getParameter(String)
     */
    public String getParameter(String name){
        // The value is fetched from the wrapped request, then re-decoded. A null result means the
        // parameter is absent.
        return recodeStringParameter(origRequest.getParameter(name));
    }

    /**
     * @see javax.servlet.ServletRequest#getParameterNames()
     */
    public Enumeration getParameterNames(){
        // Names are returned as the wrapped request holds them, not recoded. A name with non-ASCII
        // characters can therefore differ from what getParameter expects.
        return origRequest.getParameterNames();
    }

    /**
     * @see javax.servlet.ServletRequest#getParameterValues(String)
     */
    public String[] getParameterValues(String name){
        // The values are recoded into a copy, so the wrapped request's own array keeps the values
        // as the container decoded them. Null elements stay null.
        String[] res = origRequest.getParameterValues(name);
        if (res == null){
            return null;
        }
        // Without the clone, the loop below would write recoded strings into the array held by the
        // wrapped request.
        res = res.clone();
        for (int i = 0; i < res.length; i++){
            // Each element is recoded on its own. One failing value becomes "???" while the others
            // still convert.
            res[i] = recodeStringParameter(res[i]); 
        }
        return res;
    }

    /**
     * @see javax.servlet.ServletRequest#getParameterMap()
     */
    public Map getParameterMap(){
        // Map values are recoded as getParameterValues recodes them; parameter names are kept as
        // the wrapped request holds them.
        Map res = new HashMap();
        // A new HashMap is built on every call, so edits a caller makes to it reach neither the
        // wrapped request nor later calls. Every value of every parameter is recoded each time.
        for (Enumeration names = origRequest.getParameterNames(); names.hasMoreElements();){
            String name = (String) names.nextElement();
            // The stored value is always a String array or null, matching the shape of the
            // container's own parameter map.
            res.put(name, getParameterValues(name));
        }
        return res;
    }

    /**
     * @see javax.servlet.ServletRequest#getProtocol()
     */
    public String getProtocol(){
        return origRequest.getProtocol();
    }

    /**
     * @see javax.servlet.ServletRequest#getScheme()
     */
    public String getScheme(){
        return origRequest.getScheme();
    }

    /**
     * @see javax.servlet.ServletRequest#getServerName()
     */
    public String getServerName(){
        return origRequest.getServerName();
    }

    /**
     * @see javax.servlet.ServletRequest#getServerPort()
     */
    public int getServerPort(){
        return origRequest.getServerPort();
    }

    /**
     * @see javax.servlet.ServletRequest#getReader()
     */
    public BufferedReader getReader() throws IOException{
        // The reader decodes the body with the wrapped request's encoding. This wrapper does not
        // apply the sourceEncoding round trip to it.
        return origRequest.getReader();
    }

    /**
     * @see javax.servlet.ServletRequest#getRemoteAddr()
     */
    public String getRemoteAddr(){
        return origRequest.getRemoteAddr();
    }

    /**
     * @see javax.servlet.ServletRequest#getRemoteHost()
     */
    public String getRemoteHost(){
        return origRequest.getRemoteHost();
    }

    /**
     * @see javax.servlet.ServletRequest#setAttribute(String, Object)
     */
    public void setAttribute(String name, Object value){
        // The write goes to the wrapped request, so later code that holds the unwrapped request
        // sees the same attribute.
        origRequest.setAttribute(name, value);
    }

    /**
     * @see javax.servlet.ServletRequest#removeAttribute(String)
     */
    public void removeAttribute(String name){
        origRequest.removeAttribute(name);
    }

    /**
     * @see javax.servlet.ServletRequest#getLocale()
     */
    public Locale getLocale(){
        return origRequest.getLocale();
    }

    /**
     * @see javax.servlet.ServletRequest#getLocales()
     */
    public Enumeration getLocales(){
        return origRequest.getLocales();
    }

    /**
     * @see javax.servlet.ServletRequest#isSecure()
     */
    public boolean isSecure(){
        return origRequest.isSecure();
    }

    /**
     * @see javax.servlet.ServletRequest#getRequestDispatcher(String)
     */
    public RequestDispatcher getRequestDispatcher(String path){
        // Paths are resolved by the wrapped request. The dispatcher comes from the original
        // request, not from this wrapper.
        return origRequest.getRequestDispatcher(path);
    }

    /**
     * @see javax.servlet.ServletRequest#getRealPath(String)
     */
    public String getRealPath(String arg0){
        // Hands back the given path unchanged, without asking the wrapped request. It writes a
        // line to standard error on each call.
        System.err.println("UTF8TranscodingRequest: Method getRealPath() is deprecated. Returning arg0.");
        return arg0;
    }

    /** @see javax.servlet.ServletRequest#getRemotePort() */
    public int getRemotePort(){ return origRequest.getRemotePort(); }
    /** @see javax.servlet.ServletRequest#getLocalName() */
    public String getLocalName(){ return origRequest.getLocalName(); }
    /** @see javax.servlet.ServletRequest#getLocalAddr() */
    public String getLocalAddr(){ return origRequest.getLocalAddr(); }
    /** @see javax.servlet.ServletRequest#getLocalPort() */
    public int getLocalPort(){ return origRequest.getLocalPort(); }
}
