/*
 * Tracks the soft keyboard by measuring how much of the window the visible display frame leaves
 * uncovered. It makes room for the keyboard by padding views instead of letting the window resize.
 * A single static instance holds one global-layout listener on the activity's content view:
 * register or registerOnHome attach it, and unregister or resetPagePadding detach it. In the
 * mini-app home activity each page's web layout is padded; elsewhere the content's first child is.
 * A gap no larger than the navigation plus status bar heights counts as no keyboard.
 */
package app.webview;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.syvonix.lib.applet.network.okhttp.DensityUtils;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.modules.log.FLog;
import com.syvonix.lib.applet.page.PageCore;
import com.syvonix.lib.applet.page.PageView;

import com.syvonix.lib.applet.main.PageManager;

public class KeyboardHelper {

    /**
     * Shared by all activities; register creates it lazily and reuses it afterwards.
     */
    public static KeyboardHelper instance;
    public static final String TAG = "a";
    /**
     * Set on each init and used by the density helpers to read bar heights.
     */
    public static Application application;
    /**
     * Cached navigation bar height that is subtracted from keyboard measurements;
     * computeKeyboardHeight maintains it.
     */
    public static int navBarHeight = 0;

    public View contentView;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public boolean registered = false;

    /**
     * Creates the instance on first use and attaches a listener while registered is false; init
     * replaces any earlier listener.
     */
    public static void register(Activity activity) {
        if (instance == null) {
            instance = new KeyboardHelper();
        }
        if (!instance.registered) {
            instance.init(activity);
        }
    }

    /**
     * Detaches the listener, then sets the bottom padding of every page's web layout back to 0.
     * Each child of the page layout is cast to PageView, and pages without a current PageCore are
     * left as they are.
     */
    public static void resetPagePadding(FinAppHomeActivity activity) {
        if (instance != null) {
            instance.unregister();// 取消监听

            PageManager pageManager = activity.finAppletContainer.getPageManager();
            if (pageManager != null) {
                ViewGroup pageLayout = pageManager.getPageLayout();
                final int count = pageLayout.getChildCount();
                for (int i = 0; i < count; i++) {
                    PageView pageView = (PageView) pageLayout.getChildAt(i);
                    if (null != pageView) {
                        PageCore pageCore = pageView.getCurrentPageCore();
                        if (null != pageCore) {
                            View webLayout = pageCore.htmlWebLayout;
                            webLayout.setPadding(webLayout.getPaddingLeft(),
                                    webLayout.getPaddingTop(),
                                    webLayout.getPaddingRight(),
                                    0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only re-attaches an existing instance; it does nothing before register has created one.
     */
    public static void registerOnHome(FinAppHomeActivity activity) {
        if (instance != null && !instance.registered) {
            instance.init(activity);
        }
    }

    public static void toggleSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Shows the keyboard forcibly if it is hidden, or hides it if it was shown implicitly.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public final void init(Activity activity) {
        application = activity.getApplication();
        registerLayoutListener(activity);
    }

    public void unregister() {
        FLog.d(TAG, "unregister");
        if (contentView != null && layoutListener != null) {
            ViewTreeObserver observer = contentView.getViewTreeObserver();
            observer.removeOnGlobalLayoutListener(layoutListener);
            contentView = null;
            layoutListener = null;
        }
        registered = false;
    }

    public final void registerLayoutListener(Activity activity) {
        // Removing the previous listener first keeps at most one listener attached.
        if (layoutListener != null) unregister();
        Window window = activity.getWindow();
        // Clears the adjust-resize bit so the window is not resized for the keyboard; the padding
        // applied below makes room instead.
        window.setSoftInputMode(window.getAttributes().softInputMode & ~WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        FrameLayout content = (FrameLayout) window.findViewById(android.R.id.content);
        View child = content.getChildAt(0);
        // Captured once, so the non-home padding is always the keyboard height plus this value and
        // never builds up across changes.
        final int originalPaddingBottom = child.getPaddingBottom();
        // A single-element array lets the anonymous listener update the last seen height. Seeding
        // it with the current height means the first callback acts only on a real change.
        final int[] lastInvisibleHeight = new int[]{this.getContentViewInvisibleHeight(window)};
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int invisibleHeight = getContentViewInvisibleHeight(window);
                if (lastInvisibleHeight[0] != invisibleHeight) {
                    int keyboardHeight = computeKeyboardHeight(window);

                    // 手动调整首页键盘
                    if (activity instanceof FinAppHomeActivity) {
                        PageManager pageManager = ((FinAppHomeActivity) activity).finAppletContainer.getPageManager();
                        if (pageManager != null) {
                            final ViewGroup pageLayout = pageManager.getPageLayout();
                            final int count = pageLayout.getChildCount();
                            for (int i = 0; i < count; i++) {
                                PageView pageView = (PageView) pageLayout.getChildAt(i);
                                if (null != pageView) {
                                    PageCore pageCore = pageView.getCurrentPageCore();
                                    if (null != pageCore) {
                                        int[] location = new int[2];
                                        pageView.getLocationInWindow(location);
                                        // 屏幕上pageView的bottom
                                        int pageViewBottom = location[1] + pageView.getMeasuredHeight();
                                        pageCore.getLocationInWindow(location);
                                        // 屏幕上pageView与内部webView的差距
                                        int pageCoreDifTop = pageViewBottom - (pageCore.getMeasuredHeight() + location[1]);

                                        int bottomPadding = Math.max(keyboardHeight - (pageCoreDifTop), 0);

                                        View webLayout = pageCore.htmlWebLayout;
                                        webLayout.setPadding(webLayout.getPaddingLeft(),
                                            webLayout.getPaddingTop(),
                                            webLayout.getPaddingRight(),
                                            bottomPadding);
                                    }
                                }
                            }
                        }
                    } else {
                        child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), keyboardHeight + originalPaddingBottom);
                    }
                    // Stored only after the padding is applied, so the same height on later layout
                    // passes is ignored.
                    lastInvisibleHeight[0] = invisibleHeight;
                }
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        // Kept so unregister can remove the listener from this same view's observer.
        contentView = content;
    }

    /**
     * Returns the gap between the content view's bottom and the visible frame's bottom, or 0 when
     * the gap does not exceed the navigation plus status bar heights. A missing content view also
     * gives 0. Example: with bars of 48 and 24, a gap of 60 gives 0 and a gap of 800 gives 800.
     */
    public final int getContentViewInvisibleHeight(Window window) {
        View content = window.findViewById(android.R.id.content);
        if (content == null) {
            return 0;
        } else {
            Rect frame = new Rect();
            content.getWindowVisibleDisplayFrame(frame);
            Log.d("KeyboardUtils", "getContentViewInvisibleHeight: " + (content.getBottom() - frame.bottom));
            int invisibleHeight = Math.abs(content.getBottom() - frame.bottom);
            return invisibleHeight > DensityUtils.getNavigationBarHeight(application) + DensityUtils.getStatusBarHeight(application) ? invisibleHeight : 0;
        }
    }

    /**
     * Measures the same gap on the decor view. Above the bar threshold it returns the gap minus
     * the cached navBarHeight, e.g. 900 − 48 = 852. At or below the threshold the gap becomes the
     * new navBarHeight and 0 is returned. navBarHeight is seeded from the density helper only
     * while it is 0 and a navigation bar view is found.
     */
    public final int computeKeyboardHeight(Window window) {
        int navigationBarHeight = DensityUtils.getNavigationBarHeight(application);
        if (navBarHeight == 0 && hasNavigationBar(window)) {
            navBarHeight = navigationBarHeight;
        }

        View decorView = window.getDecorView();
        Rect frame = new Rect();
        decorView.getWindowVisibleDisplayFrame(frame);
        int invisibleHeight = Math.abs(decorView.getBottom() - frame.bottom);
        if (invisibleHeight > navigationBarHeight + DensityUtils.getStatusBarHeight(application)) {
            return invisibleHeight - navBarHeight;
        } else {
            navBarHeight = invisibleHeight;
            return 0;
        }
    }

    /**
     * Reports whether any decor child has a resource id whose entry name is
     * navigationBarBackground; children without an id are skipped.
     */
    public static boolean hasNavigationBar(Window window) {
        boolean found = false;
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        if (decorView != null) {
            int i = 0;

            while (i < decorView.getChildCount()) {
                decorView.getChildAt(i).getContext().getPackageName();
                if (decorView.getChildAt(i).getId() != -1
                        && "navigationBarBackground".equals(decorView.getContext().getResources().getResourceEntryName(decorView.getChildAt(i).getId()))) {
                    found = true;
                    break;
                }

                ++i;
            }
        }

        return found;
    }
}
