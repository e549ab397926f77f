/*
 * Seven fixed card-type label strings, each naming an amount and a discount, with a method that
 * lists them from largest amount to smallest.
 */
package com.seldanex.billiards.model;

import java.util.ArrayList;
import java.util.List;

public class CardType {
    public static final String card_8000 = "联8000元65折";
    public static final String card_3000 = "联3000元70折";
    public static final String card_2000 = "联2000元75折";
    public static final String card_1000 = "联1000元80折";
    public static final String card_500 = "联500元85折";
    public static final String card_300 = "联300元88折";
    public static final String card_200 = "联200元92折";

    /**
     * Builds a new mutable list on each call, in a fixed order from card_8000 down to card_200, so
     * a caller that edits it does not affect any other caller.
     */
    public static List<String> getCardsType() {
        List<String> cards = new ArrayList<>();
        cards.add(card_8000);
        cards.add(card_3000);
        cards.add(card_2000);
        cards.add(card_1000);
        cards.add(card_500);
        cards.add(card_300);
        cards.add(card_200);

        return cards;
    }
}
