/*
 * Decides when the emoji resource pack must be downloaded, starts EmojiDownloadTask downloads,
 * unzips finished archives and deletes leftovers. splashEntered marks that the pack check has run.
 * It is set either by canDownloadEmoji or by the fallback fetchEmojiPack, which asks InitViewModel
 * for pack info only when neither that check nor an earlier fetch has happened. The pack URL saved
 * under emoji_download_key is compared with the server's to skip repeat downloads. unzipEmojiPack
 * extracts on a new thread into download_emoji and then deletes the archive. On failure it clears
 * the saved key and removes the whole save directory, restarting the download while the static
 * downloadCount is below 5.
 */
package app.common.helpers;

import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiBean;
import com.dalsalor.yiyuan.bean.download.EmojiResourceBean;
import com.dalsalor.yiyuan.help.EmojiTagManager;
import com.dalsalor.yiyuan.main.home.viewmodel.InitViewModel;

import j.c.c.s.base64.Base64Util2;
import app.download.DownloadRecordHelper;
import app.download.EmojiDownloadTask;
import app.download.listener.EmojiDownloadListener;

import java.io.File;
import java.util.Objects;

import net.lingala.zip4j.ZipFile;

/****
 * @Description: 表情资源管理类
 ****/
public class EmojiResourceManager {
    /**
     * Once true, fetchEmojiPack does nothing and a pending fallback observer returns early.
     */
    public volatile boolean splashEntered = false;

    public static volatile EmojiResourceManager instance;
    /**
     * Static and never reset in this class, so restarts stop for the rest of the process once it
     * reaches 5.
     */
    public static int downloadCount;

    /**
     * Set by the first fallback fetch and not cleared here, so later calls find it set and skip
     * the request.
     */
    public volatile boolean fetching = false;

    public static EmojiResourceManager getInstance() {
        if (instance == null) {
            synchronized (EmojiResourceManager.class) {
                if (instance == null) {
                    instance = new EmojiResourceManager();
                }
            }
        }
        return instance;
    }

    /**
     * 判断是否需要下载表情包资源
     * @param packBean 表情包资源信息
     * @return 是否需要下载
     */
    public boolean canDownloadEmoji(OnLineEmojiBean packBean) {
        try {
            // 标记已经进入SplashActivity
            splashEntered = true;

            // 获取存储中的资源下载地址
            String emojiVersion = PrefUtils.getString("emoji_download_key", "");
            String emojiFilePath = DownloadRecordHelper.downloadDir +
                    File.separator + "emoji/resource" + File.separator + "download_emoji";
            File emojiFile = new File(emojiFilePath);
            
            // 如果下载地址不相同或文件不存在 则需要下载
            return !emojiVersion.equals(packBean.getPackUrl()) || !emojiFile.exists();
            
        } catch (Exception e) {

            // 出现异常时默认认为可以下载
            LogUtils.log("canDownLoadEmojiResource", "判断出现错误 = " + e);
            // Failing open means a broken check costs an extra download rather than leaving the
            // pack missing.
            return true;
        }

    }

    /**
     * 删除表情包资源压缩包的缓存
     *
     * @param downloadUrl    文件下载地址
     * @param packName       表情包资源压缩包的名称
     * @param emojiFile      表情资源文件
     * @param restartDownload 是否需要重新下载
     */
    public final void cleanArchive(String downloadUrl,
                              String packName,
                              File emojiFile,
                              boolean restartDownload) {
        try {
            if (emojiFile != null && emojiFile.exists()) {
                // Only a directory is deleted recursively and may restart the download; a plain
                // file such as a finished archive is just deleted.
                if (emojiFile.isDirectory()) {
                    deleteRecursively(emojiFile);
                    if (restartDownload) {
                        if (downloadCount < 5) {
                            EmojiDownloadTask downloadThread =
                                    new EmojiDownloadTask(downloadUrl, packName, downloadUrl, new EmojiDownloadListener());
                            downloadThread.execute(new String[0]);
                            downloadCount++;
                        }
                    }

                } else if (emojiFile.isFile()) {
                    emojiFile.delete();
                }
            }
        } catch (Exception e) {
            LogUtils.log("----EmojiUtils----", "删除压缩包出现错误, e = " + e);
        }
    }

    /**
     * 获取表情资源文件路径。
     * @return 表情资源文件路径
     */
    public String getEmojiFilePath(String packUrl) {
        // Side effect: may start the fallback pack request; the path is returned at once, whether
        // or not the pack has arrived.
        fetchEmojiPack();
        return getEmojiDirPath() + File.separator + "download_emoji"+ File.separator + packUrl;
    }

    public String getEmojiDirPath() {
        return DownloadRecordHelper.downloadDir + File.separator + "emoji/resource";
    }
    
    /**
     * 下载的结果不管如何，都需要设置splashEntered为true。
     * 如果已经在启动页中下载过，则不再重复下载。
     */
    public final void fetchEmojiPack() {
        // 如果在SplashActivity未下载则手动触发
        if (!splashEntered && !fetching) {
            fetching = true;
            LogUtils.log("----EmojiUtils----", "没有进入splashActivity的下载");
            InitViewModel viewModel = new InitViewModel();
            // observeForever has no lifecycle owner; the splashEntered check makes the observer
            // act on at most one result.
            viewModel.getEmojiResult().observeForever(result -> {
                if (splashEntered) {
                    return;
                }
                splashEntered = true;
                if (result.isSuccess()) {
                    // 根据下载地址判断是否需要下载表情包资源
                    if (result.getData() != null
                            && EmojiResourceManager.getInstance().canDownloadEmoji(result.getData())) {
                        // Base64解码下载链接
                        String packDownLoadUrl = new String(Base64Util2.decode(result.getData().getPackUrl()));
                        // The task downloads from the Base64-decoded URL, while the encoded pack
                        // URL is what canDownloadEmoji compares and is passed as the third
                        // argument.
                        EmojiDownloadTask downloadThread =
                                new EmojiDownloadTask(packDownLoadUrl, result.getData().getPackName(),
                                        result.getData().getPackUrl(), new EmojiDownloadListener());
                        downloadThread.execute(new String[0]);
                    } else {
                        LogUtils.log("downloadEmoji", "无需下载表情包资源");
                    }

                    // Emoji tags are saved whenever data arrives, even when no download was
                    // needed.
                    if (result.getData() != null) {
                        EmojiTagManager.getINSTANCE().saveEmojiTags(result.getData().getDataList());
                    }

                } else {
                    LogUtils.log("----EmojiUtils----", "下载资源包请求错误" + result.getMessage());
                }
            });
            // The observer is attached before the request is made.
            viewModel.downloadEmojiPack();
        }

    }

    /**
     * 递归删除文件或目录
     *
     * @param path 要删除的目录
     */
    public final void deleteRecursively(File path) {
        if (path == null) {
            return;
        }
        try {
            // 如果是目录，先递归删除子文件和子目录
            for (File file : Objects.requireNonNull(path.listFiles())) {
                if (file != null && file.exists()) {
                    if (file.isFile()) {
                        file.delete();
                    } else if (file.isDirectory()) {
                        deleteRecursively(file);
                    }
                }
            }
            // 删除目录自身
            path.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解压表情文件
     * @param downloadInfo 表情资源下载信息
     */
    public void unzipEmojiPack(EmojiResourceBean downloadInfo) {
        // Extraction runs on its own thread, so cleanArchive and any restarted download are
        // triggered from that thread.
        Thread thread = new Thread(() -> {
            String path = downloadInfo.getSaveFileDirPath() + "/download_emoji";
            try {
                if (downloadInfo.getFile() != null) {
                    ZipFile zipFile = new ZipFile(downloadInfo.getFile());
                    zipFile.extractAll(path);
                    LogUtils.log("----EmojiUtils----", "解压表情包资源 = " + downloadInfo.getFile().getAbsolutePath());
                    // restartDownload is false here, so a successful unzip only removes the
                    // downloaded file.
                    cleanArchive(downloadInfo.getDownloadUrl(), downloadInfo.getPackName(),
                            downloadInfo.getFile(), false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing the key makes the next canDownloadEmoji call report that a download is
                // needed.
                PrefUtils.putString("emoji_download_key", "");
                if (downloadInfo.getFile() != null) {
                    LogUtils.log("----EmojiUtils----", "解压表情包资源出现错误 = " + downloadInfo.getFile().getAbsolutePath());
                }
                LogUtils.log("----EmojiUtils----", "解压表情包资源出现错误");
                // Removes the whole save directory, not just the archive, and asks for a restart,
                // subject to the downloadCount limit.
                cleanArchive(downloadInfo.getDownloadUrl(),
                        downloadInfo.getPackName(),
                        new File(downloadInfo.getSaveFileDirPath()),
                        true);
            }
        });

        thread.start();
    }

}
