package com.cyvatix.uled.communicate.exception;

/** An error with the numeric id that ErrorMessageFactory turns into a message. */
public class BaseException extends RuntimeException {

    private final int id;

    public BaseException(int id, String message) {
        super(message);
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
