/*
 * Holds the eight round-of-sixteen matches, A to H, and splits them into a left half (A to D) and
 * a right half (E to H). Unlike the image model, its slot getters add no defaults.
 */
package com.seldanex.billiards.model;

import java.util.ArrayList;
import java.util.List;

// 16强赛赛绩
public class SweetSixteenModel {

	/**
	 * Each slot is null until it is set.
	 */
	private MatchDetailAgainst A;
	private MatchDetailAgainst B;
	private MatchDetailAgainst C;
	private MatchDetailAgainst D;
	private MatchDetailAgainst E;
	private MatchDetailAgainst F;
	private MatchDetailAgainst G;
	private MatchDetailAgainst H;
	private List<MatchDetailAgainst> allLeftMatch;
	private List<MatchDetailAgainst> allRightMatch;

	public MatchDetailAgainst getA() {
		return A;
	}

	public void setA(MatchDetailAgainst a) {
		A = a;
	}

	public MatchDetailAgainst getB() {
		return B;
	}

	public void setB(MatchDetailAgainst b) {
		B = b;
	}

	public MatchDetailAgainst getC() {
		return C;
	}

	public void setC(MatchDetailAgainst c) {
		C = c;
	}

	public MatchDetailAgainst getD() {
		return D;
	}

	public void setD(MatchDetailAgainst d) {
		D = d;
	}

	public MatchDetailAgainst getE() {
		return E;
	}

	public void setE(MatchDetailAgainst e) {
		E = e;
	}

	public MatchDetailAgainst getF() {
		return F;
	}

	public void setF(MatchDetailAgainst f) {
		F = f;
	}

	public MatchDetailAgainst getG() {
		return G;
	}

	public void setG(MatchDetailAgainst g) {
		G = g;
	}

	public MatchDetailAgainst getH() {
		return H;
	}

	public void setH(MatchDetailAgainst h) {
		H = h;
	}

	/**
	 * Builds a new four-entry list on each call from getA to getD and stores it in the field. An
	 * unset slot appears as null, so callers that iterate the list must check each entry.
	 */
	public List<MatchDetailAgainst> getAllLeftMatch() {
		allLeftMatch = new ArrayList<MatchDetailAgainst>();
		allLeftMatch.add(getA());
		allLeftMatch.add(getB());
		allLeftMatch.add(getC());
		allLeftMatch.add(getD());
		return allLeftMatch;
	}

	public void setAllLeftMatch(List<MatchDetailAgainst> allLeftMatch) {
		this.allLeftMatch = allLeftMatch;
	}

	/**
	 * Follows the same pattern for E to H: with only E set, the list is [E, null, null, null].
	 */
	public List<MatchDetailAgainst> getAllRightMatch() {
		allRightMatch = new ArrayList<MatchDetailAgainst>();
		allRightMatch.add(getE());
		allRightMatch.add(getF());
		allRightMatch.add(getG());
		allRightMatch.add(getH());
		return allRightMatch;
	}

	public void setAllRightMatch(List<MatchDetailAgainst> allRightMatch) {
		this.allRightMatch = allRightMatch;
	}

}
