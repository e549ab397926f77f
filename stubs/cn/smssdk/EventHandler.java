// Stand-in for the Mob SMS SDK (cn.smssdk, not served by any registry here): the callback that
// SMSSDK calls, on the main thread, when a request is done.
package cn.smssdk;

public class EventHandler {
    /**
     * @param event  SMSSDK.EVENT_GET_VERIFICATION_CODE or EVENT_SUBMIT_VERIFICATION_CODE
     * @param result SMSSDK.RESULT_COMPLETE or RESULT_ERROR
     * @param data   on a completed submit, a HashMap with "country" and "phone"; on an error, the
     *               Throwable; on a completed code request, null
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
