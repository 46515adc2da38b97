/*
 * Stand-in for FastBle's com.clj.fastble.callback.BleNotifyCallback (FastBle is served by no registry here):
 * notifications of a characteristic: enabled, refused, each value the device sends. Called on the main thread.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
