package com.zallelia.core.backend;

import com.zallelia.core.exceptions.BackendLogicException;

import java.net.URL;
import java.util.Hashtable;

import org.apache.avalon.framework.configuration.Configuration;
import org.apache.avalon.framework.configuration.DefaultConfigurationBuilder;
import org.apache.log4j.Logger;

/**
* Singleton of the Configuration view and loader. In fact - it's just
* a Facade interface to the Avalon classes, implemented as Singleton.
* <b>All configuration files in a specific project should follow
* the same format.</b> <br><br>
* If you need shifting the root node or changing default location in the
* classpath (for example, deviate from com.zallelia.XX.resources,
* and use com.zallelia.old_XX_style.resources instead ), use
* #setDefaultConfigFileResourceName(String), #setDefaultConfigRootNodeName(String)
* methods. By default, config fileName is "com.zallelia."+productName+".resources.config.xml"<br>
* Root node name is "zallelia". <br><br>
* To load a config of my project use, for example <i>ConfigManager.getConfigManager.getConfiguration("foo/config")</i> : this
* will read it's config data from the udner-the-productname's directory. By default directoy is
* com/zallelia/<i>your project name</i>/resources/config.xml file<br>
* In example, project name is foo in shown example.
*/
public class ConfigManager{

    // ---------------------------------- Constants Section
    private static final Logger LOG=Logger.getLogger(ConfigManager.class);

    // ---------------------------------- Fields Section
    private static ConfigManager singleton = null;
    /**
     * Cache of parsed configurations keyed by cfgName exactly as passed, so "foo/config" and
     * "config" are separate entries even when they name the same file. It lives on the instance,
     * so init() empties it by replacing the singleton.
     */
    private Hashtable configurations = new Hashtable();
    /**
     * Static like the setters below: these survive init() and are shared by every instance,
     * including ones built with the public constructor.
     */
    private static String productName = null;
    private static String xmlRootNode = "zallelia";
    private static String xmlResourceName = null;
    
    // ---------------------------------- Construction/Initialization Section
    /**
    * Creates a new manager instance. A working instance is normally
    * retrieved through getConfigManager() after init().
    */
    public ConfigManager(){
    	LOG.debug("ConfigManager.Create()");
    }

    // ---------------------------------- Public API Section
    /**
    * For the further usage, obtains the only instance of the working manager.
    *
    * @throws BackendLogicException This exception denotes error situation present and engine is unable to continue
    * @return The resulting manager singleton
    */
    public static ConfigManager getConfigManager() throws BackendLogicException{
        if (singleton == null){
          throw new BackendLogicException("Manager was not initialized yet. Please call init() method first!");
        }
        else{
          return singleton;
        }
    }

    /**
    * Initializes the manager for the given product name and replaces the singleton,
    * dropping all cached configurations.
    *
    * @param newProductName Name of the product whose configurations are loaded
    */
    public static void init(String newProductName){
    	// Only the product name and the instance are replaced; the resource name and root node set
    	// through the static setters stay as they were.
    	LOG.info("init(): Flushing all caches");
    	productName = newProductName;
        singleton = new ConfigManager();
    }

    /**
     * Retrieves configuration from the configuration file with
     * name, specified by default method of resource naming.
     * @return Configuration object
     * @throws BackendLogicException On access/parse error
     */
    public Configuration getConfiguration() throws BackendLogicException{
        return getConfiguration("config");
    }

    /**
    * Retrieves and caches a configuration object associated with a resource name
    * getConfiguration("config") reads the program's configuration from default
    * location (com.zallelia.PRODUCRNAME.resources.config.xml)
    *
    * @throws BackendLogicException On access/parse error
    * @param cfgName Name of the configuration file to load
    * @return The desired configuration object instance
    */
    public Configuration getConfiguration(String cfgName) throws BackendLogicException{
    	LOG.debug("getConfiguration(): Retrieving configuration '"+cfgName+"' ...");
        Configuration cfg=(Configuration)configurations.get(cfgName);
        if (cfg != null){
        	return cfg;
        }
        else{
        	LOG.debug("No configuration parsed yet. Loading from XML ...");
        	// First of all check that this Manager is initialized (resource name is known)
            checkInit();
            // Open configuration resource, and return it's configuration data
            // using Avalon default code machinery
            try{
            	LOG.info("Loading configuration : "+cfgName);
            	String currProductName = productName;
                DefaultConfigurationBuilder builder=new DefaultConfigurationBuilder();
                String currCfgName = cfgName;
                // Check whether the cfgName contains a file path
                int idx = cfgName.lastIndexOf('/');
                if ( (idx>-1) && (cfgName.length()>idx)){
                	currProductName = cfgName.substring(0,idx);
                	currCfgName = cfgName.substring(idx+1);
                }
                URL cfgResource = openCFGResource(currProductName,currCfgName);
                // The builder reads a file path, so the resource has to resolve to a plain file on
                // disk rather than an entry inside an archive.
                String fileName = cfgResource.getFile();
                LOG.debug("Using data file name : "+fileName);
                cfg=builder.buildFromFile(fileName).getChild(
                    getXMLRootNodeName());
            }
            catch(Exception ex){
                // Every failure, including a missing resource, becomes a BackendLogicException
                // carrying the cause; nothing is cached, so the next call tries again.
                LOG.fatal("Cannot load configuration",ex);
                throw new BackendLogicException("Cannot read configuration. "+ex.getMessage(),ex);
            }
            // Only a non-null result is cached.
            if (cfg!= null){
            	LOG.debug("Storing obtained configuration to the cache ...");
        		configurations.put(cfgName,cfg);
        		LOG.info("Configuration loaded and stored.");
            }
            if (cfg == null){
            	throw new BackendLogicException("Cannot read configuration. No configuration obtained.");
            }
            else{
            	return cfg;
            }
        }
    }

    private URL openCFGResource(String currProductName,String currCfgName) throws Exception{
        // Now attempt to read the CFG file as a special check for resource presence
        String cfgResourceName = getConfigFileResourceName(currProductName,currCfgName);
        URL cfgResource = getClass().getClassLoader().getResource(cfgResourceName);
        // If the config resource was not found with leading slash, check this for a case
        // of missing one
        if (cfgResource==null){
            // Try without the leading slash
            cfgResourceName = cfgResourceName.substring(1,cfgResourceName.length());
            // The retry drops the first character, so a resource name set with a leading slash is
            // still found through the class loader, which expects names without one.
            cfgResource = getClass().getClassLoader().getResource(cfgResourceName);
        }
        if (cfgResource==null){
        	LOG.error("Cannot resolve CFG resource.");
            throw new Exception ("Cannot resolve CFG resource. Null path resolved for productname '"+currProductName+"' ("+cfgResourceName+").");
        }
        return cfgResource;
    }

    // ---------------------------------- Supports Section
    private void checkInit() throws BackendLogicException{
        if (productName == null){
            LOG.error("Configuration manager is not initialized yet. Perform init() method prior to this call.");
        	throw new BackendLogicException("Configuration manager is not initialized yet. Perform init() method prior to this call.");
        }
    }

    private String getXMLRootNodeName(){
        return xmlRootNode;
    }

    /**
     * A name set through setDefaultConfigFileResourceName overrides both product and cfgName, so
     * every cfgName loads that one file, though each is cached under its own key.
     */
    private String getConfigFileResourceName(String currProductName,String currCfgName){
        if (xmlResourceName != null){
            return xmlResourceName;
        }
        else{
            return "com/zallelia/"+currProductName+"/resources/"+currCfgName+".xml";
        }
    }

    // ---------------------------------- Setters Section
    /**
     * Sets default path-to-configuration. Not affect already loaded config file.
     * @param defaultName Default path to the configuration file
     */
    public static void setDefaultConfigFileResourceName(String defaultName){
        // Static and not reset by init(); it only affects configurations not yet in the cache.
        xmlResourceName = defaultName;
    }

    /**
     * Sets configuration root node name. Not affect already loaded config file.
     * @param defaultNodeName Default root node name to accept in config XML tree
     */
    public static void setDefaultConfigRootNodeName(String defaultNodeName){
        // Static and not reset by init(); configurations already cached keep the node they were
        // read from.
        xmlRootNode = defaultNodeName;
    }

}
