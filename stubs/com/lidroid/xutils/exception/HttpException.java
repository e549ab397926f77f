// Stand-in for xUtils 2 (com.lidroid.xutils, not served by any registry here): a failed request; the
// code is the HTTP status, or 0 when no answer came.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    private final int exceptionCode;

    public HttpException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
