// Stand-in for xUtils 2 (com.lidroid.xutils, not served by any registry here): what a request gave;
// result is the response body as text.
package com.lidroid.xutils.http;

/**
 * Only result is kept here. xUtils's ResponseInfo also carries the status code and headers.
 */
public final class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
