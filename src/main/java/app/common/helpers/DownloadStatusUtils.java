/*
 * Maps an integer status code back to its DownloadStatusEnum constant by a linear scan of
 * values(), returning null when no constant carries that code.
 */
package app.common.helpers;

import com.dalsalor.yiyuan.utils.DownloadStatusEnum;

public class DownloadStatusUtils {
    /**
     * 根据传入的状态码获取枚举值
     *
     * @param status 状态码
     * @return 对应的枚举值
     */
    public static DownloadStatusEnum fromStatus(int status) {
        for (DownloadStatusEnum downloadStatus : DownloadStatusEnum.values()) {
            if (downloadStatus.getStatus() == status) {
                return downloadStatus;
            }
        }
        return null; // 如果没有找到对应的枚举值，则返回null
    }
}
