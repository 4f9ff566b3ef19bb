/*
 * Collects static helpers: pay-parameter validation that reports the first blank field through
 * logs and ToastUtil toasts, cache directory resolution with a fallback to the external storage
 * root, a blank-string test the other checks share, and a foreground check via ActivityManager.
 */
package sdk.core;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class SdkUtil {
    /**
     * 检测支付参数信息
     *
     * @param ctx Context
     * @return boolean
     */
    public static boolean checkPayParams(Context ctx, String roleid, String money,
                                         String serverid, String productname, String productdesc, String attach,
                                         String payCpSign, String etc) {
        // Checks run in a fixed order and stop at the first blank value, so only that one field is
        // reported; true means all eight were non-blank. ctx only feeds the toast, and ToastUtil
        // ignores a null context, so validation still works without one.
        String tag = "checkPayParam";
        if (isBlank(roleid)) {
            Log.e(tag, "roleid: 为空");
            ToastUtil.showToast(ctx, "roleid不能为空");
            return false;
        }
        if (isBlank(money)) {
            Log.e(tag, "money: 为空");
            ToastUtil.showToast(ctx, "money不能为空");
            return false;
        }
        if (isBlank(serverid)) {
            Log.e(tag, "serverid: 为空");
            ToastUtil.showToast(ctx, "serverid不能为空");
            return false;
        }
        if (isBlank(productname)) {
            Log.e(tag, "productname: 为空");
            ToastUtil.showToast(ctx, "productname不能为空");
            return false;
        }
        if (isBlank(productdesc)) {
            Log.e(tag, "productdesc: 为空");
            ToastUtil.showToast(ctx, "productdesc不能为空");
            return false;
        }
        if (isBlank(attach)) {
            Log.e(tag, "attach: 为空");
            ToastUtil.showToast(ctx, "attach不能为空");
            return false;
        }
        if (isBlank(payCpSign)) {
            Log.e(tag, "payCpSign: 为空");
            ToastUtil.showToast(ctx, "payCpSign不能为空");
            return false;
        }
        // The last parameter, etc, is reported under the label uid.
        if (isBlank(etc)) {
            Log.e(tag, "uid: 为空");
            ToastUtil.showToast(ctx, "uid不能为空");
            return false;
        }
        return true;
    }


    public static String getCacheDirPath() {
        File cacheDir;
        // Prefers the app's external cache dir when external storage is mounted, else the internal
        // cache dir.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheDir = AppContext.getAppContext().getExternalCacheDir();
        } else {
            cacheDir = AppContext.getAppContext().getCacheDir();
        }
        // getExternalCacheDir can return null; any missing, unreadable or unwritable directory
        // falls back to the external storage root path.
        if (cacheDir != null && cacheDir.exists()
                && cacheDir.canRead() && cacheDir.canWrite()) {
            return cacheDir.getAbsolutePath();
        } else {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
    }

    public static boolean isExternalStorageDir(String path) {
        // A blank path counts as the external storage root, and so does the fallback path
        // getCacheDirPath returns, e.g. when the cache dir can't be written.
        if (isBlank(path)) {
            return true;
        }
        String externalDir = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        return externalDir.equals(path.trim());
    }

    /**
     * 判断字符串是否为空
     */
    public static boolean isBlank(String content) {
        // Null, empty and whitespace-only strings are blank, e.g. "  " trims to "" and returns
        // true, while " a " returns false.
        if (content == null) {
            return true;
        }
        if (TextUtils.equals("", content.trim())) {
            return true;
        }
        return TextUtils.isEmpty(content.trim());
    }

    /**
     * 判断应用是否在前台
     */
    @SuppressWarnings({"deprecation"})
    public static Boolean isAppForeground(Context context) throws Exception {

        //返回当前应用包名
        if (context == null)
            throw new Exception("context is null.");
        String currentPackageName = context.getPackageName();

        //返回获取正在运行的进程信息（当前）
        ActivityManager am = (ActivityManager) context
                .getSystemService(android.content.Context.ACTIVITY_SERVICE);
        // A foreground process holding this package counts. An empty result throws rather than returning false.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (null != processes && !processes.isEmpty()) {
            //判定是否是当前应用
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // A process matches only if it is in the foreground importance class and its
                // package list contains this app's package; a background process holding the
                // package doesn't count.
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.pkgList != null
                        && Arrays.asList(process.pkgList).contains(currentPackageName)) {
                    return true;
                }
            }
            return false;
        } else {
            throw new Exception("tasks is null.");
        }
    }

}
