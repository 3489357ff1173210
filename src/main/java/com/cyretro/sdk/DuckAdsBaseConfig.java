package com.cyretro.sdk;

import org.json.JSONObject;

/**
 * Per platform: the app key and a position id per ad type.
 */
public class DuckAdsBaseConfig {
    private final JSONObject plats;

    DuckAdsBaseConfig(JSONObject plats) {
        this.plats = plats;
    }

    public String getPlatAppKey(String plat) {
        return plats.optJSONObject(plat).optString("app_key");
    }

    public String getPosId(String plat, String adType) {
        return plats.optJSONObject(plat).optJSONObject("pos_ids").optString(adType);
    }
}
