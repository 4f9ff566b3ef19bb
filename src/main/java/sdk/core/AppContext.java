/*
 * Keeps one process-wide Context in a static field; init stores the application Context of
 * whatever Context it is given, so it never stores the Activity passed in by the caller.
 */
package sdk.core;

import android.app.Application;
import android.content.Context;

/**
 * 应用上下文管理类
 * 提供全局Application级别的Context访问能力
 */
public class AppContext {


    public static Context appContext;

    /**
     * 初始化应用上下文
     *
     * @param context 应用程序的Context
     */
    public static void init(Context context) {
        // 保存Application级别的Context
        appContext = context.getApplicationContext();
    }

    public static void initApplication(Application application) {
    }

    /**
     * 获取全局Context
     * 注意：如果需要Activity相关的功能（如UI操作、Intent跳转等），
     * 请使用Activity的Context，而不是此方法返回的Application Context
     *
     * @return 应用程序的Context，如果未初始化则返回null
     */
    public static Context getAppContext() {
        return appContext;
    }
}
