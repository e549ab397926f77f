/*
 * Carries the server's state code together with its text, so callers can branch on the state and
 * show the text.
 */
package com.seldanex.billiards.http.Api;

/**
 * 服务端返回失败时的异常: the server state and its text. The text is also the exception message.
 */
@SuppressWarnings("serial")
public class APIException extends Exception {
    private String state;
    private String context;

    public APIException(String state, String context) {
        // The text doubles as getMessage(), so generic handlers show the server text.
        super(context);
        this.state = state;
        this.context = context;
    }

    public String getState() {
        return state;
    }

    public String getContext() {
        return context;
    }
}
