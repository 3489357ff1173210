package com.cyretro.plat;

import com.blankj.utilcode.util.AppUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Records an app exit instead of ending the test JVM with System.exit. */
@Implements(AppUtils.class)
public class ShadowAppUtils {
    static boolean exited;

    @Implementation
    protected static void exitApp() {
        exited = true;
    }
}
