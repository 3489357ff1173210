package com.cyretro.sdk;

import org.json.JSONObject;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The loaded settings: the platforms' base config and the positions by name.
 */
public class DuckAdsController {
    final DuckAdsBaseConfig baseConfig;
    private final Map<String, DuckAdsPosItem> posItems = new HashMap<>();

    public DuckAdsController(JSONObject settings) {
        baseConfig = new DuckAdsBaseConfig(settings.optJSONObject("plats"));
        JSONObject positions = settings.optJSONObject("positions");
        Iterator<String> names = positions.keys();
        while (names.hasNext()) {
            String name = names.next();
            posItems.put(name, new DuckAdsPosItem(name, positions.optJSONObject(name)));
        }
    }

    public DuckAdsPosItem getDuckAdsPosItem(String name) {
        return posItems.get(name);
    }

    /**
     * True when now falls in one of the position's time periods, or when it has none. A period
     * whose end is before its start runs over midnight.
     */
    public boolean doPeriodTimeGroupCanShow(DuckAdsPosItem posItem) {
        if (posItem.timeGroups.isEmpty()) {
            return true;
        }
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        for (int[] period : posItem.timeGroups) {
            boolean inside = period[0] <= period[1]
                    ? minute >= period[0] && minute < period[1]
                    : minute >= period[0] || minute < period[1];
            if (inside) {
                return true;
            }
        }
        return false;
    }
}
