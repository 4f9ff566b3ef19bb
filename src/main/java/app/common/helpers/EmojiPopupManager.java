/*
 * Shows and hides a single ReplyEmojiView popup next to an anchor view, through a lazily created
 * shared manager. showEmojiPopup passes the reply data to the view and measures its content. It
 * then calls calculatePopupLocation, which decides whether the popup goes above or below the
 * anchor and stores that choice in showAbove. The choice is handed to the view before it is shown
 * at the computed height. showAbove is shared instance state, so it only reflects the most recent
 * calculatePopupLocation call.
 */
package app.common.helpers;

import android.view.View;

import com.dalsalor.yiyuan.bean.chart.MoreOperationBean;
import com.dalsalor.yiyuan.bean.chart.emoji.PostReplyEmojiBean;
import com.dalsalor.yiyuan.main.chat.view.ReplyEmojiView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.analytics.AppConstants;
import app.core.main.ui.chat.listener.MoreClickListener;

/**
 * 表情弹窗管理器
 * 负责管理表情弹窗的显示和隐藏：
 * 控制表情选项弹窗的显示；
 * 管理弹窗 UI（显示 / 隐藏、位置调整）；
 */
public class EmojiPopupManager {
    
    public ReplyEmojiView emojiView = null;
    /**
     * Double-checked locking; volatile makes a fully constructed instance visible to other
     * threads.
     */
    public static volatile EmojiPopupManager instance;
    public boolean showAbove = false; // 弹窗是否显示在锚点上方
    
    public EmojiPopupManager() {
        emojiView = new ReplyEmojiView(AppSettings.getContext());
    }
    
    /**
     * 获取 EmojiPopupManager 实例
     * @return EmojiPopupManager 实例
     */
    public static EmojiPopupManager getInstance() {
        if (instance == null) {
            synchronized (EmojiPopupManager.class) {
                if (instance == null) {
                    instance = new EmojiPopupManager();
                }
            }
        }
        return instance;
    }

    /**
     * 计算弹窗位置
     * @param x 锚点视图
     * @param y 弹窗内容视图
     * @param verticalOffset 垂直偏移
     * @return 弹窗位置的x和y坐标
     */
    public final int[] calculatePopupLocation(View x, View y, int verticalOffset) {
        int[] location = new int[2];
        int[] datas = new int[2];
        //获取当前结点在屏幕上的坐标
        x.getLocationOnScreen(datas);
        // Zero specs are UNSPECIFIED, so the content reports its natural size even before it has
        // been laid out.
        y.measure(0, 0);

        final int contentHeight = y.getMeasuredHeight();
        final int contentWidth = y.getMeasuredWidth();
        final int anchorHeight = x.getMeasuredHeight();

        // Above is chosen when the anchor's top on screen lies lower than AppConstants.topOffset
        // plus the popup height; e.g. with topOffset 100 and offset 702 px, an anchor at y 900
        // opens above (900 > 802) and one at y 500 opens below.
        boolean isShowAbove = (datas[1]  > (AppConstants.topOffset + verticalOffset));

        showAbove = isShowAbove; // 设置全局showAbove变量

        // Above: the popup's top sits verticalOffset pixels over the anchor's top. Below: it
        // starts at the anchor's bottom edge, using its measured height.
        if (isShowAbove) {
            location[0] = datas[0] - DensityUtils.dp2px(8, y.getContext());
            location[1] = datas[1] - verticalOffset;
        } else {
            location[0] = datas[0] - DensityUtils.dp2px(8, y.getContext());
            location[1] = datas[1] + anchorHeight;
        }
        return location;
    }

    /**
     * 调起弹窗
     *
     * @param replayBean  当前回复对象
     * @param parent      父视图
     * @param isCardFooter 是否是卡片底部
     */
    public void showEmojiPopup(MoreOperationBean replayBean, PostReplyEmojiBean item, View parent, boolean isCardFooter, MoreClickListener onMoreClickListener) {
        if (emojiView != null) {
            // A fixed 234 dp is the height used for placement, not the measured content height.
            int height = DensityUtils.dp2px(234, AppSettings.getContext());
            emojiView.show(replayBean, item, onMoreClickListener);
            emojiView.dismiss();

            // 计算弹窗位置
            int[] location = calculatePopupLocation(parent, emojiView.getContentView().getRootView(), height);

            int xOffset = DensityUtils.dp2px(16, emojiView.getContext());
            // The x position comes from these fixed offsets (16 dp, or 54 dp for card footers),
            // not from location[0].
            if(isCardFooter){
                xOffset = DensityUtils.dp2px(54, emojiView.getContext());
            }
            // Must run after calculatePopupLocation, which sets showAbove.
            emojiView.setPopupPosition(showAbove, isCardFooter, parent);
            // Gravity 0 means the offsets are measured from the window's top-left corner.
            emojiView.showAtLocation(parent, 0, xOffset, location[1]);
            VdsAgent.showAtLocation(emojiView, parent, 0, xOffset, location[1]);
        }
    }


    public void dismiss() {
        if (emojiView != null) {
            emojiView.dismiss();
        }
    }
}
