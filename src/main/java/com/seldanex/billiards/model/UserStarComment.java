/*
 * Holds a star count as a float and the comment and its visibility as text; only comment can be
 * changed after reading.
 */
package com.seldanex.billiards.model;

// 用户评论评星
public class UserStarComment {
    private float starnum;
    private String comment;
    private String commentvisible;

    public float getStarnum() {
        return starnum;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommentvisible() {
        return commentvisible;
    }
}
