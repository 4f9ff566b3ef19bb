/* Stand-in for the NetEase IM SDK: an image message's picture (the stand-in keeps the local file's URL). */
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment implements MsgAttachment {
    private final String url;

    public ImageAttachment(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return url;
    }
}
