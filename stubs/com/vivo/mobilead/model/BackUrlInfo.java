/* Stand-in for vivo's ad SDK (stubs/, not vivo's code): lets the adapter run without the ad service. */
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
