/*
 * Shows the evaluations for one user account. init turns off pull-to-refresh and load-more,
 * attaches a comment adapter with an empty list, and then asks the server for that account's grade
 * and comments. The grade fills the avatar, the star text and the star bar, and the comments
 * replace the adapter's data. The static binding adapter loads an image into an ImageView with
 * Glide, then points the layout's blurring view at that ImageView so the blur redraws from the new
 * image.
 */
package com.seldanex.billiards.modelview.person;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.seldanex.billiards.R;
import com.seldanex.billiards.adapter.PersonCommentAdapter;
import com.seldanex.billiards.application.App;
import com.seldanex.billiards.databinding.HallEverypeopleEvaluateBinding;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.listview.abslistview.ViewHolder;
import com.seldanex.billiards.model.UserComment;
import com.seldanex.billiards.model.UserCommentInfo;
import com.seldanex.billiards.model.UserGrade;
import com.seldanex.billiards.modelview.MyBaseViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class EvaluateViewModel extends MyBaseViewModel{

    /**
     * Avatar URL from the user grade, expected to reach the personMatchBgImg2 binding adapter
     * through the layout.
     */
    public final ObservableField<String> headImg = new ObservableField<>("");
    public final ObservableField<String> startCount = new ObservableField<>("");

    @Override
    protected HallEverypeopleEvaluateBinding getViewBinding() {
        return (HallEverypeopleEvaluateBinding) viewBinding;
    }

    public EvaluateViewModel(Context context, HallEverypeopleEvaluateBinding viewBindingState) {
        super(context);
    }
    /**
     * Created in init; later responses update its data instead of replacing the adapter.
     */
    private PersonCommentAdapter personCommentAdapter;

    public void init(String userAccount) {
        getViewBinding().lvList.setPullRefreshEnable(false);
        getViewBinding().lvList.setPullLoadEnable(false);
        // Starting from an empty list lets the list render before the request returns; convert
        // only delegates to the parent adapter.
        personCommentAdapter = new PersonCommentAdapter(mContext, R.layout.hall_everypeople_evaluate_item, new ArrayList<UserComment>(), baseHttp, mDialogFactory) {
            @Override
            protected void convert(ViewHolder holder, UserComment matchResult, int position) {
                super.convert(holder, matchResult, position);
            }
        };
        getViewBinding().lvList.setAdapter(personCommentAdapter);
        // With a null account no request is sent, so the list stays empty and the header fields
        // keep their initial values.
        if (userAccount!=null){
            baseHttp.api.userQueryUserCommentsByUseraccount(userAccount).subscribe(baseHttp
                    .newSubscriber(new Consumer<UserCommentInfo>() {
                @Override
                public void accept(UserCommentInfo userCommentInfo) throws Exception {
                    UserGrade userGrade = userCommentInfo.getUserGrade();
                    // A missing grade leaves the header unchanged, but the comment list is still
                    // handled.
                    if (userGrade!=null){
                        headImg.set(userGrade.getUserimg());
                        startCount.set(userGrade.getStar() + "");
                        // The same star value feeds both the text field and the star bar widget.
                        getViewBinding().starBar.setStarMark(userGrade.getStar());
                    }
                    List<UserComment> list = userCommentInfo.getUserComments();
                    if (list != null){
                        personCommentAdapter.updateData(list);
                    }
                }
            }, new BaseHttp.OnError() {
                @Override
                public void onError(Throwable e) {
                    // Adding "" turns a null message into the text "null" instead of passing null
                    // to the tip.
                    msgTipManagerHelper.showMsgTipManagerRemind(e.getMessage() + "");
                }
            }));
        }
    }

    /**
     * Static so data binding can call it for the personMatchBgImg2 attribute; it uses the
     * application instance as the Glide context rather than any activity.
     */
    @BindingAdapter("bind:personMatchBgImg2")
    public static void personMatchBgImg2(final ImageView imageView, String s) {
        GlideHelper.show(App.getInstance(), s, R.drawable.ball_myevent_nouser, new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                imageView.setImageDrawable(resource);
                // findBinding must find a HallEverypeopleEvaluateBinding for this ImageView, so
                // the adapter only works inside that layout.
                HallEverypeopleEvaluateBinding binding = DataBindingUtil.findBinding(imageView);
                // The blurring view is re-pointed and invalidated after the drawable changes so
                // its blur redraws from the new image.
                binding.cmBlurringview.setBlurredView(imageView);
                binding.cmBlurringview.invalidate();
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // On failure the error drawable is shown and blurred in the same way, so the
                // blurred background follows whichever image the ImageView ends up with.
                imageView.setImageDrawable(errorDrawable);
                HallEverypeopleEvaluateBinding binding = DataBindingUtil.findBinding(imageView);
                binding.cmBlurringview.setBlurredView(imageView);
                binding.cmBlurringview.invalidate();
            }

        });
    }

}
