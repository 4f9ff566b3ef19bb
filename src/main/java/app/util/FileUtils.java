package app.util;

import com.syvonix.lib.applet.modules.log.FLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtils {
    //获取文件大小
    public static long getFileSize(File f) throws IOException {
        // A missing file is created empty and reported as size 0.
        long size = 0;
        if (f.exists()) {
            try (FileInputStream fis = new FileInputStream(f)) {
                size = fis.available();
            }
        } else {
            f.createNewFile();
            FLog.e("获取文件大小", "文件不存在!");
        }
        return size;
    }
}
