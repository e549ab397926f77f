/*
 * Groups one comment for display: the commenter's image and nickname, the match name, and a
 * UserStarComment. All fields are plain references with no defaults, so each getter returns null
 * until set.
 */
package com.seldanex.billiards.model;

public class UserComment {

	private String commentatorimg;// 评论者头像
	private String commentatornick;// 评论者昵称
	private String matchname;// 赛事名
	private UserStarComment userStarComment;// 用户评论评星

	public UserStarComment getUserStarComment() {
		return userStarComment;
	}

	public void setUserStarComment(UserStarComment userStarComment) {
		this.userStarComment = userStarComment;
	}

	public String getCommentatorimg() {
		return commentatorimg;
	}

	public void setCommentatorimg(String commentatorimg) {
		this.commentatorimg = commentatorimg;
	}

	public String getMatchname() {
		return matchname;
	}

	public void setMatchname(String matchname) {
		this.matchname = matchname;
	}

	public String getCommentatornick() {
		return commentatornick;
	}

	public void setCommentatornick(String commentatornick) {
		this.commentatornick = commentatornick;
	}
}
