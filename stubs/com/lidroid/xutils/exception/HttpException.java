// Stand-in for xUtils 2 (com.lidroid.xutils, not served by any registry here): a failed request; its
// message tells the HTTP status, or the cause when no answer came.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    /**
     * exceptionCode is dropped here, while xUtils keeps it for getExceptionCode.
     */
    public HttpException(int exceptionCode, String message) {
        super(message);
    }
}
