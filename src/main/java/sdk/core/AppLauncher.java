/*
 * Static helpers that check with the package manager whether apps are installed and start other
 * apps with FLAG_ACTIVITY_NEW_TASK, so a non-Activity context can launch them. A missing launch
 * intent, a failed start or an absent package shows a toast. The method then returns false or
 * simply stops. The three share helpers all funnel into shareImage, which sends an ACTION_SEND
 * image intent to an explicit component.
 */
package sdk.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.jsbridge.AppInstallChecker;

import java.io.File;

/**
 * Opens and checks other apps (WeChat, QQ, Alipay, any package) for the SDK web pages.
 */
public class AppLauncher {

    public static final String WECHAT = "com.tencent.mm";
    public static final String QQ = "com.tencent.mobileqq";

    public static boolean isWeChatInstalled(Context context) {
        return AppInstallChecker.INSTANCE.isWeChatInstalled(context);
    }

    public static boolean isAlipayInstalled(Context context) {
        return AppInstallChecker.INSTANCE.isAlipayInstalled(context);
    }

    /**
     * Only NameNotFoundException means absent. Unlike isAppAvailable, the package does not need a
     * launcher activity.
     */
    public static boolean isPackageContained(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True only when the package has a launcher entry, which is what openApp needs.
     */
    public static boolean isAppAvailable(Context context, String pkg) {
        return context.getPackageManager().getLaunchIntentForPackage(pkg) != null;
    }

    public static boolean openApp(Context context, String pkg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent == null) {
            ToastUtil.showToast(context, "未安装该应用");
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * Any exception from startActivity, such as ActivityNotFoundException for an unknown
     * component, is treated as not installed.
     */
    public static boolean openAppActivity(Context context, String pkg, String activityName) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setComponent(new ComponentName(pkg, activityName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            ToastUtil.showToast(context, "未安装该应用");
            return false;
        }
    }

    /**
     * Copies the WeChat id for the user to paste, then opens WeChat.
     */
    public static void openWechat(Context context, String wechatId) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The id is copied before WeChat is opened, so it stays on the clipboard even if openApp
        // fails and shows its own toast.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, wechatId));
        ToastUtil.showToast(context, "微信号已复制");
        openApp(context, WECHAT);
    }

    public static void openQq(Context context, String qq) {
        if (!isPackageContained(context, QQ)) {
            ToastUtil.showToast(context, "请先安装手机QQ");
            return;
        }
        // qq is appended to the chat URI without encoding.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void shareToTimeLine(Context context, File image) {
        // The file is exposed through this app's "<package>.download" FileProvider authority. That
        // authority must be declared and cover the file's folder, or getUriForFile throws
        // IllegalArgumentException.
        shareImage(context, WECHAT, "com.tencent.mm.ui.tools.ShareToTimeLineUI",
                FileProvider.getUriForFile(context, context.getPackageName() + ".download", image));
    }

    public static void shareToWxFriend(Context context, String imageUrl) {
        // Unlike the timeline share, the string is parsed as given, so the target app must already
        // be able to read that URI.
        shareImage(context, WECHAT, "com.tencent.mm.ui.tools.ShareImgUI", Uri.parse(imageUrl));
    }

    public static void shareToQqFriend(Context context, String imageUrl) {
        shareImage(context, QQ, "com.tencent.mobileqq.activity.JumpActivity", Uri.parse(imageUrl));
    }

    public static void shareImage(Context context, String pkg, String activityName, Uri image) {
        if (!isPackageContained(context, pkg)) {
            ToastUtil.showToast(context, "未安装该应用");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName(pkg, activityName));
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, image);
        // Read permission lets the target app open a content Uri served by this app's
        // FileProvider.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
