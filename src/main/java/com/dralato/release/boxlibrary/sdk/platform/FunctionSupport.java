package com.dralato.release.boxlibrary.sdk.platform;

/**
 * Features the platform offers; a platform with logout has YXFPlatform register its logout listener.
 */
public class FunctionSupport {
    public static boolean supportLogOut = true;
}
