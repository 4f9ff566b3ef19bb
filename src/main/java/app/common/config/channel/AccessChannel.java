package app.common.config.channel;

import com.dalsalor.yiyuan.app.BTApp;
import com.welvezo.youxiaofuksyz01.R;

/**
 * Which app the box runs as: the partner app is this code installed under another package.
 */
public class AccessChannel {

    public static boolean isPartnerApp() {
        return !R.class.getPackage().getName().equals(BTApp.getContext().getPackageName());
    }
}
