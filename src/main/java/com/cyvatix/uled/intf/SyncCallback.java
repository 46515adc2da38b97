package com.cyvatix.uled.intf;

/**
 * Progress of a sync run (upload of the local changes or download of the account's data):
 * start() first, then complete() or error(msg) with a message to show.
 */
public interface SyncCallback {
    void start();

    void complete();

    void error(String msg);
}
