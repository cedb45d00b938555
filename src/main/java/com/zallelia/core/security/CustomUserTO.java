package com.zallelia.core.security;

import java.util.Properties;

/**
 * Defines extendable User Transfer Object. It can be used when you need to add some custom user properties.
 * It adds Properties to User Transfer Object (extends it). 
 *
 */
public class CustomUserTO extends UserTO
{

    /**
     * Contains user attributes
     */
    private Properties additionalFields; 
    
    /**
     * Returns user attributes, creating them on first use.
     */
    protected Properties getAdditionalFields()
    {
        // Created lazily, so a user without custom fields holds no Properties object.
        if(additionalFields == null)
        {
            additionalFields = new Properties();
        }
        return additionalFields;
    }
    
    /**
     * Gets custom user property.
     * @param attribute Attribute to be returned
     * @return Attribute value or <code>null</code> if not attribute is defined.
     */
    public String getAdditionalField(String attribute)
    {
        // Returns null for unknown keys, because this Properties has no defaults.
        return getAdditionalFields().getProperty(attribute);
    }

    /**
     * Sets abstract user property.
     * @param attribute Attribute to be set
     * @param value Attribute value. Set <code>null</code> if you want to remove property.
     */
    public void setAdditionalField(String attribute, String value)
    {
        if(value == null)
        {
            // A null value removes the key, because Properties does not accept null values.
            getAdditionalFields().remove(attribute);
        }
        else
        {
            getAdditionalFields().setProperty(attribute, value);
        }
    }
}
