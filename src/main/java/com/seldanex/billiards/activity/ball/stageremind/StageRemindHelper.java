/*
 * Catalogue of the reminder dialogs shown for match results, each entry pairing a type code, a
 * grade state and a grade id with an image, a message and a layout resource. The string constants
 * give the codes and messages. Each private builder (getDan, getTrophy, getWinFail, getGrade)
 * creates a fresh list of models through getStageRemindModel. The same values repeat across groups
 * ("1" is a dan code, a trophy place, a promotion state and a bronze grade id), so one entry is
 * identified only by its code, grade state and grade id together.
 */
package com.seldanex.billiards.activity.ball.stageremind;

import com.seldanex.billiards.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds new model objects on every builder call, so each caller gets its own list and models and
 * nothing built earlier is shared.
 */
public class StageRemindHelper {

    // 段位
    public static final String DIALOG_TYPE_DAN = "1";

    /**
     * The builders pass these same layout resources directly: fst for trophies, brass for every
     * dan entry, winfail for win or loss, and scoreequal for the tied score.
     */
    public static final int LAYOUTID_FST = R.layout.ball_myevent_stageremind_fst;
    public static final int LAYOUTID_BRASS = R.layout.ball_myevent_stageremind_brass;
    public static final int LAYOUTID_SIGN = R.layout.ball_myevent_stageremind_sign;
    public static final int LAYOUTID_WINFAIL = R.layout.ball_myevent_stageremind_winfail;
    public static final int LAYOUTID_SCOREEQUAL = R.layout.ball_myevent_stageremind_scoreequal;

    /**
     * 段位不变金段
     */
    public static final String DIALOG_TYPE_DAN_INVARIANT_GOLD_THREE = "7";
    /**
     * Gold grade ids are 7 to 9, silver 4 to 6 and bronze 1 to 3; within a tier THREE has the
     * smallest id and FIRST the largest.
     */
    public static final String DIALOG_TYPE_DAN_INVARIANT_GOLD_SECOND = "8";
    public static final String DIALOG_TYPE_DAN_INVARIANT_GOLD_FIRST = "9";
    /**
     * 段位不变银段
     */
    public static final String DIALOG_TYPE_DAN_INVARIANT_SILVER_THREE = "4";
    public static final String DIALOG_TYPE_DAN_INVARIANT_SILVER_SECOND = "5";
    public static final String DIALOG_TYPE_DAN_INVARIANT_SILVER_FIRST = "6";
    /**
     * 段位不变铜段
     */
    public static final String DIALOG_TYPE_DAN_INVARIANT_BRONZE_THREE = "1";
    public static final String DIALOG_TYPE_DAN_INVARIANT_BRONZE_SECOND = "2";
    public static final String DIALOG_TYPE_DAN_INVARIANT_BRONZE_FIRST = "3";
    /**
     * 段位不变
     */
    public static final String DIALOG_TYPE_DAN_INVARIANT = "0";

    /**
     * 段位升级金段
     */
    public static final String DIALOG_TYPE_DAN_PROMOTED_GOLD_THREE = "7";
    /**
     * Promoted grade ids repeat the unchanged-dan ids exactly, so only the grade state ("0"
     * unchanged, "1" promoted) tells the two sets apart.
     */
    public static final String DIALOG_TYPE_DAN_PROMOTED_GOLD_SECOND = "8";
    public static final String DIALOG_TYPE_DAN_PROMOTED_GOLD_FIRST = "9";
    /**
     * 段位升级银段
     */
    public static final String DIALOG_TYPE_DAN_PROMOTED_SILVER_THREE = "4";
    public static final String DIALOG_TYPE_DAN_PROMOTED_SILVER_SECOND = "5";
    public static final String DIALOG_TYPE_DAN_PROMOTED_SILVER_FIRST = "6";
    /**
     * 段位升级铜段
     */
    public static final String DIALOG_TYPE_DAN_PROMOTED_BRONZE_THREE = "1";
    public static final String DIALOG_TYPE_DAN_PROMOTED_BRONZE_SECOND = "2";
    public static final String DIALOG_TYPE_DAN_PROMOTED_BRONZE_FIRST = "3";
    /**
     * 段位升级
     */
    public static final String DIALOG_TYPE_DAN_PROMOTED = "1";

    /**
     * 获得比赛名次
     */
    public static final String DIALOG_TYPE_TROPHY = "2";
    /**
     * These places are passed as the grade state in getTrophy, which leaves the grade id empty.
     */
    public static final String DIALOG_TYPE_TROPHY_FIRST = "1";
    public static final String DIALOG_TYPE_TROPHY_SECOND = "2";
    public static final String DIALOG_TYPE_TROPHY_THREE = "3";

    /**
     * 胜利/失败
     */
    public static final String DIALOG_TYPE_WINFAIL = "DIALOG_TYPE_WINFAIL";
    /**
     * Passed as the grade state in getWinFail: "1" gets the win image and TEXT_1, "0" the fail
     * image and TEXT_2.
     */
    public static final String DIALOG_TYPE_WINFAIL_WIN = "1";
    public static final String DIALOG_TYPE_WINFAIL_FAIL = "0";

    /**
     * 比分 DIALOG_TYPE_GRADE == "9" :: gradestate&gradeid 不用管
     */
    public static final String DIALOG_TYPE_GRADE = "9";

    /**
     * 提示的评论
     */
    public static final String DIALOG_TYPE_COMMENT = "DIALOG_TYPE_COMMENT";


    /**
     * TEXT_1 and TEXT_2 go to win and loss, TEXT_3 to TEXT_5 to first, second and third place,
     * TEXT_6 to a new dan, TEXT_7 to an unchanged dan and TEXT_8 to a tied score.
     */
    public static final String TEXT_1 = "拿下一局，下一局再接再厉！";
    public static final String TEXT_2 = "接下来的比赛，一定全力以赴！";
    public static final String TEXT_3 = "获得了本次比赛冠军，恭喜！";
    public static final String TEXT_4 = "获得了本次比赛亚军，恭喜！";
    public static final String TEXT_5 = "获得了本次比赛季军，恭喜！";
    public static final String TEXT_6 = "取得了新的段位，恭喜！";
    public static final String TEXT_7 = "段位没有变化！";
    public static final String TEXT_8 = "比分平了！";
    public static final String TEXT_9 = "头像认证成功！签到成功！";
    public static final String TEXT_10 = "认证失败！";

    private HashMap<String, HashMap<String, StageRemindModel>> stageRemindMap = new HashMap<String, HashMap<String, StageRemindModel>>();
    private HashMap<String, StageRemindModel> hashMap = new HashMap<String, StageRemindModel>();

    public StageRemindHelper() {
    }

    /**
     * Returns 18 models, all with code "1": nine with grade state "0" and TEXT_7, then nine with
     * grade state "1" and TEXT_6, one for each tier and rank. For example, code "1", state "1", id
     * "5" is promoted silver SECOND, with badge_5 and TEXT_6.
     */
    private List<StageRemindModel> getDan() {
        List<StageRemindModel> stageRemindModels = new ArrayList<StageRemindModel>();
        // 段位没变化情况
        stageRemindModels.add(getStageRemindModel("1", DIALOG_TYPE_DAN_INVARIANT, DIALOG_TYPE_DAN_INVARIANT_BRONZE_THREE, R.drawable.ball_myevent_rank_brass3, TEXT_7, R.layout.ball_myevent_stageremind_brass));
        stageRemindModels.add(getStageRemindModel("1", DIALOG_TYPE_DAN_INVARIANT, DIALOG_TYPE_DAN_INVARIANT_BRONZE_SECOND, R.drawable.ball_myevent_rank_brass2, TEXT_7, R.layout.ball_myevent_stageremind_brass));
        stageRemindModels.add(getStageRemindModel("1", DIALOG_TYPE_DAN_INVARIANT, DIALOG_TYPE_DAN_INVARIANT_BRONZE_FIRST, R.drawable.ball_myevent_rank_brass1, TEXT_7, R.layout.ball_myevent_stageremind_brass));
        // Silver uses the badge drawables in falling order, so THREE (id "4") shows badge_6 and
        // FIRST (id "6") shows badge_4.
        stageRemindModels.add(getStageRemindModel("1", DIALOG_TYPE_DAN_INVARIANT, DIALOG_TYPE_DAN_INVARIANT_SILVER_THREE, R.drawable.ball_people_badge_6, TEXT_7, R.layout.ball_myevent_stageremind_brass));
        stageRemindModels.add(getStageRemindModel("1", DIALOG_TYPE_DAN_INVARIANT, DIALOG_TYPE_DAN_INVARIANT_SILVER_SECOND, R.drawable.ball_people_badge_5, TEXT_7, R.layout.ball_myevent_stageremind_brass));
        stageRemindModels.add(getStageRemindModel("1", DIALOG_TYPE_DAN_INVARIANT, DIALOG_TYPE_DAN_INVARIANT_SILVER_FIRST, R.drawable.ball_people_badge_4, TEXT_7, R.layout.ball_myevent_stageremind_brass));
        stageRemindModels.add(getStageRemindModel("1", DIALOG_TYPE_DAN_INVARIANT, DIALOG_TYPE_DAN_INVARIANT_GOLD_THREE, R.drawable.ball_myevent_rank_brass3, TEXT_7, R.layout.ball_myevent_stageremind_brass));
        stageRemindModels.add(getStageRemindModel("1", DIALOG_TYPE_DAN_INVARIANT, DIALOG_TYPE_DAN_INVARIANT_GOLD_SECOND, R.drawable.ball_myevent_rank_brass2, TEXT_7, R.layout.ball_myevent_stageremind_brass));
        stageRemindModels.add(getStageRemindModel("1", DIALOG_TYPE_DAN_INVARIANT, DIALOG_TYPE_DAN_INVARIANT_GOLD_FIRST, R.drawable.ball_myevent_rank_brass1, TEXT_7, R.layout.ball_myevent_stageremind_brass));
        // 段位增长
        stageRemindModels.add(getStageRemindModel("1", DIALOG_TYPE_DAN_PROMOTED, DIALOG_TYPE_DAN_PROMOTED_BRONZE_THREE, R.drawable.ball_myevent_rank_brass3, TEXT_6, R.layout.ball_myevent_stageremind_brass));
        stageRemindModels.add(getStageRemindModel("1", DIALOG_TYPE_DAN_PROMOTED, DIALOG_TYPE_DAN_PROMOTED_BRONZE_SECOND, R.drawable.ball_myevent_rank_brass2, TEXT_6, R.layout.ball_myevent_stageremind_brass));
        stageRemindModels.add(getStageRemindModel("1", DIALOG_TYPE_DAN_PROMOTED, DIALOG_TYPE_DAN_PROMOTED_BRONZE_FIRST, R.drawable.ball_myevent_rank_brass1, TEXT_6, R.layout.ball_myevent_stageremind_brass));
        stageRemindModels.add(getStageRemindModel("1", DIALOG_TYPE_DAN_PROMOTED, DIALOG_TYPE_DAN_PROMOTED_SILVER_THREE, R.drawable.ball_people_badge_6, TEXT_6, R.layout.ball_myevent_stageremind_brass));
        stageRemindModels.add(getStageRemindModel("1", DIALOG_TYPE_DAN_PROMOTED, DIALOG_TYPE_DAN_PROMOTED_SILVER_SECOND, R.drawable.ball_people_badge_5, TEXT_6, R.layout.ball_myevent_stageremind_brass));
        stageRemindModels.add(getStageRemindModel("1", DIALOG_TYPE_DAN_PROMOTED, DIALOG_TYPE_DAN_PROMOTED_SILVER_FIRST, R.drawable.ball_people_badge_4, TEXT_6, R.layout.ball_myevent_stageremind_brass));
        stageRemindModels.add(getStageRemindModel("1", DIALOG_TYPE_DAN_PROMOTED, DIALOG_TYPE_DAN_PROMOTED_GOLD_THREE, R.drawable.ball_myevent_rank_brass3, TEXT_6, R.layout.ball_myevent_stageremind_brass));
        stageRemindModels.add(getStageRemindModel("1", DIALOG_TYPE_DAN_PROMOTED, DIALOG_TYPE_DAN_PROMOTED_GOLD_SECOND, R.drawable.ball_myevent_rank_brass2, TEXT_6, R.layout.ball_myevent_stageremind_brass));
        stageRemindModels.add(getStageRemindModel("1", DIALOG_TYPE_DAN_PROMOTED, DIALOG_TYPE_DAN_PROMOTED_GOLD_FIRST, R.drawable.ball_myevent_rank_brass1, TEXT_6, R.layout.ball_myevent_stageremind_brass));

        // A new list is returned on each call, so a caller can change it without affecting later
        // calls.
        return stageRemindModels;

    }

    /**
     * Code "2" with the place "1" to "3" as the grade state and an empty grade id; all three share
     * the fst layout and differ in image and message.
     */
    private List<StageRemindModel> getTrophy() {
        List<StageRemindModel> stageRemindModels = new ArrayList<StageRemindModel>();
        stageRemindModels.add(getStageRemindModel("2", "1", "", R.drawable.ball_myevent_remind_first, TEXT_3, R.layout.ball_myevent_stageremind_fst));
        stageRemindModels.add(getStageRemindModel("2", "2", "", R.drawable.ball_myevent_remind_second, TEXT_4, R.layout.ball_myevent_stageremind_fst));
        stageRemindModels.add(getStageRemindModel("2", "3", "", R.drawable.ball_myevent_remind_third, TEXT_5, R.layout.ball_myevent_stageremind_fst));
        return stageRemindModels;

    }

    /**
     * The code here is the descriptive DIALOG_TYPE_WINFAIL string, not a digit, so these entries
     * never share a code with the dan ("1"), trophy ("2") or grade ("9") entries.
     */
    private List<StageRemindModel> getWinFail() {
        List<StageRemindModel> stageRemindModels = new ArrayList<StageRemindModel>();
        stageRemindModels.add(getStageRemindModel(DIALOG_TYPE_WINFAIL, "1", "", R.drawable.ball_myevent_remind_win, TEXT_1, R.layout.ball_myevent_stageremind_winfail));
        stageRemindModels.add(getStageRemindModel(DIALOG_TYPE_WINFAIL, "0", "", R.drawable.ball_myevent_remind_fail, TEXT_2, R.layout.ball_myevent_stageremind_winfail));
        return stageRemindModels;

    }

    /**
     * The single tied-score entry has code "9" and empty grade state and grade id, in line with
     * the rule that those two fields do not matter for this type.
     */
    private List<StageRemindModel> getGrade() {
        List<StageRemindModel> stageRemindModels = new ArrayList<StageRemindModel>();
        stageRemindModels.add(getStageRemindModel("9", "", "", R.drawable.ball_myevent_scorequal, TEXT_8, R.layout.ball_myevent_stageremind_scoreequal));
        return stageRemindModels;

    }

    /**
     * Copies the six arguments into a new model in order. The first three are all Strings and
     * image and layoutId are both ints, so swapped arguments still compile and silently fill the
     * wrong fields.
     */
    private StageRemindModel getStageRemindModel(String code, String gradeState,
                                                 String gradeId, int image, String text, int layoutId) {
        StageRemindModel stageRemindModel = new StageRemindModel();
        stageRemindModel.setCode(code);
        stageRemindModel.setGradestate(gradeState);
        stageRemindModel.setGradeid(gradeId);
        stageRemindModel.setImage(image);
        stageRemindModel.setText(text);
        stageRemindModel.setLayoutId(layoutId);
        return stageRemindModel;
    }

}
