package app.download;

import com.dalsalor.yiyuan.app.BTApp;

import java.io.File;

/**
 * Where the app keeps what it downloads.
 */
public class DownloadRecordHelper {
    public static String downloadDir = new File(BTApp.getContext().getFilesDir(), "download").getAbsolutePath();
}
