package com.cyvatix.uled.region.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One of the account's own regions: its name, device count, the users it is shared with and
 * whether it is the chosen one in a picker.
 */
public class RegionBean implements Serializable {

    private int id;
    private String name;
    private int count_all;
    private List<RefUsersBean> ref_users;
    private Boolean is_selected = false;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount_all() {
        return count_all;
    }

    public List<RefUsersBean> getRef_users() {
        return ref_users;
    }

    public Boolean is_selected() {
        return is_selected;
    }

    /** A user the region is shared with. */
    public static class RefUsersBean implements Serializable {

        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
