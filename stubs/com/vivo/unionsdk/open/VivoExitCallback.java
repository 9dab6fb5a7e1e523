/*
 * Stand-in for the vivo union SDK (not available here): the answer of its exit dialog.
 */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
