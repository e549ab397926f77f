/*
 * Drives a paged screen: a ViewPager holds a group-stage page, an optional sweet-sixteen page and
 * a championship page, with tab labels and a sliding indicator image above it. initData parses the
 * starting page, fills the label lists, builds the fragments through setFragments, then attaches
 * the pager adapter and the page listener. Each page change goes through changeTag, which
 * recolours the labels, slides the indicator with verticalRun and asks the newly shown fragment to
 * reload. Indicator offsets depend on widths that are known only after layout, so setFragments
 * posts the first changeTag.
 */
package com.seldanex.billiards.modelview.ball;

import android.animation.ValueAnimator;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.seldanex.billiards.R;
import com.seldanex.billiards.adapter.MyGragmentPagerAdapter;
import com.seldanex.billiards.application.App;
import com.seldanex.billiards.databinding.HomeAgainstBinding;
import com.seldanex.billiards.fragments.AgainsGroupStagesFragment;
import com.seldanex.billiards.fragments.AgainstChampionshipFragment;
import com.seldanex.billiards.fragments.AgainstSweetSixteenFragment;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.modelview.MyBaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class AgainstViewModel extends MyBaseViewModel{

    /**
     * For showType 4 only orderXSG is true, and for showType 3 only orderXG is true; any other
     * value leaves both false.
     */
    public final ObservableBoolean orderXSG = new ObservableBoolean(false);
    public final ObservableBoolean orderXG = new ObservableBoolean(false);
    public final ObservableField<String> bgImg = new ObservableField<>("");

    /**
     * Static so that the static binding adapter matchHeadImg can reach the blurring view; every
     * getViewBinding call reassigns it, so it holds the most recently bound screen.
     */
    private static HomeAgainstBinding homeAgainstBinding;

    private List<Fragment> fragmentList;

    public MyGragmentPagerAdapter myGragmentPagerAdapter;
    private AgainsGroupStagesFragment groupFragment;
    private AgainstSweetSixteenFragment sweetSixteenFragment;
    private AgainstChampionshipFragment championshipFragment;

    private ImageView titleValueAnimator;
    private TextView titleCurrent;

    /**
     * Pixel widths of the label row and of the indicator image, measured in posted runnables; both
     * stay 0 until then.
     */
    private int titleWidth = 0;
    private int titleRunWidth = 0;
    /**
     * The x offset the indicator starts its next slide from; changeTag copies each target into it,
     * so the next slide continues from there.
     */
    private int titleStartLocation = 2;
    private int titleLastLocation = 0;

    /**
     * Labels indexed by page: list 1 holds three labels for the three-page case and list 2 holds
     * two for the two-page case, matching how changeTagTxtColor chooses by fragment count.
     */
    private List<TextView> titleTextList1 = new ArrayList<TextView>();
    private List<TextView> titleTextList2 = new ArrayList<TextView>();


    public AgainstViewModel(Context context) {
        super(context);
    }

    @Override
    protected HomeAgainstBinding getViewBinding() {
        homeAgainstBinding = (HomeAgainstBinding) viewBinding;
        return (HomeAgainstBinding) viewBinding;
    }

    public void initData(String matchimg, String activityId, String showType, String currentProcessNum) {

        int currentItem = 0;

        if(currentProcessNum == null) {
            currentItem = 0;
        }
        // A null or non-numeric currentProcessNum leaves currentItem at 0 because the parse
        // exception is ignored; for example "2" opens the championship page when three pages
        // exist.
        try {
            currentItem = Integer.parseInt(currentProcessNum);
        } catch (Exception e) {

        }


        bgImg.set(matchimg);

        // 加载筛选ui
        titleTextList1.add(getViewBinding().tvTitle1);
        titleTextList1.add(getViewBinding().tvTitleSweetsixteen1);
        titleTextList1.add(getViewBinding().tvTitleChampionship1);

        titleTextList2.add(getViewBinding().tvTitle2);
        titleTextList2.add(getViewBinding().tvTitleChampionship2);

        // The list must be filled before the adapter is built, because the adapter receives this
        // list and changeTag tests its size.
        fragmentList = new ArrayList<Fragment>();
        setFragments(showType, activityId, currentItem);


        myGragmentPagerAdapter = new MyGragmentPagerAdapter(mActivity.getSupportFragmentManager(), fragmentList);
        // Clears views left in the pager before the new adapter is attached.
        getViewBinding().vpAgainst.removeAllViewsInLayout();
        getViewBinding().vpAgainst.setAdapter(myGragmentPagerAdapter);
        getViewBinding().vpAgainst.setCurrentItem(currentItem);
        // Swipes and tab clicks that change the page reach changeTag through this listener.
        getViewBinding().vpAgainst.setOnPageChangeListener(new MyOnPageChangeListener());

    }

    @Override
    public void onClickBack(View view) {
        mActivity.finish();
    }

    /**
     * With three pages the tabs map to pages 0, 1 and 2.
     */
    public void onClickGroupXSG(View view) {
        getViewBinding().vpAgainst.setCurrentItem(0);
    }

    public void onClickSweetsixteenXSG(View view) {
        getViewBinding().vpAgainst.setCurrentItem(1);
    }

    public void onClickChampionshipXSG(View view) {
        getViewBinding().vpAgainst.setCurrentItem(2);
    }

    /**
     * With two pages the championship tab is page 1, since there is no sweet-sixteen page.
     */
    public void onClickGroupXG(View view) {
        getViewBinding().vpAgainst.setCurrentItem(0);
    }

    public void onClickChampionshipXG(View view) {
        getViewBinding().vpAgainst.setCurrentItem(1);
    }




/********************************主要逻辑代码************************************/

    /**
     * Title根据数字来移动
     */
    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            changeTag(arg0);
        }
    }

    /**
     * 根据位置，判断左右滑动进行title的动画
     * @param position
     */
    private void changeTag(int position){

        changeTagTxtColor(position);

        // 根据位置判断左右滑动
        switch (position) {
            // Targets: page 0 rests x4 from the left; a middle page is centred at titleWidth/2 -
            // titleRunWidth/2 (row 300 and indicator 100 give 150 - 50 = 100); the last page sits
            // x4 in from the right edge.
            case 0:
                // 分组赛= 0
                titleLastLocation = (int) getDimensionFromResource(R.dimen.x4);
                verticalRun(titleValueAnimator, titleStartLocation, titleLastLocation, position);
                titleStartLocation = titleLastLocation;

                break;
            // Page 1 is the championship page when only two fragments exist, so both its offset
            // and the fragment it reloads depend on the fragment count.
            case 1:
                // 16强
                if(fragmentList.size()==2){
                    // 冠亚军
                    titleLastLocation = titleWidth - titleRunWidth - (int) getDimensionFromResource(R.dimen.x4);
                    verticalRun(titleValueAnimator, titleStartLocation, titleLastLocation, position);
                    titleStartLocation = titleLastLocation;
                    championshipFragment.updateData();
                } else {
                    titleLastLocation = titleWidth/2 - titleRunWidth/2;
                    verticalRun(titleValueAnimator, titleStartLocation, titleLastLocation, position);
                    titleStartLocation = titleLastLocation;
                    sweetSixteenFragment.updateData();
                }

                break;
            case 2:
                // 冠亚军
                titleLastLocation = titleWidth - titleRunWidth - (int) getDimensionFromResource(R.dimen.x4);
                verticalRun(titleValueAnimator, titleStartLocation, titleLastLocation, position);
                titleStartLocation = titleLastLocation;
                championshipFragment.updateData();
                break;
        }
    }

    /**
     * 选中文字变色
     */
    private void changeTagTxtColor(int position) {

        // The previously highlighted label is greyed before the new one is picked; this relies on
        // setFragments having set titleCurrent.
        titleCurrent.setTextColor(getColorFromResource(R.color.c989898));

        if(fragmentList.size()==2){
            titleCurrent = titleTextList2.get(position);
            titleCurrent.setTextColor(getColorFromResource(R.color.c282828));
        } else if(fragmentList.size()==3){
            titleCurrent = titleTextList1.get(position);
            titleCurrent.setTextColor(getColorFromResource(R.color.c282828));
        } else {
            // With neither two nor three pages, the same label is simply highlighted again.
            titleCurrent.setTextColor(getColorFromResource(R.color.c282828));
        }

    }

    /**
     * 水平平移动画
     * @param view
     * @param start
     * @param end
     */
    public void verticalRun(final View view,float start, float end,int position) {
        // Animates the view's translationX from start to end over 500 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setTarget(view);
        animator.setDuration(500).start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setTranslationX((float) animation.getAnimatedValue());
            }
        });
    }

    @BindingAdapter("bind:againstBg")
    public static void matchHeadImg(final ImageView imageView, String url) {
        // GlideHelper loads the url into a target; once the image is ready it is set, and the
        // blurring view of the latest bound screen is pointed at it and redrawn, so getViewBinding
        // must have run by then.
        GlideHelper.show(App.getInstance(), imageView, url, new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                imageView.setImageDrawable(resource);
                homeAgainstBinding.blurringviewCount.setBlurredView(imageView);
                homeAgainstBinding.blurringviewCount.invalidate();
            }
        });
    }

    /**
     * 加载数据
     * @param showType
     * @param activityId
     */
    private void setFragments(String showType, String activityId, final int currentItem) {

        // The group-stage page is added first, so page 0 is the group stage for every showType.
        groupFragment = new AgainsGroupStagesFragment();
        groupFragment.setActivityId(activityId);
        fragmentList.add(groupFragment);

        // showType 3 gives two pages (group, championship) and 4 gives three (group, sweet
        // sixteen, championship); any other value also yields two pages but sets no indicator,
        // current label or tab flags.
        if("3".equals(showType)) {

            titleValueAnimator = getViewBinding().ivOneTitle2;

            // Widths are read after layout: a runnable posted to the row measures it, then posts
            // another that measures the indicator and calls changeTag for the pager's current
            // page.
            getViewBinding().rlayOrder2.post(new Runnable() {
                @Override
                public void run() {
                    titleWidth = getViewBinding().rlayOrder2.getWidth();

                    getViewBinding().ivOneTitle2.post(new Runnable() {
                        @Override
                        public void run() {
                            titleRunWidth = getViewBinding().ivOneTitle2.getWidth();

                            changeTag(getViewBinding().vpAgainst.getCurrentItem());
                        }
                    });
                }
            });

            titleCurrent = getViewBinding().tvTitle2;


            orderXSG.set(false);
            orderXG.set(true);

        } else if ("4".equals(showType)) {

            titleValueAnimator = getViewBinding().ivOneTitle1;

            getViewBinding().rlayOrder1.post(new Runnable() {
                @Override
                public void run() {
                    titleWidth = getViewBinding().rlayOrder1.getWidth();

                    getViewBinding().ivOneTitle1.post(new Runnable() {
                        @Override
                        public void run() {
                            titleRunWidth = getViewBinding().ivOneTitle1.getWidth();


                            // This branch uses the parsed starting page, while the showType 3
                            // branch reads the pager's current item.
                            changeTag(currentItem);
                        }
                    });
                }
            });

            sweetSixteenFragment = new AgainstSweetSixteenFragment();
            sweetSixteenFragment.setActivityId(activityId);
            fragmentList.add(sweetSixteenFragment);
            titleCurrent = getViewBinding().tvTitle1;

            orderXSG.set(true);
            orderXG.set(false);

        }

        // The championship page is added last, so it is page 1 or page 2 depending on showType.
        championshipFragment = new AgainstChampionshipFragment();
        championshipFragment.setActivityId(activityId);
        fragmentList.add(championshipFragment);

    }

}
