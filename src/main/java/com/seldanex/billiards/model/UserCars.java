/*
 * Read-only card record; id and balance are text, so no number is parsed here.
 */
package com.seldanex.billiards.model;

// 会员卡
public class UserCars {
    private String id;
    private String cardname;
    private String balance;

    public String getId() {
        return id;
    }

    public String getCardname() {
        return cardname;
    }

    public String getBalance() {
        return balance;
    }
}
