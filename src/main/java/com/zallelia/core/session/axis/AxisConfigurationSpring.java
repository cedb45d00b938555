/*
 * Client-side Axis configuration whose global request and response chains are built from handler
 * lists passed to two setters, for example by a bean container. Each setter builds a SimpleChain
 * from its list and installs it only when no global chain for that direction exists yet; otherwise
 * it logs an error and keeps the existing chain. ConfigurationException is logged as fatal instead
 * of being thrown.
 */
package com.zallelia.core.session.axis;

import java.util.List;

import org.apache.axis.ConfigurationException;
import org.apache.axis.Handler;
import org.apache.axis.SimpleChain;
import org.apache.axis.configuration.BasicClientConfig;
import org.apache.log4j.Logger;

public class AxisConfigurationSpring extends BasicClientConfig {

  // LOGGER SECTION *******************************************************************************
  private static final Logger LOG = Logger.getLogger(AxisConfigurationSpring.class);
  // *********************************************************************************************

  public AxisConfigurationSpring() {
  }

  public void setRequestFlow(List handlers) {
    try {
      if (this.getGlobalRequest() == null) {
        SimpleChain flow = new SimpleChain();

        for (int i = 0; i < handlers.size(); i++) {
          LOG.debug(new StringBuffer("setRequestFlow(): adding handler: ").append(handlers.get(i)).toString());
          // Every list element must be a Handler or the cast throws; handlers run in list order
          // within the chain.
          flow.addHandler((Handler)handlers.get(i));
        }
        this.setGlobalRequest(flow);
      }
      else {
        LOG.error(new StringBuffer("setRequestFlow(): global handler is not null: ").append(this.getGlobalRequest()).toString());
      }
    } catch (ConfigurationException ex) {
      LOG.fatal(ex);
    }

  } // setRequestFlow()

  public void setResponseFlow(List handlers) {
    try {
      if (this.getGlobalResponse() == null) {
        SimpleChain flow = new SimpleChain();

        for (int i = 0; i < handlers.size(); i++) {
          LOG.debug(new StringBuffer("setResponseFlow(): adding handler: ").append(handlers.get(i)).toString());
          // Same rule as the request chain: elements must be Handlers and list order becomes chain
          // order.
          flow.addHandler((Handler)handlers.get(i));
        }
        this.setGlobalResponse(flow);
      }
      else {
        LOG.error(new StringBuffer("setResponseFlow(): global handler is not null: ").append(this.getGlobalResponse()).toString());
      }
    } catch (ConfigurationException ex) {
      LOG.fatal(ex);
    }
  }
}
