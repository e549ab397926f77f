/*
 * Serializable, read-only player entry. The Integer id can be null when absent, while the int
 * ranking falls back to 0.
 */
package com.seldanex.billiards.model;

import java.io.Serializable;

// 参赛选手; MatchPlayerInfo adds the match card fields
@SuppressWarnings("serial")
public class MatchPlayer implements Serializable {
    /**
     * The id is boxed, so unboxing a null id into an int throws NullPointerException.
     */
    private Integer id;
    private String useraccount;
    private String nickname;
    private String userimg;
    private int ranking;
    private String matchname;

    public Integer getId() {
        return id;
    }

    public String getUseraccount() {
        return useraccount;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserimg() {
        return userimg;
    }

    public int getRanking() {
        return ranking;
    }

    public String getMatchname() {
        return matchname;
    }
}
