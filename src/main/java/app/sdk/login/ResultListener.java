/*
 * Generic result callback giving success data or only an error message.
 */
package app.sdk.login;

/**
 * 数据访问结果回调
 */
public interface ResultListener<T> {
    void onSuccess(T tResult);
    void onFail(String errorMsg);
}
