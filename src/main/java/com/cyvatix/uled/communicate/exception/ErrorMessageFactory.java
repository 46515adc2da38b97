/*
 * Turns a numeric error code into a localized message read from the app's string resources, with a
 * generic unknown-error text as the fallback.
 */
package com.cyvatix.uled.communicate.exception;

import android.content.Context;

import com.cyvatix.uled.R;

public class ErrorMessageFactory {
    /**
     * The text comes from the given Context's resources, so the context must not be null; any code
     * not listed, such as 401 or 0, gets the unknown-error string.
     */
    public static String create(Context context, int code) {
        String message;
        switch (code) {

            // The small codes 2, 7 and 8 cover general HTTP, socket timeout and unreachable-socket
            // failures, alongside the HTTP statuses 400, 404 and 500 and the system codes 10000
            // and 10002.
            case 2:
                message=context.getResources().getString(R.string.error_http);
            break;
            case 400:
                message=context.getResources().getString(R.string.error_http_400);
                break;
            case 404:
                message=context.getResources().getString(R.string.error_http_404);
                break;
            case 500:
                message=context.getResources().getString(R.string.error_http_500);
                break;
            case 10000:
                message=context.getResources().getString(R.string.error_system);
                break;
            case 10002:
                message=context.getResources().getString(R.string.error_api_no_perission);
                break;
            case 7:
                message=context.getResources().getString(R.string.error_socket_timeout);
                break;
            case 8:
                message=context.getResources().getString(R.string.error_socket_unreachable);
                break;
            default:
                message = context.getResources().getString(R.string.error_unkown);
        }
        return message;
    }

}
