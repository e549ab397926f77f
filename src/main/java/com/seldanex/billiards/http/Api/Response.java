/*
 * A generic wrapper with getters only. T is fixed per route, and only one of the two data fields
 * is expected to be filled in a given reply.
 */
package com.seldanex.billiards.http.Api;

/**
 * 服务端返回的统一外层结构。state "1" is success; showMessage is the text to show; context is a
 * plain text (an error text on failure); the data come in rowsData (lists) or returnResult
 * (key-value objects), typed as the route's T.
 */
public class Response<T> {
    /**
     * Compared as a string, so "1" and the number 1 are not the same.
     */
    private String state;
    private String showMessage;
    private String context;
    /**
     * Filled for list replies; null when the data come in returnResult.
     */
    private T rowsData;
    private T returnResult;

    public String getState() {
        return state;
    }

    public String getShowMessage() {
        return showMessage;
    }

    public String getContext() {
        return context;
    }

    public T getRowsData() {
        return rowsData;
    }

    public T getReturnResult() {
        return returnResult;
    }
}
