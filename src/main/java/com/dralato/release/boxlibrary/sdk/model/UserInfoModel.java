package com.dralato.release.boxlibrary.sdk.model;

/**
 * The logged-in user handed to the game: box app id, platform id, box user id and session token.
 */
public class UserInfoModel {
    public String appId;
    public String pid;
    public String id;
    public String sessionId;
}
