package com.zallelia.isp.main;

import com.zallelia.core.utils.IspConfigurationAccessor;
import com.zallelia.isp.backend.ICiselnikManager;
import com.zallelia.isp.backend.IKampanManager;

import org.apache.log4j.Logger;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Utility class.
 * used to initialize Spring and provide method for access to bean.
 * <p/>
 * <p/>
 */
public final class SpringHelper {
  /**
   * Member variable: Logger
   */
    private static final Logger LOG = Logger.getLogger(SpringHelper.class);

  /**
   * Member variable: application context.
   */
    private static ApplicationContext ac = null;

    /**
     * Instantiates application context.
     */
    static {
        // Loading this class builds the context, so the getters work without an explicit
        // initSpring call.
        initSpring();
    }

    private SpringHelper() {
    }

    /**
     * Retrieves bean from application context.
     *
     * @return KampanManager
     */
    public static IKampanManager getKampanManager() {
        // Beans are looked up by name and cast, so a missing bean or one of another type fails
        // only at runtime.
        return (IKampanManager) ac.getBean("KampanManager");
    }

    /**
     * Retrieves bean from application context.
     *
     * @return CiselnikManager
     */
    public static ICiselnikManager getCiselnikManager() {
        return (ICiselnikManager) ac.getBean("CiselnikManager");
    }

    /**
     * Retrieves bean from application context.
     *
     * @return IspConfigurationAccessor
     */
    public static IspConfigurationAccessor getConfigurationAccessor() {
            return (IspConfigurationAccessor) ac.getBean("ISPConfigurationAccessor");
    }

    /**
     * Initializes application context.
     */
    public static void initSpring() {
        LOG.debug("initSpring(): ...");
        try {
            ac = new ClassPathXmlApplicationContext("spring-beans.xml");
        } catch (Throwable e) {
            LOG.error("Cannot init Spring environment. Terminating application. ", e);
            // halt ends the JVM with status 1 without running shutdown hooks, so no getter is ever
            // reached with ac still null.
            Runtime.getRuntime().halt(1);
        }
    }


}
