/*
 * Shows a queue of rating popups one after another. start keeps the caller's list itself rather
 * than a copy, and shows a popup for its first model. Each popup's dismiss listener removes the
 * head of the list and shows the next model, so the caller's list is emptied as the sequence
 * advances. When nothing is left, the callback's end() runs; an empty list at start calls end() at
 * once. For example, with models A and B: A is shown, closing it removes A and shows B, and
 * closing B leaves the list empty and calls end().
 */
package com.seldanex.billiards.popupwindow.commentPlayer;

import android.content.Context;
import android.view.View;

import com.seldanex.billiards.dialog.DialogFactory;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.model.CommentPlayerModel;
import com.seldanex.billiards.popupwindow.basepopupwindow.basepopup.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class CommentPlayerPopupWindowHelper {

    /**
     * After start this is the very list the caller passed, and the dismiss listener removes
     * entries from it.
     */
    private List<CommentPlayerModel> list = new ArrayList<>();

    public CommentPlayerPopupWindowHelper() {

    }

    /**
     * Optional; each end() call is guarded by a null check.
     */
    private ICommentPlayerPopupWindowHelper iCommentPlayerPopupWindowHelper;

    public void start(final Context context , List<CommentPlayerModel> commentList ,final BaseHttp baseHttp
            , final DialogFactory mDialogFactory ,final View mdlayout , ICommentPlayerPopupWindowHelper iCommentPlayerPopupWindowHelper){
        this.iCommentPlayerPopupWindowHelper = iCommentPlayerPopupWindowHelper;
        this.list = commentList;
        // A non-empty list starts with its head model; an empty list finishes at once.
        if(this.list.size()>0){
            showCommentPlayerPopup(context ,this.list.get(0) , baseHttp ,mDialogFactory ,mdlayout);
        }else{
            if(iCommentPlayerPopupWindowHelper != null){
                iCommentPlayerPopupWindowHelper.end();
            }
        }
    }


    private void showCommentPlayerPopup(final Context context ,CommentPlayerModel commentPlayerModel ,final BaseHttp baseHttp ,
                                        final DialogFactory mDialogFactory ,final View mdlayout){

        // show binds and displays the popup at once; the dismiss listener is attached afterwards
        // on the instance it returns.
        CommentPlayerPopupWindow commentPlayerPopupWindow = new CommentPlayerPopupWindow(context)
                .show(commentPlayerModel,baseHttp , mDialogFactory ,mdlayout);
        commentPlayerPopupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(list == null){
                    if(iCommentPlayerPopupWindowHelper != null){
                        iCommentPlayerPopupWindowHelper.end();
                    }
                }else{
                    if(list.size()>0){
                        // Drops the model whose popup has just closed, so index 0 is the next one
                        // to show.
                        list.remove(0);
                        if(list.size()>0){
                            // The next popup is created from inside the previous popup's dismiss
                            // callback. It reuses the same context, http client, dialog factory
                            // and keyboard-observed layout.
                            showCommentPlayerPopup(context ,list.get(0) , baseHttp ,mDialogFactory ,mdlayout);
                        }else{
                            if(iCommentPlayerPopupWindowHelper != null){
                                iCommentPlayerPopupWindowHelper.end();
                            }
                        }
                    }else{
                        if(iCommentPlayerPopupWindowHelper != null){
                            iCommentPlayerPopupWindowHelper.end();
                        }
                    }
                }
            }
        });


    }

    /**
     * Callback run once the queue is used up.
     */
    public interface ICommentPlayerPopupWindowHelper{
        void end();
    }
}
