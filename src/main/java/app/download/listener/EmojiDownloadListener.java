package app.download.listener;

import com.dalsalor.yiyuan.bean.download.EmojiResourceBean;

import app.common.helpers.EmojiResourceManager;
import app.common.helpers.LogUtils;
import app.common.helpers.PrefUtils;

/**
 * A downloaded pack is unpacked and its key stored, so the same pack is not fetched again.
 */
public class EmojiDownloadListener {

    public void onSuccess(EmojiResourceBean pack, String packUrl) {
        PrefUtils.putString("emoji_download_key", packUrl);
        EmojiResourceManager.getInstance().unzipEmojiPack(pack);
    }

    public void onFail(String url) {
        LogUtils.log("----EmojiUtils----", "表情包下载失败 " + url);
    }
}
