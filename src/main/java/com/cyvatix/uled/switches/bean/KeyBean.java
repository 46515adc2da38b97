package com.cyvatix.uled.switches.bean;

import java.io.Serializable;

/**
 * One key of a switch as the switch screens save it (JSON in DbSwitch.keys) and the router
 * configures it: the key, its function and the group address or scene id in the two reserve
 * bytes.
 */
public class KeyBean implements Serializable {
    private int keyId;
    private int featureId;
    private String name;
    private int reserveValue_A;
    private int reserveValue_B;

    public int getKeyId() {
        return keyId;
    }

    public int getFeatureId() {
        return featureId;
    }
}
