/*
 * Carries a numeric error id and message through the BaseException constructor.
 */
package com.cyvatix.uled.communicate.exception;

public class ApiException extends BaseException{
    public ApiException(int id, String message) {
        super(id, message);
    }
}
