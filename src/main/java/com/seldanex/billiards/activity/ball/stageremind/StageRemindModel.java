/*
 * Carries the settings for one style of the match-reminder popup. Each setter stores its argument
 * unchanged; image and layoutId are ints, and code, gradestate, gradeid and text are strings.
 */
package com.seldanex.billiards.activity.ball.stageremind;

// 赛事提醒弹窗的一种样式
public class StageRemindModel {
    private String code;
    private String gradestate;
    private String gradeid;
    private int image;
    private String text;
    private int layoutId;

    public void setCode(String code) {
        this.code = code;
    }

    public void setGradestate(String gradestate) {
        this.gradestate = gradestate;
    }

    public void setGradeid(String gradeid) {
        this.gradeid = gradeid;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }
}
