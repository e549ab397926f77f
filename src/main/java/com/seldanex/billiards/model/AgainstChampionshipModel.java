/*
 * Holds three lists of MatchDetailAgainst in fields named one, two and three, each with a plain
 * getter and setter; the last two fields are declared after the accessors. A list never set stays
 * null.
 */
package com.seldanex.billiards.model;

import java.util.List;

public class AgainstChampionshipModel {
    private List<MatchDetailAgainst> one;

    public List<MatchDetailAgainst> getOne() {
        return one;
    }

    public void setOne(List<MatchDetailAgainst> one) {
        this.one = one;
    }

    public List<MatchDetailAgainst> getTwo() {
        return two;
    }

    public void setTwo(List<MatchDetailAgainst> two) {
        this.two = two;
    }

    public List<MatchDetailAgainst> getThree() {
        return three;
    }

    public void setThree(List<MatchDetailAgainst> three) {
        this.three = three;
    }

    private List<MatchDetailAgainst> two;
    private List<MatchDetailAgainst> three;


}
