/*
 * Places a privacy button on the top activity, set up from the "PrivacyButtonConfig" position
 * item. show posts its work to the UI thread, reads x and y from the item's extra JSON data, and
 * shows a FloatingView built from the privacy_view layout at that position. Tapping the button
 * opens the privacy dialog; choosing cancel there finishes all activities and exits the app.
 */
package com.cyretro.plat.impl.vivo;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyretro.sdk.DuckAdsManager;
import com.cyretro.sdk.DuckAdsPosItem;
import com.cyretro.tools.FloatingView;
import com.cyretro.vivo.R;
import com.yxhd.privacyview.PrivicyHelper;

public class PrivacyIcon {

    public static void show() {
        // Runs on the UI thread because it creates and attaches views.
        ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DuckAdsPosItem posItem = DuckAdsManager.adsController.getDuckAdsPosItem("PrivacyButtonConfig");
                // Without this config item no button is shown.
                if (posItem == null) return;
                int x = 0;
                int y = 0;
                String ext = posItem.getExtra_data();
                // Missing or empty extra data, or a missing key, leaves that coordinate at 0; for
                // example extra data {"x":20} gives x=20 and y=0.
                if (!StringUtils.isEmpty(ext)) {
                    x = JsonUtils.getInt(ext, "x", 0);
                    y = JsonUtils.getInt(ext, "y", 0);
                }
                FloatingView floatingView = new FloatingView(ActivityUtils.getTopActivity(), R.layout.privacy_view, new FloatingView.FloatingListener() {
                    @Override
                    public void onClick() {
                        new PrivicyHelper(ActivityUtils.getTopActivity())
                                .setCancelClickListener(new PrivicyHelper.OnSweetClickListener() {
                                    @Override
                                    public void onClick() {
                                        ActivityUtils.finishAllActivities();
                                        // Cancel ends the whole app; confirm below does nothing
                                        // and simply lets the dialog close.
                                        AppUtils.exitApp();
                                    }
                                })
                                .setConfirmClickListener(new PrivicyHelper.OnSweetClickListener() {
                                    @Override
                                    public void onClick() {

                                    }
                                })
                                .showPrivacy(false);
                    }
                });
                floatingView.setPosition(x, y).show();
            }

        });
    }
}
