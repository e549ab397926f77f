/*
 * Carries a third-party user's tokens, account, password, login type, open id, nickname, image and
 * sex as Strings. Every getter prefixes an empty string, so it never returns null.
 */
package com.seldanex.billiards.model;

//为了传送第三方用户资料,临时实体类
public class RegisterOfThird {

	private String token;
	private String refreshtoken;
	private String useraccount;
	private String password;
	private String logintype;
	private String openid;
	private String nickname;
	private String userimg;
	private String sex;

	/**
	 * Concatenating with "" turns a null field into the four-letter text "null". Callers must
	 * therefore test for that text, not for null or empty.
	 */
	public String getToken() {
		return "" + token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getRefreshtoken() {
		return "" + refreshtoken;
	}

	public void setRefreshtoken(String refreshtoken) {
		this.refreshtoken = refreshtoken;
	}

	public String getUseraccount() {
		return "" + useraccount;
	}

	public void setUseraccount(String useraccount) {
		this.useraccount = useraccount;
	}

	public String getPassword() {
		return "" + password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getLogintype() {
		return "" + logintype;
	}

	public void setLogintype(String logintype) {
		this.logintype = logintype;
	}

	public String getOpenid() {
		return "" + openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getNickname() {
		return "" + nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getUserimg() {
		return "" + userimg;
	}

	public void setUserimg(String userimg) {
		this.userimg = userimg;
	}

	public String getSex() {
		return "" + sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}
}
