package sdk.core;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

/**
 * 资源工具类
 */
public class ResourceUtils {

    /**
     * 获取颜色资源Id
     * @param context 活动
     * @param colorId 颜色资源名
     * @return 颜色资源Id
     */
    public static int getColorId(Context context, String colorId) {
        return getResourceId(context, "color", colorId);
    }

    /**
     * A null context gives 0. An unknown color name gives id 0, and getColor then throws
     * Resources.NotFoundException.
     */
    public static int getColorValue(Context context, String colorId) {
        if (context == null) {
            return 0;
        }
        int colorid = getColorId(context, colorId);
        return context.getResources().getColor(colorid);
    }

    /**
     * 获取资源Id
     * @param context 活动
     * @param typeName typeName string/anim/...
     * @param resName 资源名
     * @return 资源Id
     */
    public static int getResourceId(Context context, String typeName, String resName) {
        // An empty name or type returns 0 without a lookup. 0 is never a valid resource id, so
        // callers can test for it.
        if (TextUtils.isEmpty(resName) || TextUtils.isEmpty(typeName)) {
            return 0;
        }
        int resId = 0;
        // A null context throws here, outside the try.
        String packageName = context.getPackageName();
        try {
            Resources resources = context.getResources();
            if (resources != null) {
                // Looks names up in the app's own package, so the resources must exist in the host
                // app. A name that is not found gives 0.
                resId = resources.getIdentifier(resName, typeName, packageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resId;
    }

    /**
     * 获取布局资源Id
     * @param context 活动
     * @param resName 布局名
     * @return 布局id
     */
    public static int getLayoutId(Context context, String resName) {
        return getResourceId(context, "layout", resName);
    }
}
