/*
 * Pairs a round, a SweetSixteenImgModel whose JSON shape the sample comment shows, with its
 * details, a SweetSixteenModel. Both stay null until set.
 */
package com.seldanex.billiards.model;

public class AgainstSweetSixteenModel {

    /**
     * round : {"name":"ONE_16","groupcode":16,"roundnum":1,"roundinfo":"ONE_16"}
     */

    private SweetSixteenImgModel round;
    private SweetSixteenModel details;

    public SweetSixteenImgModel getRound() {
        return round;
    }

    public void setRound(SweetSixteenImgModel round) {
        this.round = round;
    }

    public SweetSixteenModel getDetails() {
        return details;
    }

    public void setDetails(SweetSixteenModel details) {
        this.details = details;
    }

}
