/*
 * Holds image data for eight round-of-sixteen slots, A to H, as MatchResult values. Each slot
 * getter creates an empty MatchResult the first time it finds null. The combined list is rebuilt
 * from those getters on each call.
 */
package com.seldanex.billiards.model;

import java.util.ArrayList;
import java.util.List;

//16强赛赛绩-图片信息
public class SweetSixteenImgModel {

	private MatchResult A;
	private MatchResult B;
	private MatchResult C;
	private MatchResult D;
	private MatchResult E;
	private MatchResult F;
	private MatchResult G;
	private MatchResult H;
	private List<MatchResult> allMatchImg;

	/**
	 * Fills an empty slot lazily and keeps the new object, so later calls return the same one.
	 * getB to getH work the same way.
	 */
	public MatchResult getA() {
		if (A == null) {
			A = new MatchResult();
		}
		return A;
	}

	public void setA(MatchResult a) {
		A = a;
	}

	public MatchResult getB() {
		if (B == null) {
			B = new MatchResult();
		}
		return B;
	}

	public void setB(MatchResult b) {
		B = b;
	}

	public MatchResult getC() {
		if (C == null) {
			C = new MatchResult();
		}
		return C;
	}

	public void setC(MatchResult c) {
		C = c;
	}

	public MatchResult getD() {
		if (D == null) {
			D = new MatchResult();
		}
		return D;
	}

	public void setD(MatchResult d) {
		D = d;
	}

	public MatchResult getE() {
		if (E == null) {
			E = new MatchResult();
		}
		return E;
	}

	public void setE(MatchResult e) {
		E = e;
	}

	public MatchResult getF() {
		if (F == null) {
			F = new MatchResult();
		}
		return F;
	}

	public void setF(MatchResult f) {
		F = f;
	}

	public MatchResult getG() {
		if (G == null) {
			G = new MatchResult();
		}
		return G;
	}

	public void setG(MatchResult g) {
		G = g;
	}

	public MatchResult getH() {
		if (H == null) {
			H = new MatchResult();
		}
		return H;
	}

	public void setH(MatchResult h) {
		H = h;
	}

	/**
	 * Builds a new list of exactly eight entries in order A to H and replaces the field with it.
	 * If only A and C were set, the other six entries are fresh empty results, never null.
	 */
	public List<MatchResult> getAllMatchImg() {
		allMatchImg = new ArrayList<MatchResult>();
		allMatchImg.add(getA());
		allMatchImg.add(getB());
		allMatchImg.add(getC());
		allMatchImg.add(getD());
		allMatchImg.add(getE());
		allMatchImg.add(getF());
		allMatchImg.add(getG());
		allMatchImg.add(getH());
		return allMatchImg;
	}

	public void setAllMatchImg(List<MatchResult> allMatchImg) {
		this.allMatchImg = allMatchImg;
	}
}
