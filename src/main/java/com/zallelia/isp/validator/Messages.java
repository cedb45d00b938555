/*
 * Looks up validator message texts by key in a resource bundle that is loaded once, when the class
 * is initialised. A missing key returns the key wrapped in exclamation marks, e.g.
 * "!ISPValidator.1!", instead of throwing.
 */
package com.zallelia.isp.validator;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Helper class for extracting messages from resources.
 */
public class Messages
{
    private static final String BUNDLE_NAME = "com.zallelia.isp.resources.validator-messages"; //$NON-NLS-1$

    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    private Messages()
    {
    }

    public static String getString(String key)
    {
        try
        {
            return RESOURCE_BUNDLE.getString(key);
        }
        catch (MissingResourceException e)
        {
            return '!' + key + '!';
        }
    }
}
