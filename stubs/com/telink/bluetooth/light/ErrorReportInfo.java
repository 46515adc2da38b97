/*
 * Stand-in for the Telink SDK's light.ErrorReportInfo: why a scan, connect or login failed.
 * stateCode 1 = scan (errorCode 1 no advertising/response, 2 Bluetooth off, 3 target not found),
 * 2 = connect (1 no link, 2 no ATT table), 3 = login (1 write not answered, 2 read not answered,
 * 3 wrong mesh name or password).
 */
package com.telink.bluetooth.light;

public class ErrorReportInfo {

    public static final int STATE_SCAN = 1;
    public static final int STATE_CONNECT = 2;
    public static final int STATE_LOGIN = 3;

    public int stateCode;
    public int errorCode;

    public ErrorReportInfo() {
    }

    public ErrorReportInfo(int stateCode, int errorCode) {
        this.stateCode = stateCode;
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "ErrorReportInfo{stateCode=" + stateCode + ", errorCode=" + errorCode + "}";
    }
}
