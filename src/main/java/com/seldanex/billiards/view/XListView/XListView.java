/*
 * Extends ListView with its own header and footer rows whose size follows raw finger movement in
 * onTouchEvent, before each event is passed on to the list. The header's height is held in
 * mHeaderHeight and applied through setHeaderHeight; the footer's pull is held as its bottom
 * margin. On release, a refresh or load starts when the pull passed its threshold, and a
 * ValueAnimator eases the row back. mPullRefreshing and mPullLoading block a second start until
 * stopRefresh or stopLoadMore clears them.
 */
package com.seldanex.billiards.view.XListView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;
import android.widget.TextView;

import com.seldanex.billiards.R;

/**
 * ListView with pull-to-refresh and load-more. Pulling down at the top opens the header; released
 * past the header's full height it refreshes. Pulling up at the end stretches the footer; released
 * past PULL_LOAD_MORE_DELTA, or on a tap of the footer, it loads more. The listener is told, and
 * the owner ends each with stopRefresh or stopLoadMore.
 */
public class XListView extends ListView {

	/**
	 * Length in ms of the ease-back animation.
	 */
	private final static int SCROLL_DURATION = 400;
	// Pull-up distance in px past which releasing loads more.
	private final static int PULL_LOAD_MORE_DELTA = 50;
	// The finger moves this many times farther than the header or footer stretches.
	private final static float OFFSET_RADIO = 1.8f;

	/**
	 * -1 means no finger position is tracked; onTouchEvent takes the first raw Y it sees then,
	 * which covers a gesture whose down event was not seen here.
	 */
	private float mLastY = -1;
	// Brings the header or the footer back after a pull.
	private ValueAnimator mScrollBack;

	/**
	 * Optional; with none set, refresh and load-more still change state but nobody is told.
	 */
	private IXListViewListener mListViewListener;

	private XListViewHeader mHeaderView;
	private TextView mHeaderTimeView;
	// Full height of the header's content.
	private int mHeaderViewHeight;
	// Height last given to the header; its laid-out height lags until the next layout pass.
	private int mHeaderHeight;
	private boolean mEnablePullRefresh = true;
	/**
	 * True from startRefresh until stopRefresh; while set, the header is held open at full height
	 * and pulls leave its state alone.
	 */
	private boolean mPullRefreshing = false;

	private XListViewFooter mFooterView;
	/**
	 * Off until the owner calls setPullLoadEnable(true).
	 */
	private boolean mEnablePullLoad;
	/**
	 * True from startLoadMore until stopLoadMore; canLoadMore refuses another load meanwhile.
	 */
	private boolean mPullLoading;

	public XListView(Context context) {
		super(context);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		mHeaderView = new XListViewHeader(context);
		mHeaderTimeView = (TextView) mHeaderView.findViewById(R.id.xlistview_header_time);
		// The header's only child is its content, kept at height 0 in the list; measured on its
		// own it gives the full height.
		View headerContent = mHeaderView.getChildAt(0);
		headerContent.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		mHeaderViewHeight = headerContent.getMeasuredHeight();
		// The header becomes position 0 and the footer the last position, which is what the
		// getFirstVisiblePosition and getLastVisiblePosition tests in onTouchEvent rely on.
		addHeaderView(mHeaderView);

		mFooterView = new XListViewFooter(context);
		// A tap on the footer goes through the same canLoadMore check as a pull.
		mFooterView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(mFooterView);
		setPullLoadEnable(false);
	}

	/**
	 * While disabled the header's content is hidden and a pull does not refresh.
	 */
	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		mHeaderView.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * Shows or hides the footer; while hidden nothing is loaded.
	 */
	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		mFooterView.setShowFoot(enable);
		if (enable) {
			// Turning loading on always shows the normal hint.
			mFooterView.setState(XListViewFooter.STATE_NORMAL);
		}
	}

	/**
	 * Opens the header and refreshes as if the list had been pulled.
	 */
	public void autoRefresh() {
		// An ease-back still running would otherwise overwrite the height set here.
		stopScrollBack();
		if (mEnablePullRefresh) {
			// With pull-refresh off the header stays closed, yet startRefresh still runs and calls
			// onRefresh.
			setHeaderHeight(mHeaderViewHeight);
		}
		startRefresh();
	}

	public void stopRefresh() {
		if (mPullRefreshing) {
			mPullRefreshing = false;
			mHeaderView.setState(XListViewHeader.STATE_NORMAL);
			// Animates the header back to 0, as mPullRefreshing is now false.
			resetHeaderHeight();
		}
	}

	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			mFooterView.setState(XListViewFooter.STATE_NORMAL);
		}
	}

	/**
	 * Shows the time of the last refresh in the header.
	 */
	public void setRefreshTime(String time) {
		mHeaderTimeView.setText(time);
	}

	public XListViewFooter getmFooterView() {
		return mFooterView;
	}

	public void setXListViewListener(IXListViewListener l) {
		mListViewListener = l;
	}

	/**
	 * Stretches the header by delta px (negative shrinks it), and shows whether letting go now
	 * would refresh.
	 */
	public void updateHeaderHeight(float delta) {
		// Example: a header at 40 px and a delta of 10 gives 50; a result below 0 becomes 0 in
		// setHeaderHeight.
		setHeaderHeight((int) delta + mHeaderHeight);
		if (mEnablePullRefresh && !mPullRefreshing) {
			// Ready only once pulled past full height: with 60 px of content, 61 px is ready and
			// 60 is not.
			if (mHeaderHeight > mHeaderViewHeight) {
				mHeaderView.setState(XListViewHeader.STATE_READY);
			} else {
				mHeaderView.setState(XListViewHeader.STATE_NORMAL);
			}
		}
	}

	/**
	 * Stretches the footer by delta px (negative shrinks it), and shows whether letting go now
	 * would load more.
	 */
	public void updateFooterHeight(float delta) {
		// The footer's bottom margin is the pull distance: a margin of 45 plus a delta of 10 gives
		// 55, above PULL_LOAD_MORE_DELTA, so the hint reads ready.
		int height = mFooterView.getBottomMargin() + (int) delta;
		// While a load runs or loading is off the state is left as is, but the footer still
		// stretches.
		if (canLoadMore()) {
			if (height > PULL_LOAD_MORE_DELTA) {
				mFooterView.setState(XListViewFooter.STATE_READY);
			} else {
				mFooterView.setState(XListViewFooter.STATE_NORMAL);
			}
		}
		mFooterView.setBottomMargin(height);
	}

	private void setHeaderHeight(int height) {
		mHeaderHeight = height < 0 ? 0 : height;
		mHeaderView.setVisiableHeight(mHeaderHeight);
	}

	/**
	 * Closes the header, or while refreshing brings it back to its full height.
	 */
	private void resetHeaderHeight() {
		int height = mHeaderHeight;
		if (height == 0)
			return;
		// While refreshing, a header at or below full height is left where it is; only an
		// over-pull shrinks back to full height.
		if (mPullRefreshing && height <= mHeaderViewHeight)
			return;
		int finalHeight = mPullRefreshing ? mHeaderViewHeight : 0;
		scrollBack(height, finalHeight, new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setHeaderHeight((Integer) animation.getAnimatedValue());
			}
		});
	}

	private void resetFooterHeight() {
		int bottomMargin = mFooterView.getBottomMargin();
		if (bottomMargin > 0) {
			scrollBack(bottomMargin, 0, new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					mFooterView.setBottomMargin((Integer) animation.getAnimatedValue());
				}
			});
		}
	}

	private void scrollBack(int from, int to, ValueAnimator.AnimatorUpdateListener listener) {
		// Cancels any running ease-back first, so mScrollBack always holds the newest one and two
		// animations never fight over a height.
		stopScrollBack();
		mScrollBack = ValueAnimator.ofInt(from, to);
		mScrollBack.setDuration(SCROLL_DURATION);
		mScrollBack.setInterpolator(new DecelerateInterpolator());
		mScrollBack.addUpdateListener(listener);
		mScrollBack.start();
	}

	private void stopScrollBack() {
		if (mScrollBack != null) {
			mScrollBack.cancel();
			mScrollBack = null;
		}
	}

	private void startRefresh() {
		mPullRefreshing = true;
		mHeaderView.setState(XListViewHeader.STATE_REFRESHING);
		if (mListViewListener != null) {
			mListViewListener.onRefresh();
		}
	}

	private boolean canLoadMore() {
		return mEnablePullLoad && mFooterView.isShowFoot() && !mPullLoading;
	}

	private void startLoadMore() {
		if (!canLoadMore())
			return;
		mPullLoading = true;
		mFooterView.setState(XListViewFooter.STATE_LOADING);
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			// A new pull takes over from a header or footer still going back.
			stopScrollBack();
			break;
		case MotionEvent.ACTION_MOVE:
			final float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// Only at the top; once the header is open, moves either way resize it, while an
			// upward move on a closed header scrolls the list. Example: a 36 px finger move opens
			// the header 20 px.
			if (getFirstVisiblePosition() == 0 && (mHeaderHeight > 0 || deltaY > 0)) {
				updateHeaderHeight(deltaY / OFFSET_RADIO);
			} else if (getLastVisiblePosition() == getCount() - 1
					&& (mFooterView.getBottomMargin() > 0 || deltaY < 0)) {
				updateFooterHeight(-deltaY / OFFSET_RADIO);
			}
			break;
		default:
			// Finger lifted or the gesture cancelled.
			mLastY = -1;
			// Tested before the footer, so a list showing both ends with an open header settles
			// the header.
			if (getFirstVisiblePosition() == 0 && mHeaderHeight > 0) {
				if (mEnablePullRefresh && !mPullRefreshing && mHeaderHeight > mHeaderViewHeight) {
					startRefresh();
				}
				// Runs whether or not a refresh started: the header closes, or settles at full
				// height while refreshing.
				resetHeaderHeight();
			} else if (getLastVisiblePosition() == getCount() - 1) {
				// Reads the margin before it eases back, so the distance at release decides.
				if (mFooterView.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
					startLoadMore();
				}
				resetFooterHeight();
			}
			break;
		}
		// The list still gets every event, so it scrolls and handles taps as usual.
		return super.onTouchEvent(ev);
	}

	/**
	 * Told when the list is pulled to refresh or asked to load more.
	 */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
