/*
 * Stand-in for MobTech SMSSDK's EventHandler (cn.smssdk, served by no registry here): the callback
 * that SMSSDK reports each request's outcome to. Only what this app uses.
 */
package cn.smssdk;

public class EventHandler {

    /** result is SMSSDK.RESULT_COMPLETE or RESULT_ERROR; on an error, data is a Throwable. */
    public void afterEvent(int event, int result, Object data) {
    }
}
