/*
 * Holds two application settings, the active campaign and a welcome message; both start null, and
 * the setters store the references as given, so the KampanTO is shared, not copied.
 */
package com.zallelia.isp.to;

import java.io.Serializable;

/**
 * Nastaveni aplikacie.
 *
 *
 */
public class LocalSettingsTO implements Serializable {

    private KampanTO activeCampaign;
    private String welcomeMessage;

  

    public KampanTO getActiveCampaign() {
        return activeCampaign;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public void setActiveCampaign(KampanTO activeCampaign) {
        this.activeCampaign = activeCampaign;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }

    
    
}
