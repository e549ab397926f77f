/*
 * A popup that hosts the player rating form from the ball_commentplayer layout. show binds that
 * layout to a new CommentPlayerViewModel, displays the popup and records the instance in a static
 * list. onDismiss tells the view model to release its keyboard listener and removes the instance
 * from the list, so isShow reports whether any rating popup is still open. No show animation,
 * animated view or click-to-dismiss view is supplied; each of those returns null.
 */
package com.seldanex.billiards.popupwindow.commentPlayer;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.animation.Animation;

import com.seldanex.billiards.R;
import com.seldanex.billiards.databinding.BallCommentplayerBinding;
import com.seldanex.billiards.dialog.DialogFactory;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.model.CommentPlayerModel;
import com.seldanex.billiards.modelview.IActivityLifeCycle;
import com.seldanex.billiards.popupwindow.basepopupwindow.basepopup.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 评分弹窗
 */

public class CommentPlayerPopupWindow extends BasePopupWindow {


    /**
     * 生命周期
     */
    private IActivityLifeCycle.OnDestroy onDestroy;


    /*******************当前显示的弹窗********************************/
    private static List<CommentPlayerPopupWindow> dialogList = new ArrayList<>();


    public CommentPlayerPopupWindow(Context context) {
        super(context);
    }

    /**
     * True while at least one instance has been shown and not yet dismissed.
     */
    public static boolean isShow(){
        if(dialogList.size()>0){
            return true;
        }
        return false;
    }



    /**
     * 初始化显示动画
     */
    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        // Inflates the rating form layout that initData later binds with data binding.
        View popupView = createPopupById(R.layout.ball_commentplayer);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return null;
    }



    public CommentPlayerPopupWindow show(CommentPlayerModel commentPlayerModel , BaseHttp baseHttp,
                                         DialogFactory mDialogFactory , View mdlayout){
        // Binding and view model setup run before showPopupWindow, so the form is filled in when
        // it first appears.
        initData(commentPlayerModel,baseHttp,mDialogFactory ,mdlayout);
        showPopupWindow();
        dialogList.add(this);

        return this;
    }
    private void initData(CommentPlayerModel commentPlayerModel , BaseHttp baseHttp
            , DialogFactory mDialogFactory , View mdlayout){
        // Attaches the generated binding to the popup view already created from
        // ball_commentplayer.
        BallCommentplayerBinding dataBinding = DataBindingUtil.bind(getPopupWindowView());
        // The view model gets this popup so it can close it after sending or on back.
        CommentPlayerViewModel commentPlayerViewModel = new CommentPlayerViewModel(getContext() ,this);
        dataBinding.setCommentPlayerInfo(commentPlayerViewModel);
        commentPlayerViewModel.setBaseHttp(baseHttp);
        commentPlayerViewModel.setmDialogFactory(mDialogFactory);
        commentPlayerViewModel.setViewBinding(dataBinding);
        // init needs the binding set on the line above, because it reads the star bar and input
        // through getViewBinding.
        commentPlayerViewModel.init(commentPlayerModel ,mdlayout);
        // Kept so onDismiss can make the view model unregister its soft-keyboard listener.
        onDestroy = commentPlayerViewModel;
    }
    @Override
    public void onDismiss() {
        // Stays null if the popup is dismissed without show having run initData.
        if(onDestroy != null){
            onDestroy.onDestroy();
        }
        dialogList.remove(this);
        super.onDismiss();
    }
}
