/*
 * Carries a verification token and its ticketId through getters only, with no setters.
 */
package com.seldanex.billiards.ali.model;

// 阿里云实人认证令牌
public class TokenModel {
    private String token;
    private String ticketId;

    public String getToken() {
        return token;
    }

    public String getTicketId() {
        return ticketId;
    }
}
