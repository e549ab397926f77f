/*
 * Serializable holder of one read-only code string; a missing code stays null.
 */
package com.seldanex.billiards.model;

import java.io.Serializable;

// 球馆单元(球台); UnitInfo adds the players at the table
@SuppressWarnings("serial")
public class Unit implements Serializable {
    private String code;

    public String getCode() {
        return code;
    }
}
