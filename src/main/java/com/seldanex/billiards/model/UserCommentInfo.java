/*
 * Groups one UserGrade with its list of UserComment; either is null when absent.
 */
package com.seldanex.billiards.model;

import java.util.List;

// 用户评价信息
public class UserCommentInfo {
    private UserGrade userGrade;
    private List<UserComment> userComments;

    public UserGrade getUserGrade() {
        return userGrade;
    }

    public List<UserComment> getUserComments() {
        return userComments;
    }
}
