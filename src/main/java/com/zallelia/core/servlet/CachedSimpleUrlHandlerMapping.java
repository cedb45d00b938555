package com.zallelia.core.servlet;

import java.util.Map;

import org.springframework.web.servlet.handler.SimpleUrlHandlerMapping;

/**
 * Extension to {@link SimpleUrlHandlerMapping} so that we can get the map of urls instead of just beans.
 *  
 */
public class CachedSimpleUrlHandlerMapping extends SimpleUrlHandlerMapping
{
    private Map urlMap;

    /**
     * Override for saving the map so that we have acces to it afterwards.
     * @see org.springframework.web.servlet.handler.SimpleUrlHandlerMapping#setUrlMap(java.util.Map)
     */
    public void setUrlMap(Map urlMap)
    {
        super.setUrlMap(urlMap);
        // The map is kept as passed in, so getUrlMap shows the configured entries.
        this.urlMap = urlMap;
    }

    /**
     * Exposes the map
     * @return
     */
    public Map getUrlMap()
    {
        // Null until setUrlMap is called.
        return urlMap;
    }
}
