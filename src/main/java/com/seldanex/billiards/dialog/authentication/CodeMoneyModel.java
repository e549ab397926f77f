/*
 * A read-only pair of strings with no setters and no constructor arguments.
 */
package com.seldanex.billiards.dialog.authentication;

// 领奖状态码及奖金
public class CodeMoneyModel {
    private String code;
    private String money;

    public String getCode() {
        return code;
    }

    public String getMoney() {
        return money;
    }
}
