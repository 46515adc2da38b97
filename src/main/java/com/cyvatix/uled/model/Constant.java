package com.cyvatix.uled.model;

/**
 * App-wide constants: intent keys, group device types, the factory mesh name, and the ids that log
 * records carry. IS_ROUTE_MODE, IS_OPEN_AUXFUN and timeOfCurrent are settings of the running app.
 */
public class Constant {

    /**
     * True when commands go through the router (cloud) instead of the Bluetooth mesh.
     */
    public static boolean IS_ROUTE_MODE = false;

    /**
     * True when the auxiliary functions are on; device lists then show each device's group name.
     */
    public static boolean IS_OPEN_AUXFUN = false;

    /**
     * Time of the last super-switch picture or music delete, in milliseconds.
     */
    public static long timeOfCurrent = 0;

    /**
     * Manufacturer id in the advertising data of the mesh devices.
     */
    public static final int VENDOR_ID = 0x0211;

    /**
     * Mesh name of devices that are still in their factory state; they log in with the factory
     * password.
     */
    public static final String PIR_SWITCH_MESH_NAME = "dadousmart";

    public static final String TYPE_VIEW = "TYPE_VIEW";
    public static final String TYPE_GROUP = "TYPE_GROUP";
    public static final String TYPE_VIEW_ADDRESS = "TYPE_VIEW_ADDRESS";
    public static final String DEVICE_TYPE = "DEVICE_TYPE";

    // Group device types. A group takes the product type of its lights (4, 5, 6, 8, 0x10); the
    // group of all lights (mesh address 0xffff) has no single device type.
    public static final long DEVICE_TYPE_NO = 1;
    public static final long DEVICE_TYPE_DEFAULT_ALL = DEVICE_TYPE_NO;
    public static final long DEVICE_ALL_LIGTH = DEVICE_TYPE_NO;
    public static final long DEVICE_TYPE_LIGHT_NORMAL = 0x04;
    public static final long DEVICE_TYPE_CONNECTOR = 0x05;
    public static final long DEVICE_TYPE_LIGHT_RGB = 0x06;
    public static final long DEVICE_TYPE_LIGHT_RGB_CW = 0x08;
    public static final long DEVICE_TYPE_CURTAIN = 0x10;
    /**
     * Device type that the switch screens pass when the user picks a group for a key.
     */
    public static final long DEVICE_TYPE_LIGHT_SW = 0x20;

    /**
     * Kind of device a log record is about; the values are the product types of the devices.
     */
    public enum device_type {
        USER(0),
        NORMAL_LIGHT(0x04),
        RELAY(0x05),
        RGB_LIGHT(0x06),
        RGB_CW_LIGHT(0x08),
        CURTAIN(0x10),
        SWITCH_FOUR_KEY(0x51),
        SWITCH_SIX_KEY(0x52),
        CARD_SWITCH(0x53);

        private final int value;

        device_type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Action a log record describes.
     */
    public enum action_id {
        DEVICE_ADD(1),
        DEVICE_MODIFY(2),
        DEVICE_DEFAULT_FACTORY(3),
        DEVICE_CONTROL_BRIGHT(4),
        DEVICE_CONTROL_COLORTEMP(5),
        GROUP_DELETE(6),
        ACTION_CONTROL_GROUPING(7),
        ACTION_SWITCH_CONFIG(8),
        ACTION_USER_BYOTHER(9);

        private final int value;

        action_id(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
