// Stand-in for the old WeChat open SDK (com.tencent.mm.sdk, not served by any registry here): an
// answer from WeChat; getType tells its kind (1 sign-in, 5 pay), errCode its outcome.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    /**
     * The SDK also lists ERR_COMM, ERR_SENT_FAILED and ERR_UNSUPPORT, and its BaseResp also has
     * errStr and transaction.
     */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;

    public abstract int getType();
}
