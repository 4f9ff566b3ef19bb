/*
 * Drives the splash screen's network calls through the app's HTTP server. Each request runs on the
 * io scheduler, and its answer reaches the SplashView, or a LiveData, on the main thread. Every
 * failure becomes a fallback answer: an empty protocol bean, an empty channel with flag 1, a
 * failed data model or an ad error. So the view hears back once for each request. Whether an ad is
 * asked for rests on the app-wide init flag, which shouldShowAd reads and onInitFinished logs.
 */
package app.base.common.module.splash.presenter;

import android.annotation.SuppressLint;
import android.provider.Settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.init.AppDeviceInitBean;
import com.dalsalor.yiyuan.bean.protcol.ProtocolBean;
import com.dalsalor.yiyuan.manager.ChannelManager;

import java.util.HashMap;
import java.util.Map;

import app.base.common.module.splash.view.SplashView;
import app.common.helpers.LogUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The splash's requests: protocol version, channel, device init and the splash ad. Answers come
 * back to the SplashView on the main thread.
 */
@SuppressLint("CheckResult")
public class SplashPresenter extends BasePresenter<SplashView> {

    /**
     * Subscribes on the io pool and delivers on the main thread, which both the view callbacks and
     * MutableLiveData.setValue need.
     */
    private static <T> Observable<T> onMain(Observable<T> call) {
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** A failed request still shows the protocol, with the dialog's own text. */
    public void requestProtocolVersion() {
        onMain(BTApp.getInstances().getHttpServer().getProtocolVersion(createRequestBody(new HashMap<>())))
                .subscribe(bean -> view.getProtocolVersion(bean), e -> view.getProtocolVersion(new ProtocolBean()));
    }

    /** updateFlag 0: the channel answer came; 1: it failed, and the channel stays as it was. */
    public void requestChannel() {
        Map<String, Object> params = new HashMap<>();
        addCommonParams(params);
        // Common params go as a plain map here, not through createRequestBody. A non-success
        // answer and a thrown error both end as updateChannel("", 1).
        onMain(BTApp.getInstances().getHttpServer().getSpreadChannelInfo(params))
                .subscribe(model -> view.updateChannel(model.isSuccess() ? model.getData() : "", model.isSuccess() ? 0 : 1),
                        e -> view.updateChannel("", 1));
    }

    /**
     * Each call starts a new request and returns a fresh LiveData at once. The LiveData holds no
     * value until the answer or the failure model arrives, so the caller must observe it.
     */
    public LiveData<BaseDataModel<AppDeviceInitBean>> initDevice() {
        MutableLiveData<BaseDataModel<AppDeviceInitBean>> result = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        // String.valueOf turns a null ANDROID_ID into the text "null", so the key is always
        // present.
        params.put("androidId", String.valueOf(Settings.Secure.getString(BTApp.getContext().getContentResolver(), Settings.Secure.ANDROID_ID)));
        onMain(BTApp.getInstances().getHttpServer().initAppDevice(createRequestBody(params)))
                .subscribe(result::setValue, e -> result.setValue(BaseDataModel.onFail(e.getMessage())));
        return result;
    }

    public void onInitFinished() {
        LogUtils.info("SplashPresenter", "init finished, success: " + BTApp.isInitSucc + ", channel: "
                + ChannelManager.Companion.getInstance().getChannel());
    }

    /** No ad when the init call failed. */
    public boolean shouldShowAd() {
        return BTApp.isInitSucc;
    }

    public void requestAd(String screenType) {
        Map<String, Object> params = new HashMap<>();
        params.put("screenType", screenType);
        addCommonParams(params);
        // A success hands its data to getAD. An unsuccessful answer passes the server message to
        // getADError, and a thrown error passes the exception message.
        onMain(BTApp.getInstances().getHttpServer().getSplashScreen(params))
                .subscribe(model -> {
                    if (model.isSuccess()) {
                        view.getAD(model.getData());
                    } else {
                        view.getADError(model.getMessage());
                    }
                }, e -> view.getADError(e.getMessage()));
    }
}
