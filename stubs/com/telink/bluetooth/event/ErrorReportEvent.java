/* Stand-in for the Telink SDK's event.ErrorReportEvent: a scan, connect or login step failed. */
package com.telink.bluetooth.event;

import com.telink.bluetooth.light.ErrorReportInfo;
import com.telink.util.Event;

public class ErrorReportEvent extends Event<String> {

    public static final String ERROR_REPORT = "com.telink.bluetooth.light.ERROR_REPORT";

    protected final ErrorReportInfo args;

    public ErrorReportEvent(Object sender, String type, ErrorReportInfo args) {
        super(sender, type);
        this.args = args;
    }

    public ErrorReportInfo getArgs() {
        return args;
    }
}
