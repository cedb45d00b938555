/*
 * Portlet-settings keys that InitialSetupAction looks up for each portlet mode (view, edit,
 * configure, help) to get the name of its welcome forward.
 */
package com.zallelia.core.struts;

public class Constants {

	final static public String WELCOME_VIEW_FORWARD="welcome_view_forward";
	
	final static public String WELCOME_EDIT_FORWARD="welcome_edit_forward";
	
	final static public String WELCOME_CONFIG_FORWARD="welcome_config_forward";
	
	final static public String WELCOME_HELP_FORWARD="welcome_help_forward";
	
}
