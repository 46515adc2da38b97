/*
 * Stand-in for the Telink BLE mesh SDK's TelinkApplication (the vendor SDK is served by no registry):
 * the process-wide application of the SDK, with its event bus, "connected" flag and the node the
 * phone is logged into (set by the simulated light service). Only what this app uses.
 */
package com.telink;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telink.bluetooth.light.DeviceInfo;
import com.telink.util.Event;
import com.telink.util.EventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TelinkApplication extends Application {

    private static TelinkApplication instance;

    public Context mContext;
    public boolean isConnect;

    private volatile DeviceInfo connectDevice;

    private final Map<String, List<EventListener<String>>> listeners = new HashMap<>();

    public static TelinkApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = this;
    }

    /** The mesh node the phone is logged into; null when not logged in. */
    public DeviceInfo getConnectDevice() {
        return connectDevice;
    }

    public void setConnectDevice(DeviceInfo device) {
        connectDevice = device;
    }

    public synchronized void addEventListener(String type, EventListener<String> listener) {
        List<EventListener<String>> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        if (!list.contains(listener)) list.add(listener);
    }

    public synchronized void removeEventListener(EventListener<String> listener) {
        for (List<EventListener<String>> list : listeners.values()) list.remove(listener);
    }

    public synchronized void removeEventListeners() {
        listeners.clear();
    }

    /** Delivers an event to the listeners of its type on the main thread. */
    public void dispatchEvent(final Event<String> event) {
        final List<EventListener<String>> targets;
        synchronized (this) {
            List<EventListener<String>> list = listeners.get(event.getType());
            targets = list == null ? new ArrayList<EventListener<String>>() : new ArrayList<>(list);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EventListener<String> l : targets) l.performed(event);
            }
        });
    }
}
