/*
 * Stand-in for MobTech SMSSDK (cn.smssdk, served by no registry here). No SMS can be sent from
 * here: a code request is reported as sent (RESULT_COMPLETE), and the code that counts as the one
 * sent is the system property smssdk.code (default 123456). A check of that code for a phone that
 * asked for one completes; any other is reported as RESULT_ERROR with a Throwable whose message is
 * the SDK's JSON error form ({"status":..,"detail":..}). Only what this app uses.
 */
package cn.smssdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SMSSDK {

    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;

    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> handlers = new ArrayList<>();
    /** "country phone" of each phone a code was sent to. */
    private static final Set<String> sentTo = new HashSet<>();

    public static synchronized void registerEventHandler(EventHandler handler) {
        if (!handlers.contains(handler)) handlers.add(handler);
    }

    public static synchronized void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void getVerificationCode(String country, String phone) {
        synchronized (SMSSDK.class) {
            sentTo.add(country + " " + phone);
        }
        report(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, false);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        boolean sent;
        synchronized (SMSSDK.class) {
            sent = sentTo.contains(country + " " + phone);
        }
        if (sent && System.getProperty("smssdk.code", "123456").equals(code)) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("country", country);
            data.put("phone", phone);
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        } else {
            String json = "{\"status\":468,\"detail\":\"wrong verification code for +" + country + " " + phone + "\"}";
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable(json));
        }
    }

    private static void report(int event, int result, Object data) {
        List<EventHandler> current;
        synchronized (SMSSDK.class) {
            current = new ArrayList<>(handlers);
        }
        for (EventHandler handler : current) handler.afterEvent(event, result, data);
    }
}
