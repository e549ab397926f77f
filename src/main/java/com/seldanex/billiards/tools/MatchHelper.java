/*
 * Reports whether a state code is "1", "2" or "5"; null or any other value gives false.
 */
package com.seldanex.billiards.tools;

public class MatchHelper {

    /**
     * 我的比赛：状态为 "1"、"2"、"5" 时返回 true
     */
    public static boolean getMyMatch(final String state) {
        if ("1".equals(state) || "2".equals(state) || "5".equals(state)) {
            return true;
        }
        return false;
    }

}
