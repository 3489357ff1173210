/* Stand-in for vivo's union SDK (stubs/, not vivo's code): lets the adapter run without the sign-in service. */
package com.vivo.unionsdk.utils;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
