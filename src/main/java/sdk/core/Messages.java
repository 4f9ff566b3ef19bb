/*
 * Holds shared Chinese prompt texts for network failure and successful copying.
 */
package sdk.core;

/**
 * 消息提示
 */
public class Messages {

    /**
     * 网络错误提示
     */
    public static String networkErrorMsg = "网络异常，请确认网络是否正常";
    public static String copySuccessMsg = "复制成功";
}
