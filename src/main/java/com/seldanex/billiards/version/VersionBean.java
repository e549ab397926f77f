/*
 * Holds the app version and the lowest version as strings. With getters only, the fields are
 * filled reflectively or stay null.
 */
package com.seldanex.billiards.version;

// 应用版本信息
public class VersionBean {
    private String appVersion;
    private String lowestVersion;

    public String getAppVersion() {
        return appVersion;
    }

    public String getLowestVersion() {
        return lowestVersion;
    }
}
