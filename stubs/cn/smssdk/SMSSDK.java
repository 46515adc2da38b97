/*
 * Stand-in for MobTech SMSSDK (cn.smssdk, served by no registry here). No SMS can be sent or
 * checked from here, so every request is reported to the registered handlers as RESULT_ERROR with
 * a Throwable whose message is the SDK's JSON error form ({"status":..,"detail":..}).
 * Only what this app uses.
 */
package cn.smssdk;

import java.util.ArrayList;
import java.util.List;

public class SMSSDK {

    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;

    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> handlers = new ArrayList<>();

    public static synchronized void registerEventHandler(EventHandler handler) {
        if (!handlers.contains(handler)) handlers.add(handler);
    }

    public static void getVerificationCode(String country, String phone) {
        fail(EVENT_GET_VERIFICATION_CODE, "no SMS service here: the code for +" + country + " " + phone + " was not sent");
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        fail(EVENT_SUBMIT_VERIFICATION_CODE, "no SMS service here: the code for +" + country + " " + phone + " cannot be checked");
    }

    private static void fail(int event, String detail) {
        String json = "{\"status\":603,\"detail\":\"" + detail.replace("\"", "'") + "\"}";
        List<EventHandler> current;
        synchronized (SMSSDK.class) {
            current = new ArrayList<>(handlers);
        }
        for (EventHandler handler : current) handler.afterEvent(event, RESULT_ERROR, new Throwable(json));
    }
}
