/* Stand-in for the NetEase IM SDK: the kind of content a message carries. */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, image, tip, custom
}
