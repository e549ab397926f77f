/*
 * Read-only comment record: an int id and four texts, with replytime among them kept as text and
 * not parsed here.
 */
package com.seldanex.billiards.model;

// 赛事评论
public class MatchCommentModel {
    private int id;
    private String nickname;
    private String userimg;
    private String comment;
    private String replytime;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserimg() {
        return userimg;
    }

    public String getComment() {
        return comment;
    }

    public String getReplytime() {
        return replytime;
    }
}
