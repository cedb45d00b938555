package com.zallelia.core.utils;

/**
 * Configuration accessor of the ISP applications.
 *
 */
public class IspConfigurationAccessor extends ConfigurationAccessor {

}
