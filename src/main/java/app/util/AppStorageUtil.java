/*
 * Lays out and creates the applet storage tree under the app's files directory, rooted at a
 * per-product folder. The tree holds JavaScript environments per store and framework version,
 * per-app sandboxes with per-user data folders, and archive folders keyed by app id, type, version
 * and md5. The getters build on each other, from getFilesRootPath through getProductRootPath and
 * getJsDirPath down to the environment, framework and app folders, and most of the File-returning
 * ones create missing directories as they go. Product and user identifiers come from the FinAppEnv
 * config or from FinAppClient's config, depending on the process. The class also checks framework
 * completeness, stores unzip records as JSON and resolves package files against an older shared
 * temp layout.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.model.FinAppUnzippedInfo;
import com.syvonix.lib.applet.modules.common.CommonKt;
import com.syvonix.lib.applet.modules.log.FLog;
import com.google.gson.JsonSyntaxException;

import app.context.FinAppEnv;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.io.FilesKt;

public class AppStorageUtil {

    /**
     * ${filesDir}/${productId}/imageloader/
     */
    public static String getImageLoaderPath(Context context) {

        // Only the product root is created on the way; the imageloader folder itself is left for
        // the caller to make.
        return getFilesRootPath(context) + "imageloader" + File.separator;
    }

    /**
     * ${filesDir}/${productId}/
     */
    public static String getFilesRootPath(Context context) {
        // getProductId is called each time, so the path follows the current config; for example,
        // filesDir /data/x/files with product id p gives /data/x/files/p/, created if missing.
        String path = context.getFilesDir().getAbsolutePath() + File.separator + getProductId() + File.separator;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }

        return path;
    }

    public static String getProductId() {
        String productId;
        // In multi-process mode the id comes from FinAppEnv.requireConfig; otherwise it comes from
        // FinAppClient's config, and a missing config is treated like an empty id.
        if (FinAppEnv.isMultiProcess()) {
            productId = FinAppEnv.requireConfig().getProductIdentification();
        } else {
            FinAppConfig finAppConfig = FinAppClient.INSTANCE.getFinAppConfig();
            productId = finAppConfig != null ? finAppConfig.getProductIdentification() : "";
        }
        // A null or empty id falls back to the folder name finapplet, the same fallback
        // getUserIdentifier uses.
        return TextUtils.isEmpty(productId) ? "finapplet" : productId;
    }

    /**
     * ${filesDir}/${productId}/${storeName}/
     */
    public static String getProductRootPath(Context context, @NonNull String storeName) {

        // Returns a string only; nothing beyond the product root is created here.
        return getFilesRootPath(context) + storeName + File.separator;
    }

    /**
     * ${filesDir}/${productId}/${storeName}/js/
     */
    public static String getJsDirPath(Context context, @NonNull String storeName) {

        return getProductRootPath(context, storeName) + "js" + File.separator;
    }

    /**
     * ${filesDir}/${productId}/${storeName}/js/environment-${frameworkVersion}/
     */
    public static String getEnvironmentDirPath(Context context, @NonNull String storeName, @NonNull String frameworkVersion) {

        // For example, store s and version 2.1 give .../p/s/js/environment-2.1/, so each framework
        // version gets its own environment folder.
        return getJsDirPath(context, storeName) + "environment-" + frameworkVersion +
                File.separator;
    }

    /**
     * ${filesDir}/${productId}/${storeName}/js/environment-${frameworkVersion}/framework/
     */
    public static File getFrameworkDir(Context context, @NonNull String storeName, @NonNull String frameworkVersion) {
        File file = new File(getEnvironmentDirPath(context, storeName, frameworkVersion), "framework");
        // The folder is created when it is absent or not a directory; the mkdirs result is not
        // checked, so the File is returned either way.
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * ${filesDir}/${productId}/${storeName}/js/environment-${frameworkVersion}/framework/script/
     */
    public static File getScriptDir(Context context, @NonNull String storeName, @NonNull String frameworkVersion) {
        File frameWorkDir = getFrameworkDir(context, storeName, frameworkVersion);
        // The framework folder is created on the way, but the script folder is not, nor are the
        // files the next getters return.
        return new File(frameWorkDir, "script");
    }

    /**
     * ${filesDir}/${productId}/${storeName}/js/environment-${frameworkVersion}/framework/script/game-adapt.js
     */
    public static File getGameAdaptFile(Context context, @NonNull String storeName, @NonNull String frameworkVersion) {
        File scriptDir = getScriptDir(context, storeName, frameworkVersion);
        return new File(scriptDir, "game-adapt.js");
    }

    /**
     * ${filesDir}/${productId}/${storeName}/js/environment-${frameworkVersion}/framework/script/game-frame.html
     */
    public static File getGameFrameFile(Context context, @NonNull String storeName, @NonNull String frameworkVersion) {
        File scriptDir = getScriptDir(context, storeName, frameworkVersion);
        return new File(scriptDir, "game-frame.html");
    }

    /**
     * ${filesDir}/${productId}/${storeName}/js/environment-${frameworkVersion}/framework/script/game-service.js
     */
    public static File getGameServiceFile(Context context, @NonNull String storeName, @NonNull String frameworkVersion) {
        File scriptDir = getScriptDir(context, storeName, frameworkVersion);
        return new File(scriptDir, "game-service.js");
    }

    /**
     * ${filesDir}/${productId}/${storeName}/js/environment-${frameworkVersion}/framework/script/service.html
     */
    public static File getServiceHtmlFile(Context context, @NonNull String storeName, @NonNull String frameworkVersion) {
        File scriptDir = getScriptDir(context, storeName, frameworkVersion);
        return new File(scriptDir, "service.html");
    }

    /**
     * ${filesDir}/${productId}/${storeName}/js/environment-${frameworkVersion}/framework/script/service.js
     */
    public static File getServiceJsFile(Context context, @NonNull String storeName, @NonNull String frameworkVersion) {
        File scriptDir = getScriptDir(context, storeName, frameworkVersion);
        return new File(scriptDir, "service.js");
    }

    /**
     * 判断 framework 目录下是否存在 css/index.css 以及 script/view.js 和 script/service.js
     */
    public static boolean isFrameworkValid(Context context, @NonNull String storeName, @NonNull String frameworkVersion) {
        File frameworkDir = getFrameworkDir(context, storeName, frameworkVersion);
        // getFrameworkDir has just tried to create this folder, so the check fails only when that
        // creation did not succeed.
        if (!frameworkDir.exists()) {
            return false;
        }
        File[] dirs = frameworkDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                String name = file.getName();
                // && binds tighter than ||, so an entry named css passes whether or not it is a
                // directory, while script must be a directory.
                return "css".equals(name) || "script".equals(name) && file.isDirectory();
            }
        });
        // Both css and script must be present; with fewer than two matches the framework counts as
        // incomplete.
        if (dirs != null && dirs.length >= 2) {
            for (File dir : dirs) {
                String name = dir.getName();
                if ("css".equals(name)) {
                    File[] cssFiles = dir.listFiles(new FilenameFilter() {
                        @Override
                        public boolean accept(File file, String fileName) {
                            return "index.css".equals(fileName);
                        }
                    });
                    // listFiles returns null when css is a plain file, and that case is treated
                    // the same as a missing index.css.
                    if (cssFiles == null || cssFiles.length < 1) {
                        return false;
                    }
                }
                if ("script".equals(name)) {
                    File[] scriptFiles = dir.listFiles(new FilenameFilter() {
                        @Override
                        public boolean accept(File file, String fileName) {
                            return "view.js".equals(fileName) || "service.js".equals(fileName);
                        }
                    });
                    // The filter admits only view.js and service.js, so two matches means both are
                    // present.
                    if (scriptFiles == null || scriptFiles.length < 2) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Whether the base library the running applet needs is unpacked and whole.
     */
    public static boolean isFrameworkReady(Context context, String launchPath, String launchParams) {
        // Only a FinAppHomeActivity carries the running applet's info, so any other context
        // reports not ready.
        if (!(context instanceof com.syvonix.lib.applet.main.FinAppHomeActivity)) {
            return false;
        }
        FinAppInfo info = ((com.syvonix.lib.applet.main.FinAppHomeActivity) context).mFinAppInfo;
        String version = info.getFrameworkVersion();
        // A null framework version short-circuits to false before any disk access.
        return version != null && isFrameworkValid(context, info.getFinStoreConfig().getStoreName(), version);
    }

    /**
     * Whether the base library of that version is unpacked and whole for the store.
     */
    public static boolean isPackageComplete(Context context, String storageKey, String frameworkVersion) {
        // storageKey is used as the store name, and an empty or null version returns false without
        // touching the disk.
        return !TextUtils.isEmpty(frameworkVersion) && isFrameworkValid(context, storageKey, frameworkVersion);
    }

    /**
     * ${filesDir}/${productId}/${storeName}/js/environment-${frameworkVersion}/app/
     */
    public static String getAppDirPath(Context context, @NonNull String storeName, @NonNull String frameworkVersion) {

        return getEnvironmentDirPath(context, storeName, frameworkVersion) + "app" + File.separator;
    }

    /**
     * ${filesDir}/${productId}/${storeName}/js/environment-${frameworkVersion}/app/${appId}/
     */
    public static File getSandboxDir(Context context, @NonNull String storeName, @NonNull String frameworkVersion, String appId) {
        // appId becomes a single child folder name under the environment's app folder and is
        // created if missing.
        File file = new File(getAppDirPath(context, storeName, frameworkVersion), appId);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * ${filesDir}/${productId}/${storeName}/js/environment-${frameworkVersion}/app/${appId}/source/
     */
    public static File getSourceDir(Context context, @NonNull String storeName, @NonNull String frameworkVersion, String appId) {
        // The parent sandbox folder is created first by getSandboxDir.
        File file = new File(getSandboxDir(context, storeName, frameworkVersion, appId), "source");
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * ${filesDir}/${productId}/${storeName}/js/environment-${frameworkVersion}/app/${appId}/temp/
     */
    @Deprecated
    public static File getLegacyTempDir(Context context, @NonNull String storeName, @NonNull String frameworkVersion, String appId) {
        // This is the older per-app temp folder shared by all users; per-user temp data lives in a
        // child folder named by getUserIdentifier.
        File file = new File(getSandboxDir(context, storeName, frameworkVersion, appId), "temp");
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * ${filesDir}/${productId}/${storeName}/js/environment-${frameworkVersion}/app/${appId}/temp/${userIdentifier}/
     */
    public static File getTempUserDir(Context context, @NonNull String storeName, @NonNull String frameworkVersion, String appId) {
        File legacy = getLegacyTempDir(context, storeName, frameworkVersion, appId);
        // The legacy temp folder is created, but the per-user child folder is not.
        return new File(legacy, getUserIdentifier(context));
    }

    public static String getUserIdentifier(Context context) {
        String userId;
        String productId;
        // The main process reads FinAppClient's config, which may be absent; other processes
        // require FinAppEnv's config.
        if (ProcessUtilsKt.isMainProcess(context)) {
            FinAppConfig finAppConfig = FinAppClient.INSTANCE.getFinAppConfig();
            if (finAppConfig != null) {
                userId = finAppConfig.getUserId();
                productId = finAppConfig.getProductIdentification();
            } else {
                userId = null;
                productId = null;
            }
        } else {
            userId = FinAppEnv.requireConfig().getUserId();
            productId = FinAppEnv.requireConfig().getProductIdentification();
        }

        String userIdentifier;
        if (TextUtils.isEmpty(userId)) {
            // Without a user id, every user of the product shares one folder named by the product
            // id or finapplet; with a user id, the id is passed through HexUtils.md5Text so that
            // each user gets a separate folder.
            userIdentifier = TextUtils.isEmpty(productId) ? "finapplet" : productId;
        } else {
            userIdentifier = HexUtils.md5Text(userId);
        }

        return userIdentifier;
    }

    /**
     * ${filesDir}/${productId}/${storeName}/js/environment-${frameworkVersion}/app/${appId}/userdata/${userIdentifier}/
     */
    public static File getUserDataDir(Context context, @NonNull String storeName, @NonNull String frameworkVersion, String appId) {
        File file = new File(getSandboxDir(context, storeName, frameworkVersion, appId),
                "userdata/" + getUserIdentifier(context));
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * ${filesDir}/${productId}/${storeName}/js/environment-${frameworkVersion}/app/${appId}/store/${userIdentifier}/
     */
    public static File getStoreDir(Context context, @NonNull String storeName, @NonNull String frameworkVersion, String appId) {
        File file = new File(getSandboxDir(context, storeName, frameworkVersion, appId),
                "store/" + getUserIdentifier(context));
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * ${filesDir}/temp/
     */
    public static File getTempRootDir(Context context) {
        // This temp root sits directly under filesDir, outside any product folder, whereas
        // getTempDir is per product.
        File tempDir = new File(context.getFilesDir(), "temp");
        if (!tempDir.exists() || !tempDir.isDirectory()) {
            tempDir.mkdirs();
        }
        return tempDir;
    }

    /**
     * ${filesDir}/${productId}/${storeName}/framework.info
     */
    public static File getOrCreateInfoFile(Context context, @NonNull String storeName) {
        File infoFile = new File(getFrameworkInfoPath(context, storeName));
        if (!infoFile.exists()) {
            try {
                // The parent store folder is made before createNewFile; any failure is only
                // logged, and the File is still returned even if it was not created.
                infoFile.getParentFile().mkdirs();
                infoFile.createNewFile();
            } catch (Exception e) {
                FLog.e("StorageUtil", Log.getStackTraceString(e));
            }
        }
        return infoFile;
    }

    public static String getFrameworkInfoPath(Context context, @NonNull String storeName) {
        return getProductRootPath(context, storeName) + "framework.info";
    }

    /**
     * ${filesDir}/${productId}/temp/
     */
    public static File getTempDir(Context context) {
        // Created under the per-product root, so each product keeps its own temp folder.
        File file = new File(getFilesRootPath(context), "temp");
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * ${filesDir}/${productId}/${storeName}/archives/
     */
    public static String getArchivesPath(Context context, @NonNull String storeName) {
        return getProductRootPath(context, storeName) + "archives" + File.separator;
    }

    /**
     * ${filesDir}/${productId}/${storeName}/archives/app/${archivePath}/
     */
    public static File getArchiveSubDir(Context context, @NonNull String storeName, String archivePath) {
        // archivePath is resolved relative to archives/app and may name several levels, all of
        // which are created if missing.
        File file = new File(getAppRootDir(context, storeName), archivePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getAppRootDir(Context context, @NonNull String storeName) {
        File file = new File(getArchivesPath(context, storeName) + "app" + File.separator);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * ${filesDir}/${productId}/${storeName}/archives/framework/
     */
    public static String getFrameworkPath(Context context, @NonNull String storeName) {

        // Returned as a string and not created.
        return getArchivesPath(context, storeName) + "framework" + File.separator;
    }

    /**
     * ${filesDir}/${productId}/${storeName}/archives/app/${appId}/${appType}/${appVersion}/${md5}/
     */
    public static String getAppVersionPath(@NonNull Context context, @NonNull FinAppInfo finAppInfo) {

        // getAbsolutePath has no trailing separator, so one is appended to match the other string
        // getters.
        return getAppVersionDir(context, finAppInfo).getAbsolutePath() + File.separator;
    }

    /**
     * ${filesDir}/${productId}/${storeName}/archives/app/${appId}/${appType}/${appVersion}/${md5}/
     */
    public static String getVersionPath(@NonNull Context context, @NonNull String storeName,
                                        @NonNull String appId, @NonNull String appType,
                                        @NonNull String appVersion, @NonNull String md5) {

        return getVersionDir(context, storeName, appId, appType, appVersion, md5).getAbsolutePath() + File.separator;
    }

    /**
     * ${filesDir}/${productId}/${storeName}/archives/app/${appId}/${appType}/${appVersion}/${md5}/
     */
    public static File getAppVersionDir(@NonNull Context context, @NonNull FinAppInfo finAppInfo) {
        // The store name comes from the app's store config, and all five values become nested
        // folder names.
        return getVersionDir(
                context,
                finAppInfo.getFinStoreConfig().getStoreName(),
                finAppInfo.getAppId(),
                finAppInfo.getAppType(),
                finAppInfo.getAppVersion(),
                finAppInfo.getMd5()
        );
    }

    /**
     * ${filesDir}/${productId}/${storeName}/archives/app/${appId}/${appType}/${appVersion}/${md5}/
     */
    public static File getVersionDir(@NonNull Context context, @NonNull String storeName,
                                     @NonNull String appId, @NonNull String appType,
                                     @NonNull String appVersion, @NonNull String md5) {

        File appRootDir = getAppRootDir(context, storeName);
        File appDirById = new File(appRootDir, appId);
        File appDirByType = new File(appDirById, appType);
        File appDirByVersion = new File(appDirByType, appVersion);
        File appDirByMd5 = new File(appDirByVersion, md5);
        // For example, app a1, type release, version 1.0.0 and md5 ab12 give
        // .../archives/app/a1/release/1.0.0/ab12/, so each build gets its own folder.
        if (!appDirByMd5.exists()) {
            appDirByMd5.mkdirs();
        }

        return appDirByMd5;
    }

    public static String getUnzippedInfoKey(com.syvonix.lib.applet.rest.model.Package pkg) {
        // For example, an independent package named sub with file md5 m gives
        // finUnZippedPackInfo.independent.sub.m; a null or false independent flag leaves that part
        // out. isPackageDownloaded uses this key as a file name.
        return "finUnZippedPackInfo" +
                (Boolean.TRUE.equals(pkg.getIndependent()) ? ".independent" : "") +
                "." + pkg.getName() +
                "." + pkg.getFileMd5();
    }

    public static File getPackageFile(Context context,
                                      @NonNull String storeName, @NonNull String frameworkVersion,
                                      String appId, String archiveSubPath) {
        // The per-user temp folder is tried first and the older shared temp folder is the
        // fallback; the per-user folder is created here so that copies can land in it.
        File tempFile = getLegacyTempDir(context, storeName, frameworkVersion, appId);
        File tempUserFile = new File(tempFile, getUserIdentifier(context));
        if (!tempUserFile.exists()) {
            tempUserFile.mkdirs();
        }

        File userDataFile = new File(tempUserFile, archiveSubPath);
        // The check compares canonical paths, so a subpath such as ../x that escapes the user
        // folder is rejected with an exception instead of being resolved.
        if (!isInsideDir(tempUserFile, userDataFile)) {
            throw new IllegalArgumentException("Invalid archive path: " + archiveSubPath);
        }

        File finalFile;
        if (userDataFile.exists()) {
            finalFile = userDataFile;
        } else {
            // For example, subpath a.png is looked up as temp/a.png, beside the per-user folder,
            // where the older layout kept it.
            File file = new File(tempFile, archiveSubPath);
            // 检查旧版数据兼容: /app/${appId}/temp/
            if (isInsideDir(tempFile, file) && file.exists()) {
                // 小文件复制到用户目录，其他情况直接使用旧文件
                if (file.isFile() && file.length() < FileUtils.toByteSize(1)) {
                    // After the copy, the next call finds the file at the per-user path and stops
                    // consulting the legacy one.
                    FileUtils.copyFile(file.getAbsolutePath(), userDataFile.getAbsolutePath());
                    finalFile = userDataFile;
                } else {
                    finalFile = file;
                }
            } else {
                // When neither file exists, the per-user path is returned, so new data is written
                // in the current layout.
                finalFile = userDataFile;
            }
        }
        return finalFile;
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            // The separator after base stops sibling folders from matching, for example /a/temp
            // against /a/temp2/x; a path that cannot be resolved counts as outside.
            return path.equals(base) || path.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public static FinAppUnzippedInfo readUnzippedInfo(@NonNull Context context, @NonNull String storeName,
                                                      @NonNull String frameworkVersion, @NonNull String appId) {
        File dataFileDir = getSandboxDir(context, storeName, frameworkVersion, appId);
        File infoFile = new File(dataFileDir, "finAppUnZippedInfo.json");
        // A missing file, an empty file and malformed JSON all yield null, so callers must treat
        // null as no record.
        if (!infoFile.exists()) {
            return null;
        }
        String jsonInfo = FilesKt.readText(infoFile, kotlin.text.Charsets.UTF_8);
        if (TextUtils.isEmpty(jsonInfo)) {
            return null;
        }

        try {
            // Parsing uses the shared Gson from CommonKt, the same instance saveUnzippedInfo
            // writes with, so both sides use one format.
            return CommonKt.getGSon().fromJson(jsonInfo, FinAppUnzippedInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveUnzippedInfo(@NonNull Context context, @NonNull String storeName,
                                        @NonNull String frameworkVersion,
                                        @NonNull String appId, @NonNull FinAppUnzippedInfo finAppUnzippedInfo) {
        File dataFileDir = getSandboxDir(context, storeName, frameworkVersion, appId);
        File infoFile = new File(dataFileDir, "finAppUnZippedInfo.json");
        // The whole file is rewritten each time; the sandbox folder is created first by
        // getSandboxDir.
        FilesKt.writeText(infoFile, CommonKt.getGSon().toJson(finAppUnzippedInfo), kotlin.text.Charsets.UTF_8);
    }

    /**
     * 判断应用包是否下载完毕
     */
    public static boolean isPackageDownloaded(Context context, @NonNull FinAppInfo finAppInfo,
                                              com.syvonix.lib.applet.rest.model.Package pkg) {
        if (pkg == null) {
            return false;
        }
        File sourceDir = getSourceDir(context, finAppInfo.getFinStoreConfig().getStoreName(),
                finAppInfo.getFrameworkVersion(),
                finAppInfo.getAppId());
        String zipPath = getUnzippedInfoKey(pkg);
        File file = new File(sourceDir, zipPath);
        // A package counts as downloaded when a file named by getUnzippedInfoKey exists in the
        // app's source folder, which getSourceDir creates if missing.
        return file.exists();
    }

    /**
     * 清除临时文件夹下的缓存
     */
    public static void clearTempDir(Context context, @NonNull String storeName, String appId) {
        List<File> tempDirs = listTempDirs(context, storeName, appId);
        for (File it : tempDirs) {
            // Each listed path is passed to FileUtils.deleteFile whether or not it exists.
            FileUtils.deleteFile(it.getAbsolutePath());
        }
    }

    public static List<File> listTempDirs(Context context, @NonNull String storeName, String appId) {
        // A missing js folder makes listFiles return null, which gives an empty list.
        File file = new File(getJsDirPath(context, storeName));
        File[] files = file.listFiles();
        if (files == null || files.length == 0) {
            return Collections.emptyList();
        }

        List<File> resultFiles = new ArrayList<>();
        for (File it : files) {
            // Every entry under js, normally one per environment version, yields an app/appId/temp
            // path, listed without checking that it exists.
            File file1 = new File(it, "app");
            File file2 = new File(file1, appId);
            File file3 = new File(file2, "temp");
            resultFiles.add(file3);
        }

        return resultFiles;
    }
}
