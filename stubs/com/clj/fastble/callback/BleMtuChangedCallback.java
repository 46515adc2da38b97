/*
 * Stand-in for FastBle's com.clj.fastble.callback.BleMtuChangedCallback (FastBle is served by no registry here):
 * an MTU request: the MTU agreed, or failed. Called on the main thread.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleMtuChangedCallback {

    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);
}
