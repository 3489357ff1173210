package com.cyretro.sdk;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A configured ad position: its extra_data, the time periods in which it may show (minutes of the
 * day, from "HH:mm") and its sources in the order they are tried.
 */
public class DuckAdsPosItem {
    final String name;
    private final String extra_data;
    final List<int[]> timeGroups = new ArrayList<>();
    final List<DuckAdsItem> items = new ArrayList<>();

    DuckAdsPosItem(String name, JSONObject json) {
        this.name = name;
        extra_data = json.optString("extra_data");
        JSONArray groups = json.optJSONArray("time_groups");
        for (int i = 0; groups != null && i < groups.length(); i++) {
            JSONObject group = groups.optJSONObject(i);
            timeGroups.add(new int[]{minutes(group.optString("start")), minutes(group.optString("end"))});
        }
        JSONArray sources = json.optJSONArray("items");
        for (int i = 0; sources != null && i < sources.length(); i++) {
            items.add(new DuckAdsItem(sources.optJSONObject(i)));
        }
    }

    private static int minutes(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    public String getExtra_data() {
        return extra_data;
    }
}
