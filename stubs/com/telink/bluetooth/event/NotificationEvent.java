/*
 * Stand-in for the Telink SDK's event.NotificationEvent: a notification frame from a mesh node.
 * GET_RELAY_STATUS carries the replies to vendor opcode 0xE6 (sensor reports, relay status);
 * NOTIFICATION carries every other reply (see LightService for the opcodes).
 */
package com.telink.bluetooth.event;

import com.telink.bluetooth.light.NotificationInfo;
import com.telink.util.Event;

public class NotificationEvent extends Event<String> {

    public static final String GET_RELAY_STATUS = "com.telink.bluetooth.light.GET_RELAY_STATUS";
    public static final String NOTIFICATION = "com.telink.bluetooth.light.EVENT_NOTIFICATION";

    /** Local broadcast sent for every notification, with the NotificationInfo as EXTRA_NOTIFY. */
    public static final String ACTION_NOTIFICATION = "com.telink.bluetooth.light.ACTION_NOTIFICATION";
    public static final String EXTRA_NOTIFY = "com.telink.bluetooth.light.EXTRA_NOTIFY";

    protected final NotificationInfo args;

    public NotificationEvent(Object sender, String type, NotificationInfo args) {
        super(sender, type);
        this.args = args;
    }

    public NotificationInfo getArgs() {
        return args;
    }
}
