package com.cyvatix.uled.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's reply to every call: errorCode 0 means success and {@code t} (JSON "data") holds
 * the payload; any other code names the failure and {@code message} says why.
 */
public class Response<T> {
    private int errorCode;
    private String message;
    @SerializedName("data")
    private T t;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    @Override
    public String toString() {
        return "Response{errorCode=" + errorCode + ", message='" + message + "', t=" + t + "}";
    }
}
