package com.cyretro.plat.impl.vivo;

import com.cyretro.sdk.DuckAdsLog;
import com.cyretro.sdk.DuckAdsManager;

/**
 * Sets the parameters of an ad type before its load.
 */
public class setconfig {
    public static void setByType(String adType) {
        DuckAdsLog.log("vivo config " + adType + " posId = "
                + DuckAdsManager.getDuckAdsBaseConfig().getPosId("vivo", adType));
    }
}
