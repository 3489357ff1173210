package com.cyretro.sdk;

import com.cyretro.api.IDuckAdsListener;

/**
 * One request to show a position: the position, the source it is shown through now, and the
 * listener it was shown with.
 */
public class DuckAdsRuntimeItem {
    public DuckAdsPosItem duckAdsPosItem;
    int index = -1;
    IDuckAdsListener listener;

    public DuckAdsRuntimeItem(DuckAdsPosItem duckAdsPosItem) {
        this.duckAdsPosItem = duckAdsPosItem;
    }

    public DuckAdsPosItem getDuckAdsPosItem() {
        return duckAdsPosItem;
    }

    public DuckAdsItem getDuckAdsItem() {
        return duckAdsPosItem.items.get(index);
    }
}
