/* Stand-in for vivo's union SDK (stubs/, not vivo's code): lets the adapter run without the sign-in service. */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
