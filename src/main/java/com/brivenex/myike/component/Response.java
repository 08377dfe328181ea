package com.brivenex.myike.component;

/**
 * The server's reply envelope: {"code":"200","message":"...","data":...}. "200" is success; any
 * other code is a failure whose message is shown to the user.
 */
public class Response<T> {

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
