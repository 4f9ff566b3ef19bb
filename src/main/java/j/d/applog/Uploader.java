package j.d.applog;

/**
 * Sends payloads to the collection server ({@link UploadTask}).
 */
public interface Uploader {
    interface Callback {
        void onSuccess();

        /** code 0: the network check failed and nothing was sent; 1: the request failed. */
        void onFailed(int code);
    }
}
