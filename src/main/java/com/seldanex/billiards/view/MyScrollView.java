/*
 * Lets a ScrollView drag-resize a header LinearLayout between a collapsed height and its full
 * height, then snap it to one of the two when the finger lifts. setLay_header must run first: it
 * records the header and the collapsed titleHeight, and reads the full height from the header's
 * current LayoutParams. onInterceptTouchEvent decides whether a vertical move is taken away from
 * children. onTouchEvent applies the dragged height, reports it to MoveListener, and on ACTION_UP
 * snaps it and stores the result in currHeight, which both handlers read.
 */
package com.seldanex.billiards.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.seldanex.billiards.logger.LogUtil;

/**
 * 拖动时伸缩头部lay_header高度的ScrollView
 */

public class MyScrollView extends ScrollView {
    private static final String TAG = "MyScrollView";

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayout getLay_header() {
        return lay_header;
    }

    /**
     * The header's parent must use LinearLayout.LayoutParams or the cast throws; the height found
     * here becomes both the full height and the starting currHeight.
     */
    public void setLay_header(LinearLayout lay_header, int titleHeight) {
        this.lay_header = lay_header;
        this.titleHeight = titleHeight;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)lay_header.getLayoutParams();
        currHeight = height = params.height;
    }

    private LinearLayout lay_header;
    int titleHeight = 0;
    int height = 0;
    /**
     * Header height as of the last setLay_header or finger lift; it is not updated during a drag,
     * so each move is measured from it.
     */
    int currHeight = 0;
    /**
     * Y of the last ACTION_DOWN; moves are offsets from this point, not from the previous move
     * event.
     */
    float lastY = 0;
    float currY = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean flag = false;
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                int temp = (int)ev.getY();
                // A positive move means the finger went down and the header would grow; a negative
                // one means it went up and the header would shrink.
                int move = temp - (int)lastY;
                LogUtil.e(TAG, "move1:" + move + "height:" + height);
                // Takes the gesture from children when the finger goes down while currHeight is
                // below height and not equal to titleHeight; the next test does the same for
                // upward moves while currHeight is above titleHeight and not equal to height.
                if (move >= 0 && currHeight < height && currHeight != titleHeight) {
                    LogUtil.e(TAG, "拦截");
                    return true;
                }

                if (move < 0 && currHeight > titleHeight && currHeight != height) {
                    LogUtil.e(TAG, "拦截");
                    return true;
                }
                break;

            default:
                break;
        }
        flag = super.onInterceptTouchEvent(ev);
        return flag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Any exception during resizing is printed and the event still goes to super, so scrolling
        // carries on.
        try {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    currY = ev.getY();
                    int temp = (int)(currY - lastY);
                    // The new header height is the height at the last lift plus the total drag
                    // since ACTION_DOWN, e.g. currHeight 100 plus a 60 px drag gives 160.
                    int move = currHeight + temp;

                    LogUtil.e(TAG, "move1:" + move + "height:" + height);
                    // Applied only from titleHeight up to but not including height; outside that
                    // range the header keeps the last height that was applied.
                    if (move < height && move >= titleHeight) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, move);
                        lay_header.setLayoutParams(params);
                        LogUtil.e(TAG, "move2:" + move + "height:" + height);
                        // The listener receives the new height and the full height after each
                        // applied step.
                        moveListener.onMove(move, height);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // 手指抬起，判断lay_header的尺寸，是否需要做自动伸缩
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)lay_header.getLayoutParams();
                    currHeight = params.height;
                    // Snaps to the nearer end measured against half the full height: with height
                    // 400 and titleHeight 100, a header at 180 snaps to 100 and one at 250 snaps
                    // to 400.
                    if (currHeight < (height / 2)) {
                        currHeight = titleHeight;
                        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, titleHeight);
                        lay_header.setLayoutParams(params);
                    } else if (currHeight >= (height / 2)) {
                        currHeight = height;
                        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, currHeight);
                        lay_header.setLayoutParams(params);
                    }
                    lay_header.setLayoutParams(params);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.onTouchEvent(ev);
    }

    /**
     * Callback for header height changes during a drag.
     */
    public interface MoveListener {

        public void onMove(int move, int allHeight);

        public void onMoveComplate(int move);

    }

    private MoveListener moveListener;

    public MoveListener getMoveListener() {
        return moveListener;
    }

    public void setMoveListener(MoveListener moveListener) {
        this.moveListener = moveListener;
    }

}
