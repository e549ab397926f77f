/*
 * Shows a full-width reminder dialog for match events that the back key cannot close. The layout
 * comes from the static tag and the image and text from a numeric data type. Pending reminders sit
 * in the static stageRemindModels list. setShow reads its head, turns the head's code and JSON
 * context into a tag and a data type, and opens a dialog through getInstance and show. Each button
 * tap either loads the user's reminders (tag 0), closes the dialog and the capture screen (tag 4),
 * or marks the head as handled and calls setShow again, so the queue is walked one dialog per tap.
 */
package com.seldanex.billiards.activity.ball;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.ActivityCollector;
import com.seldanex.billiards.http.ApiImpl;
import com.seldanex.billiards.logger.LogUtil;
import com.seldanex.billiards.model.StageRemindItemModel;
import com.seldanex.billiards.model.StageRemindItemRankModel;
import com.seldanex.billiards.model.StageRemindModel;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.tools.broad.BroadHelper;
import com.seldanex.billiards.tools.zxing.activity.CaptureActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Acts as the click listener for its own dialog button, which initData wires to this instance.
 */
public class StageRemindDialogTest implements View.OnClickListener{
    private static final String TAG="StageRemind";
    private Activity activity;
    private ApiImpl api=new ApiImpl();
    /**
     * Image table indexed by data type; its 20 slots match DATA_TYPE_0 to DATA_TYPE_19 and are
     * filled in initData.
     */
    private int[] images=new int[20];
    /**
     * Text table parallel to images, so index n in both arrays describes the same reminder.
     */
    private String[] texts=new String[20];
    private ImageView iv_img;
    private TextView tv_text;
    private RelativeLayout rl_btn;
    private AlertDialog alertDialog;
    private View view;
    /**
     * Index into images and texts, so it must stay within 0 to 19.
     */
    private int dataType;
    /**
     * Shared queue of reminders whose head is the one being shown. getMsg replaces it,
     * updateMsgState drops its head and clearData sets it to null.
     */
    public static List<StageRemindModel> stageRemindModels;
    /**
     * Static, so a value chosen in setShow survives into later dialogs. show reads it to pick a
     * layout and onClick reads it to pick the next step.
     */
    public static int tag=0;//0,下注大赛中奖/失利；1，排位赛名次；2，闯关赛晋级/复活赛；
    //3.战队赛等分;4.签到
    public static boolean isHaveShow =false;
    private String msgId;//提醒消息ID
    private String matchId;//赛事ID;
    public static final String DATA_TYPE="DATA_INTYPE";

    public static final String DATA_MATCHID="DATA_MATCHID";

    public static final String DATA_TYPE_0="0";//中奖
    public static final String DATA_TYPE_1="1";//失利
    public static final String DATA_TYPE_2="2";//比赛比分一
    public static final String DATA_TYPE_3="3";//比赛比分二
    public static final String DATA_TYPE_4="4";//比赛比分三
    public static final String DATA_TYPE_5="5";//晋级第一轮
    public static final String DATA_TYPE_6="6";//晋级第二轮
    public static final String DATA_TYPE_7="7";//晋级第三轮
    public static final String DATA_TYPE_8="8";//晋级英雄榜第一
    public static final String DATA_TYPE_9="9";//晋级英雄榜第二
    public static final String DATA_TYPE_10="10";//晋级英雄榜第三
    public static final String DATA_TYPE_11="11";//战队赛等分
    public static final String DATA_TYPE_12="12";//复活赛第一轮
    public static final String DATA_TYPE_13="13";//复活赛第二轮
    public static final String DATA_TYPE_14="14";//复活赛第三轮
    public static final String DATA_TYPE_15="15";//英雄榜第一
    public static final String DATA_TYPE_16="16";//英雄榜第二
    public static final String DATA_TYPE_17="17";//英雄榜第三
    public static final String DATA_TYPE_18="18";//签到
    public static final String DATA_TYPE_19="19";//提醒
    public static final int CAPTURE_RESULT_TYPE_StageRemind=7;
    /**
     * Private, so dialogs are only built through getInstance.
     */
    private StageRemindDialogTest(Activity activity){
        this.activity=activity;
    }
    /**
     * Builds a new instance on every call and keeps none, so each dialog has its own alertDialog
     * and view while sharing the static queue and tag.
     */
    public static StageRemindDialogTest getInstance(Activity activity){
        StageRemindDialogTest stageRemindDialog =new StageRemindDialogTest(activity);
        return stageRemindDialog;
    }
    /**
     * Expects tag between 0 and 4 so a layout is inflated, and dataType between 0 and 19 so
     * initData can index both tables.
     */
    public void show(int dataType,String matchId){
        this.dataType=dataType;
        this.matchId=matchId;
        alertDialog=new AlertDialog.Builder(activity).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key; every other key falls through to default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) { //拦截返回键，对话框不可关闭
                    return true;
                }
                return false;
            }
        });
        // Set before the dialog appears, so it reads true while the dialog is up.
        isHaveShow=true;
        alertDialog.show();
        Window window=alertDialog.getWindow();
        WindowManager windowManager =activity.getWindowManager();
        Display display= windowManager.getDefaultDisplay();
        // The width is set after show() to the display's full width; the height is left at the
        // dialog's default.
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes(); //获取对话框当前的参数值
        lp.width =  (int) (display.getWidth()); //宽度设置为屏幕宽度
        alertDialog.getWindow().setAttributes(lp);
        // Every layout chosen here must hold iv_img, tv_text and rl_btn, because initView looks up
        // all three ids.
        if(tag==0){//下注大赛中奖,失利
            view= LayoutInflater.from(activity).inflate(R.layout.ball_myevent_stageremind_winfail,null);
        }else if(tag==2){//闯关赛
            view= LayoutInflater.from(activity).inflate(R.layout.ball_myevent_stageremind_fst,null);
        }else if(tag==1){//排位赛
            view= LayoutInflater.from(activity).inflate(R.layout.ball_myevent_stageremind_brass,null);
        }else if(tag==3){//战队赛等分
            view= LayoutInflater.from(activity).inflate(R.layout.ball_myevent_stageremind_scoreequal,null);
        }else if(tag==4){//签到
            view= LayoutInflater.from(activity).inflate(R.layout.ball_myevent_stageremind_sign,null);
        }
        // Replaces the AlertDialog's own content with the inflated layout.
        window.setContentView(view);
        initView();
        initData();
    }
    private void initView(){
        iv_img= (ImageView) view.findViewById(R.id.iv_img);
        tv_text= (TextView) view.findViewById(R.id.tv_text);
        rl_btn= (RelativeLayout) view.findViewById(R.id.rl_btn);
    }
    /**
     * Both tables are rebuilt on every show. Only the slot for dataType is displayed, for example
     * dataType 11 gives the scorequal image and stage_remind_11.
     */
    private void initData(){
        images[0]=R.drawable.ball_myevent_remind_win;//下注大赛中奖
        images[1]=R.drawable.ball_myevent_remind_fail;//下注大赛失利
        images[2]=R.drawable.ball_myevent_remind_first;//比赛比分一
        images[3]=R.drawable.ball_myevent_remind_second;//比赛比分二
        images[4]=R.drawable.ball_myevent_remind_third;//比赛比分三
        images[5]=R.drawable.ball_myevent_rank_brass1;//晋级第一轮
        images[6]=R.drawable.ball_myevent_rank_brass2;//晋级第二轮
        images[7]=R.drawable.ball_myevent_rank_brass3;//晋级第三轮
        images[8]=R.drawable.ball_myevent_rank_brass1;//英雄榜第一
        images[9]=R.drawable.ball_myevent_rank_brass2;//英雄榜第二
        images[10]=R.drawable.ball_myevent_rank_brass3;//英雄榜第三
        images[11]=R.drawable.ball_myevent_scorequal;//战队赛等分
        images[12]=R.drawable.ball_people_badge_6;//复活赛第一轮
        images[13]=R.drawable.ball_people_badge_5;//复活赛第二轮
        images[14]=R.drawable.ball_people_badge_4;//复活赛第三轮
        images[15]=R.drawable.ball_people_badge_6;//英雄榜第一
        images[16]=R.drawable.ball_people_badge_5;//英雄榜第二
        images[17]=R.drawable.ball_people_badge_4;//英雄榜第三
        images[18]=R.drawable.public_tooltip_success;//签到成功
        images[19]=R.drawable.public_tooltip_remind;//提醒
        texts[0]=activity.getResources().getString(R.string.stage_remind_0);
        texts[1]=activity.getResources().getString(R.string.stage_remind_1);
        texts[2]=activity.getResources().getString(R.string.stage_remind_2);
        texts[3]=activity.getResources().getString(R.string.stage_remind_3);
        texts[4]=activity.getResources().getString(R.string.stage_remind_4);
        texts[5]=activity.getResources().getString(R.string.stage_remind_5);//晋级提醒
        texts[6]=activity.getResources().getString(R.string.stage_remind_5);
        texts[7]=activity.getResources().getString(R.string.stage_remind_5);
        texts[8]=activity.getResources().getString(R.string.stage_remind_6);//英雄榜提醒
        texts[9]=activity.getResources().getString(R.string.stage_remind_6);
        texts[10]=activity.getResources().getString(R.string.stage_remind_6);
        texts[11]=activity.getResources().getString(R.string.stage_remind_11);//战队赛等分
        texts[12]=activity.getResources().getString(R.string.stage_remind_5);//复活赛提醒
        texts[13]=activity.getResources().getString(R.string.stage_remind_5);
        texts[14]=activity.getResources().getString(R.string.stage_remind_5);
        texts[15]=activity.getResources().getString(R.string.stage_remind_6);//英雄榜提醒
        texts[16]=activity.getResources().getString(R.string.stage_remind_6);
        texts[17]=activity.getResources().getString(R.string.stage_remind_6);
        texts[18]=activity.getResources().getString(R.string.stage_remind_12);//签到成功
        texts[19]=activity.getResources().getString(R.string.stage_remind_13);//微提醒
        iv_img.setImageResource(images[dataType]);
        tv_text.setText(texts[dataType]);
        // The tap is what advances the flow, since the back key and outside touches cannot close
        // the dialog.
        rl_btn.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // The listener is detached so a second tap cannot start a second request while the first
        // is pending. The dialog stays open until that request answers.
        isHaveShow =false;
        rl_btn.setOnClickListener(null);
        if(tag==0){
            // matchId must be a numeric string, because Integer.parseInt throws on anything else.
            getMsg(SharePreferenceUtil.getUserKey(activity),Integer.parseInt(matchId));
        }else if(tag==4){
            alertDialog.cancel();
            ActivityCollector.finishOneActivity(CaptureActivity.class.getSimpleName());
        }else {
            // The head's id must also be numeric. An empty list leaves the dialog open with its
            // button already detached.
            if(stageRemindModels.size()>0){
                updateMsgState(Integer.parseInt(stageRemindModels.get(0).getId()));
            }
        }
    }
    /**
     * Resets the shared state so the next flow starts at tag 0 with no queue.
     */
    public static void clearData(){
        tag=0;
        stageRemindModels=null;
    }
    /**
     * Opens at most one dialog, for the queue head, and sends the broadcast only when the queue is
     * null or empty.
     */
    public static void setShow(Context context,String matchId){
        if(stageRemindModels!=null){
            LogUtil.e(TAG,"stageRemindModels:数量——"+stageRemindModels.size());
            if(stageRemindModels.size()>0&&stageRemindModels!=null){
                StageRemindModel stageRemindModel=stageRemindModels.get(0);
                // A head whose state is not "0" ends the walk here: no dialog is shown and no
                // broadcast is sent.
                if(stageRemindModel==null||!"0".equals(stageRemindModel.getState())){
                    return;
                }
                String mDataType="";//提醒类型
                Intent intent=new Intent(context, StageRemindDialogTest.class);
                // Code "1" parses the context as StageRemindItemModel. Gradestate "0" maps gradeid
                // 1 to 6 onto types 10, 9, 8, 17, 16, 15; any other gradestate maps them onto
                // types 7, 6, 5, 14, 13, 12.
                if("1".equals(stageRemindModel.getCode())){//闯关赛比分
                    tag=2;
                    Gson gson=new Gson();
                    StageRemindItemModel stageRemindItemModel=gson.fromJson(stageRemindModel.getContext(),StageRemindItemModel.class);
                    // For example, gradestate "0" with gradeid "2" gives DATA_TYPE_9. show then
                    // receives 9 and displays images[9] and texts[9] in the fst layout.
                    if("0".equals(stageRemindItemModel.getGradestate())){//0晋级
                        switch(stageRemindItemModel.getGradeid()){
                            case "1":
                                mDataType=DATA_TYPE_10;//第一轮
                                break;
                            case "2":
                                mDataType=DATA_TYPE_9;//第二轮
                                break;
                            case "3":
                                mDataType=DATA_TYPE_8;//第三轮
                                break;
                            case "4":
                                mDataType=DATA_TYPE_17;
                                break;
                            case "5":
                                mDataType=DATA_TYPE_16;
                                break;
                            case "6":
                                mDataType=DATA_TYPE_15;
                                break;
                            default:
                                // An unlisted gradeid falls back to type 9 here, and to type 6 in
                                // the other branch.
                                mDataType=DATA_TYPE_9;
                                break;
                        }
                    }else {//淘汰进复活赛
                        switch(stageRemindItemModel.getGradeid()){
                            case "1":
                                mDataType=DATA_TYPE_7;//第一轮
                                break;
                            case "2":
                                mDataType=DATA_TYPE_6;//第二轮
                                break;
                            case "3":
                                mDataType=DATA_TYPE_5;//第三轮
                                break;
                            case "4":
                                mDataType=DATA_TYPE_14;
                                break;
                            case "5":
                                mDataType=DATA_TYPE_13;
                                break;
                            case "6":
                                mDataType=DATA_TYPE_12;
                                break;
                            default:
                                mDataType=DATA_TYPE_6;
                                break;
                        }
                    }
                }else if("2".equals(stageRemindModel.getCode())){//排位赛比分
                    tag=1;
                    Gson gson=new Gson();
                    StageRemindItemRankModel stageRemindItemModel=gson.fromJson(stageRemindModel.getContext(),StageRemindItemRankModel.class);
                    // A rank other than "1", "2" or "3" leaves mDataType empty. tag is still set
                    // to 1, but no dialog is shown.
                    switch(stageRemindItemModel.getRank()){//名次
                        case "1":
                            mDataType=DATA_TYPE_2;//第一名
                            break;
                        case "2":
                            mDataType=DATA_TYPE_3;//第二名
                            break;
                        case "3":
                            mDataType=DATA_TYPE_4;//第三名
                            break;
                    }
                }else if("9".equals(stageRemindModel.getCode())){
                    // Code "9" needs no context parsing, because every such reminder uses type 11.
                    tag=3;
                    mDataType=DATA_TYPE_11;//战队赛等分
                }
                String mMatchId=matchId;
                // An empty type covers unmatched ranks and any code other than "1", "2" or "9". In
                // those cases nothing is shown and tag keeps its earlier value.
                if(!mDataType.isEmpty()){
                    // The context is cast to Activity, so callers must pass an Activity.
                    getInstance((Activity) context).show(Integer.parseInt(mDataType),mMatchId);
                }
            }else {
                // With tag 3 or 4 the flow ends silently; otherwise the broadcast reports that no
                // reminder remains.
                if(tag!=3&&tag!=4){
                    BroadHelper.setBroadToMyEvent(context,"DATA_SHOW_COMMETN");
                }
            }
        }else {
            if(tag!=3&&tag!=4){
                BroadHelper.setBroadToMyEvent(context,"DATA_SHOW_COMMETN");
            }
        }
    }
    /**
     * Marks one reminder as handled on the server, then moves the queue forward.
     */
    private void updateMsgState(int msgid){
        api.matchupdateMsgState(msgid).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if(stageRemindModels.size()>0){
                    // The head is dropped before setShow, so the next reminder's dialog opens
                    // before this one is cancelled.
                    stageRemindModels.remove(0);
                }
                setShow(activity,matchId);
                alertDialog.cancel();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure the head stays in the queue and only this dialog closes.
                LogUtil.e(TAG,"updateMsgState:"+throwable.getMessage());
                alertDialog.cancel();
            }
        });
    }
    /**
     * Fetches the user's reminders for the match; tag 0 dialogs rely on this to start the queue.
     */
    private void getMsg(String useraccount,int matchId){
        api.matchMsgByUser(useraccount,matchId).subscribe(new Consumer<List<StageRemindModel>>() {
            @Override
            public void accept(List<StageRemindModel> mstageRemindModels) throws Exception {
                // The shared list is replaced even when the result is null.
                stageRemindModels=mstageRemindModels;
                if(mstageRemindModels==null){
                    alertDialog.cancel();
                    BroadHelper.setBroadToMyEvent(activity,"DATA_SHOW_COMMETN");
                }else {
                    // matchId is turned back into a string because setShow passes it on to show as
                    // text.
                    setShow(activity,matchId+"");
                    alertDialog.cancel();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e(TAG,"matchMsgByUser:"+throwable.getMessage());
                alertDialog.cancel();
            }
        });
    }
}
