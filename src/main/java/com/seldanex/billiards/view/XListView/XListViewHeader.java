/*
 * Header of a pull-to-refresh list whose visible height is set by the caller while the user drags.
 * The inflated content sits in a container that starts at height 0 and is bottom-aligned, so
 * growing its height reveals the content from the bottom up. setState switches between normal,
 * ready and refreshing. It swaps the icon and hint text and plays an arrow flip or a continuous
 * spin, comparing the new state with the stored one to pick the transition.
 */
package com.seldanex.billiards.view.XListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.logger.LogUtil;

public class XListViewHeader extends LinearLayout {
	private LinearLayout mContainer;
	private ImageView mArrowImageView;
	private ImageView mProgressBar;
	private TextView mHintTextView;
	private Context context;
	private Animation animation;
	private View view;

	private int mState = STATE_NORMAL;

	private Animation mRotateUpAnim;
	private Animation mRotateDownAnim;

	private final int ROTATE_ANIM_DURATION = 180;

	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_REFRESHING = 2;

	public XListViewHeader(Context context) {
		super(context);
		initView(context);
	}

	public XListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		// 初始情况，设置下拉刷新view高度为0
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT,0);
		mContainer = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.xlistview_header, null);
		addView(mContainer, lp);
		setGravity(Gravity.BOTTOM);

		// These lookups find the views because the inflated container was added as a child just
		// above.
		mArrowImageView = (ImageView) findViewById(R.id.xlistview_header_arrow);
		mHintTextView = (TextView) findViewById(R.id.xlistview_header_hint_textview);
		mProgressBar = (ImageView) findViewById(R.id.xlistview_header_progressbar);
		animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(1000L);
		animation.setStartOffset(0L);
		// The spin takes 1000 ms per turn and repeats 1000 times, so it runs through the whole
		// refresh until clearAnimation stops it.
		animation.setRepeatCount(1000);
		animation.setInterpolator(new LinearInterpolator());
		// 箭头向上动画
		mRotateUpAnim = new RotateAnimation(0.0f, -180.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		mRotateUpAnim.setDuration(ROTATE_ANIM_DURATION);
		// FillAfter keeps the arrow at its end angle after the flip instead of jumping back.
		mRotateUpAnim.setFillAfter(true);
		// 箭头向下动画
		mRotateDownAnim = new RotateAnimation(-180.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		mRotateDownAnim.setDuration(ROTATE_ANIM_DURATION);
		mRotateDownAnim.setFillAfter(true);
	}

	/**
	 * 设置刷新状态
	 * @param state
	 *            STATE_NORMAL、STATE_READY、STATE_REFRESHING
	 */
	public void setState(int state) {
		// 状态不变直接返回
		if (state == mState) {
			return;
		}
		// Common setup comes first: refreshing shows the spinner image and starts the spin, while
		// every other state stops any animation and restores the arrow image and normal hint.
		if (state == STATE_REFRESHING) {
			mProgressBar.setVisibility(View.VISIBLE);
			mProgressBar.setImageDrawable(getResources().getDrawable(
					R.drawable.public_refesh_circle));
			LogUtil.i("sh.System.out", "------------");
			mProgressBar.startAnimation(animation);
			LogUtil.i("sh.System.out", "------------");
		} else {
			mProgressBar.setVisibility(View.VISIBLE);
			mProgressBar.clearAnimation();
			mProgressBar.setImageDrawable(getResources().getDrawable(
					R.drawable.public_refesh_bottom));
			mHintTextView.setText(R.string.xlistview_header_hint_normal);
		}
		switch (state) {
		// 正常状态
		case STATE_NORMAL:
			// Flips the arrow back down only when leaving the ready state; coming from refreshing,
			// the arrow just appears unrotated.
			if (mState == STATE_READY) {
				mProgressBar.startAnimation(mRotateDownAnim);
			}
			if (mState == STATE_REFRESHING) {

			}
			break;
		// 准备刷新状态
		case STATE_READY:
			if (mState != STATE_READY) {
				mProgressBar.clearAnimation();
				mProgressBar.startAnimation(mRotateUpAnim);
			}
			break;
		// 正在刷新状态
		case STATE_REFRESHING:
			mHintTextView.setText(R.string.xlistview_header_hint_loading);
			break;
		default:
		}
		// Stored last because the switch above compares against the previous state.
		mState = state;
	}

	/**
	 * 设置header可视区域高度
	 * @param height
	 */
	public void setVisiableHeight(int height) {
		// Negative heights clamp to 0.
		if (height < 0)
			height = 0;
		LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
		lp.height = height;
		mContainer.setLayoutParams(lp);
	}

	/**
	 * 获取可视区域该view的高度
	 */
	public int getVisiableHeight() {
		// Returns the laid-out height, which can lag behind a value just passed to
		// setVisiableHeight until the next layout pass.
		return mContainer.getHeight();
	}

}
