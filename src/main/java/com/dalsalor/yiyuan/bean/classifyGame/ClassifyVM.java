/*
 * getClassifyList sends the group id with the common parameters and runs the request on the io
 * scheduler. It delivers the model on the main thread into a static LiveData, so every instance
 * and every observer sees the latest result. Each instance has at most one request in flight,
 * because a new call or onCleared disposes the previous one.
 */
package com.dalsalor.yiyuan.bean.classifyGame;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** Loads a group's "good game" recommendation; the last one loaded is shared by the room and its popup. */
public class ClassifyVM extends ViewModel {

    /**
     * Because it is static, it outlives each view model and keeps the last model that was loaded.
     */
    public static final MutableLiveData<ClassifyModel> classifyData = new MutableLiveData<>();

    /** Whether the last request was answered. */
    public boolean getDataSuccess;

    private Disposable request;

    public static MutableLiveData<ClassifyModel> getClassifyData() {
        return classifyData;
    }

    public void getClassifyList(String tid) {
        Map<String, Object> params = new HashMap<>();
        params.put("tid", tid);
        BasePresenter.addCommonParams(params);
        if (request != null) {
            request.dispose();
        }
        // A failure only sets getDataSuccess to false and leaves the last shared model in place.
        request = BTApp.getInstances().getHttpServer().getGoodRecommend(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    getDataSuccess = true;
                    // setValue is used because observeOn already runs this on the main thread.
                    classifyData.setValue(model);
                }, error -> getDataSuccess = false);
    }

    @Override
    protected void onCleared() {
        if (request != null) {
            request.dispose();
        }
    }
}
