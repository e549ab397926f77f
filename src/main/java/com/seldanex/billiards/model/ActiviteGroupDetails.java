/*
 * Plain holder for one group entry: useroneimageurl, winchang, winju and groupcode, all strings
 * with plain getters and setters and no checks. The sample comment shows winchang and winju
 * carrying digits as text, so callers must parse them themselves.
 */
package com.seldanex.billiards.model;

public class ActiviteGroupDetails {

    /**
     * winchang : 0
     * winju : 7
     * groupcode : D
     */

    private String useroneimageurl;
    private String winchang;
    private String winju;
    private String groupcode;

    public String getUseroneimageurl() {
        return useroneimageurl;
    }

    public void setUseroneimageurl(String useroneimageurl) {
        this.useroneimageurl = useroneimageurl;
    }

    public String getWinchang() {
        return winchang;
    }

    public void setWinchang(String winchang) {
        this.winchang = winchang;
    }

    public String getWinju() {
        return winju;
    }

    public void setWinju(String winju) {
        this.winju = winju;
    }

    public String getGroupcode() {
        return groupcode;
    }

    public void setGroupcode(String groupcode) {
        this.groupcode = groupcode;
    }
}
