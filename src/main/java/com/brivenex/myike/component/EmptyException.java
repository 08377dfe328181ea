package com.brivenex.myike.component;

public class EmptyException extends RuntimeException {

    public String code;
    public String message;

    /**
     * Constructs a new {@code Exception} that includes the current stack trace.
     */
    public EmptyException(String detailMessage, String code) {
        super(detailMessage);
        this.code = code;
    }

    /**
     * Constructs a new {@code Exception} that includes the current stack trace.
     */
    public EmptyException(String detailMessage, Throwable throwable, String code) {
        super(detailMessage, throwable);
        this.code = code;
    }


    /**
     * Constructs a new {@code Exception} that includes the current stack trace.
     */
    public EmptyException(Throwable throwable, String code) {
        super(throwable);
        this.code = code;
    }
}
