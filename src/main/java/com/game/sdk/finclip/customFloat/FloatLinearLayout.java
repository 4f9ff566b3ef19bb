/*
 * A LinearLayout that the user can drag around the screen and that snaps to the nearer side edge
 * when released. onInterceptTouchEvent records the down point and takes over the gesture only
 * after the finger moves more than 20 pixels on either axis, so taps still reach child views.
 * onTouchEvent then passes each move to moveBy, which clamps the view inside the screen size
 * cached by initScreenSize. On release the view is offset to the left or right edge, isLeft and
 * savedTop are updated, and the listener gets true for left or false for right. onLayout reapplies
 * savedTop and the chosen edge after every layout pass.
 */
package com.game.sdk.finclip.customFloat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import game.sdk.app.miniapp.floatview.listener.FloatVisibilityListener;
import sdk.core.ScreenUtils;

public class FloatLinearLayout extends LinearLayout {

    //手势按下的坐标
    public float downX = 0;
    public float downY = 0;

    //控件靠左还是靠右
    public boolean isLeft = false;

    public int screenWidth = 0;
    public int screenHeight = 0;
    /**
     * Vertical offset added in onLayout; it starts at half the screen height and becomes getTop()
     * whenever a gesture ends.
     */
    public int savedTop = 0;

    public FloatVisibilityListener listener = null;

    public void setDirectListener(FloatVisibilityListener listener)
    {
        this.listener = listener;
    }

    public FloatLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScreenSize(context);
    }

    public FloatLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScreenSize(context);
    }

    //按下的时候记录下坐标，移动超过阈值时拦截事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Masking drops the pointer index bits, so multi-touch actions match the base action
        // constants.
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                // Example: down at (100,100), move to (115,125): dy is 25 > 20, so the gesture is
                // intercepted and later moves go to onTouchEvent.
                return Math.abs(ev.getX() - downX) > 20 || Math.abs(ev.getY() - downY) > 20;
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                moveBy(ev);
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // The current top is saved before snapping so the next layout pass keeps the
                // vertical position the user dragged to.
                savedTop = getTop();
                //通过判断触点靠近左边还是右边来让控件移动
                if ((int) ev.getRawX() > screenWidth / 2) {
                    isLeft = false;
                    int end = screenWidth - getRight(); //移动多少距离到最右边
                    offsetLeftAndRight(end);
                    this.invalidate();
                    listener.onVisibilityChanged(false);
                }else{
                    isLeft = true;
                    int end = -getLeft() ; //移动多少距离到最左边
                    offsetLeftAndRight(end);
                    this.invalidate();
                    listener.onVisibilityChanged(true);
                }

                return true;
            default:
                break;
        }

        // Returning true for every other action, ACTION_DOWN included, keeps this view as the
        // target for the rest of the gesture.
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // The offset is relative: it is added to the top the parent just assigned, so the view
        // ends at savedTop when the parent placed it at 0.
        offsetTopAndBottom(savedTop);
        if (isLeft) {
            offsetLeftAndRight(0);
        } else {
            int end = screenWidth - getRight(); //移动多少距离到最右边
            offsetLeftAndRight(end);
        }
    }

    //拖动移动
    public final void moveBy(MotionEvent ev) {
        // The view moves with the finger, so the finger's position relative to the down point acts
        // as the delta for this event only.
        float x = ev.getX() - downX;  //此次移动了多少距离
        float y = ev.getY() - downY;  //此次移动了多少距离

        // Example: left is 10 and x is -30, which would give -20, so the view is shifted by -10
        // instead and its left edge rests at 0.
        if (getLeft() + x < 0) {   //超过左边
            offsetLeftAndRight(-getLeft());
        } else if (getRight() + x > screenWidth) {  //超过右边
            offsetLeftAndRight(screenWidth - getRight());
        } else {  //没超过 正常移动
            offsetLeftAndRight((int) x);
        }

        if (getTop() + y < 0) {   //超过上边
            offsetTopAndBottom(-getTop());
        } else if (getBottom() + y > screenHeight) {  //超过底边
            offsetTopAndBottom(screenHeight - getBottom());
        } else {  //没超过 正常移动
            offsetTopAndBottom((int) y);
        }
    }

    /**
     * 初始化屏幕长宽
     *
     */
    public final void initScreenSize(Context context) {
        // Screen size is read once, when the view is constructed; both the drag clamping and the
        // snapping use it.
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);
        savedTop = screenHeight / 2;  //初始高度设为中点
    }

    public boolean isLeft() {
        return isLeft;
    }

}
