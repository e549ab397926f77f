/*
 * Callbacks that BaseHttp.newSubscriber uses for connection, timeout and other non-API failures.
 */
package com.seldanex.billiards.http;

public interface HttpInterface  {
    void onErrorConnectException(Throwable e) ;
    void onErrorSocketTimeoutException(Throwable e) ;
    void onErrorOtherException(Throwable e) ;
}
