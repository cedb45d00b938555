/*
 * Extends the shared configuration accessor with two boolean format flags, each exposed as a plain
 * getter and setter pair with no further logic and defaulting to false until its setter runs.
 */
package com.zallelia.isp.util;

import com.zallelia.core.utils.IspConfigurationAccessor;

public class LkpConfigurationAccessor extends IspConfigurationAccessor {

    private boolean issPrNewFormat = false;
    private boolean ispVpNewFormat = false;

    public boolean isIspVpNewFormat() {
        return ispVpNewFormat;
    }

    public void setIspVpNewFormat(boolean ispVpNewFormat) {
        this.ispVpNewFormat = ispVpNewFormat;
    }

    public boolean isIssPrNewFormat() {
        return issPrNewFormat;
    }

    public void setIssPrNewFormat(boolean issPrNewFormat) {
        this.issPrNewFormat = issPrNewFormat;
    }

}
