/*
 * Holds up to eight lettered groups of MatchResult, A through H, and derives from them a player
 * total, an ordered list of groups, and whether the signed-in user is in a given group. Groups E
 * to H count as present only when E is non-null; F to H are then used without their own null
 * check.
 */
package com.seldanex.billiards.model;

import android.content.Context;

import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class AllGroupModel {

    private List<MatchResult> A;
    private List<MatchResult> B;
    private List<MatchResult> C;
    private List<MatchResult> D;
    private List<MatchResult> E;
    private List<MatchResult> F;
    private List<MatchResult> G;
    private List<MatchResult> H;
    private int playerCount;
    private List<List<MatchResult>> allGroup;
    private boolean isMyGroup;

    public List<MatchResult> getA() {
        return A;
    }

    public void setA(List<MatchResult> a) {
        A = a;
    }

    public List<MatchResult> getB() {
        return B;
    }

    public void setB(List<MatchResult> b) {
        B = b;
    }

    public List<MatchResult> getC() {
        return C;
    }

    public void setC(List<MatchResult> c) {
        C = c;
    }

    public List<MatchResult> getD() {
        return D;
    }

    public void setD(List<MatchResult> d) {
        D = d;
    }

    public List<MatchResult> getE() {
        return E;
    }

    public void setE(List<MatchResult> e) {
        E = e;
    }

    public List<MatchResult> getF() {
        return F;
    }

    public void setF(List<MatchResult> f) {
        F = f;
    }

    public List<MatchResult> getG() {
        return G;
    }

    public void setG(List<MatchResult> g) {
        G = g;
    }

    public List<MatchResult> getH() {
        return H;
    }

    public void setH(List<MatchResult> h) {
        H = h;
    }

    /**
     * Recomputed on every call, overwriting whatever setPlayerCount stored. Example: A to D with 4
     * entries each and E null gives 16; all eight groups of 4 give 32. A null list among A to D,
     * or among F to H once E is set, throws NullPointerException.
     */
    public int getPlayerCount() {
        playerCount = getA().size();
        playerCount += getB().size();
        playerCount += getC().size();
        playerCount += getD().size();
        if (getE() != null) {
            playerCount += getE().size();
            playerCount += getF().size();
            playerCount += getG().size();
            playerCount += getH().size();
        }
        return playerCount;
    }

    public void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }

    /**
     * Builds a fresh list on each call in letter order, four groups or eight, replacing any list
     * passed to setAllGroup.
     */
    public List<List<MatchResult>> getAllGroup() {
        allGroup = new ArrayList<>();
        allGroup.add(getA());
        allGroup.add(getB());
        allGroup.add(getC());
        allGroup.add(getD());
        if (getE() != null) {
            allGroup.add(getE());
            allGroup.add(getF());
            allGroup.add(getG());
            allGroup.add(getH());
        }
        return allGroup;
    }

    public void setAllGroup(List<List<MatchResult>> allGroup) {
        this.allGroup = allGroup;
    }

    /**
     * Compares the username saved in shared preferences with each result's useraccount. The loop
     * keeps going after a match, and the answer is also stored in the field. equals is called on
     * the stored username, so that value must not be null.
     */
    public boolean isMyGroup(Context context, List<MatchResult> results) {
        isMyGroup = false;
        String username = SharePreferenceUtil.getStringData(context, "username");
        for (int i = 0; i < results.size(); i++) {
            if (username.equals(results.get(i).getUseraccount())) {
                isMyGroup = true;
            }
        }
        return isMyGroup;
    }

    public void setMyGroup(boolean myGroup) {
        isMyGroup = myGroup;
    }
}
