/*
 * Callbacks that SplashPresenter makes on the main thread with each answer: the ad or its error,
 * the protocol version, and the channel with its update flag.
 */
package app.base.common.module.splash.view;

import com.dalsalor.yiyuan.bean.protcol.ProtocolBean;
import com.dalsalor.yiyuan.bean.splash.ADData;

public interface SplashView {
    void getAD(ADData adData);

    void getADError(String msg);

    void getProtocolVersion(ProtocolBean protocolBean);

    void updateChannel(String channel, int updateFlag);
}
