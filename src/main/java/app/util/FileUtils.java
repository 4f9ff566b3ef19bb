package app.util;

import com.syvonix.lib.applet.modules.log.FLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.List;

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

    public static File matchFile(File file, java.io.FileFilter filter) {
        return file != null && filter.accept(file) ? file : null;
    }

    public static long toByteSize(int megabytes) {
        return megabytes * 1024L * 1024L;
    }

    public static boolean delete(String path) {
        return path != null && deleteRecursively(new File(path));
    }

    public static boolean deleteFile(String path) {
        return delete(path);
    }

    public static void deleteAll(List<File> files) {
        if (files == null) return;
        for (File file : files) {
            deleteRecursively(file);
        }
    }

    private static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete() || !file.exists();
    }

    public static boolean copyFile(String from, String to) {
        try (InputStream in = new FileInputStream(from)) {
            writeStreamToFile(in, to);
            return true;
        } catch (IOException e) {
            FLog.e("FileUtils", "copy " + from + " failed: " + e.getMessage());
            return false;
        }
    }

    public static void writeStreamToFile(InputStream in, String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
    }

    public static String calculateMd5(File file) {
        return getFileMd5(file);
    }

    public static String getFileMd5(File file) {
        if (file == null || !file.isFile()) return null;
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            return HexUtils.bytesToHex(digest.digest());
        } catch (Exception e) {
            return null;
        }
    }

    public static String toFileUrl(String path) {
        return "file://" + path;
    }

    public static String readFileText(File file) throws IOException {
        return new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
    }
}
