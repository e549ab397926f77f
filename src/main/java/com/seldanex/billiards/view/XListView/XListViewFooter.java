/*
 * Shows a hint text or a progress bar in an inflated content row, chosen by setState, and carries
 * XListView's pull distance as that row's bottom margin. The owning list reads and writes the
 * margin through getBottomMargin and setBottomMargin, and consults isShowFoot before a load may
 * start.
 */
package com.seldanex.billiards.view.XListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldanex.billiards.R;

/**
 * The "load more" row at the bottom of an XListView. Pulling the list up past its end stretches
 * the row's bottom margin.
 */
public class XListViewFooter extends LinearLayout {
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_LOADING = 2;

	private View mContentView;
	private View mProgressBar;
	private TextView mHintView;
	private boolean mShowFoot = true;

	public XListViewFooter(Context context) {
		super(context);
		initView(context);
	}

	public XListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		mContentView = LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
		// Inflated without a parent and added here, so the row's LayoutParams are LinearLayout
		// ones, which the margin methods cast to.
		addView(mContentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mProgressBar = mContentView.findViewById(R.id.xlistview_footer_progressbar);
		mHintView = (TextView) mContentView.findViewById(R.id.xlistview_footer_hint_textview);
		setState(STATE_NORMAL);
	}

	/**
	 * @param state STATE_NORMAL, STATE_READY or STATE_LOADING
	 */
	public void setState(int state) {
		if (state == STATE_LOADING) {
			// INVISIBLE rather than GONE keeps each view's space, so the row keeps its size as the
			// hint and the bar swap.
			mHintView.setVisibility(View.INVISIBLE);
			mProgressBar.setVisibility(View.VISIBLE);
		} else {
			mProgressBar.setVisibility(View.INVISIBLE);
			mHintView.setVisibility(View.VISIBLE);
			// Any value other than STATE_LOADING or STATE_READY shows the normal hint.
			mHintView.setText(state == STATE_READY ? R.string.xlistview_footer_hint_ready
					: R.string.xlistview_footer_hint_normal);
		}
	}

	/**
	 * Heights below 0 count as 0.
	 */
	public void setBottomMargin(int height) {
		if (height < 0)
			height = 0;
		LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
		lp.bottomMargin = height;
		// setLayoutParams asks for a new layout, so the changed margin shows on screen.
		mContentView.setLayoutParams(lp);
	}

	public int getBottomMargin() {
		LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
		return lp.bottomMargin;
	}

	/**
	 * false hides the row and leaves it no height; nothing can then be loaded through it.
	 */
	public void setShowFoot(boolean showFoot) {
		mShowFoot = showFoot;
		mContentView.setVisibility(showFoot ? View.VISIBLE : View.GONE);
	}

	public boolean isShowFoot() {
		return mShowFoot;
	}
}
