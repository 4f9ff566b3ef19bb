/*
 * Uses BaseWebClient unchanged, so the app interceptor step applies to its requests.
 */
package app.ui.fullscreen;

import com.syvonix.lib.applet.config.AppConfig;

public class SimpleWebClient extends BaseWebClient {

    public SimpleWebClient(AppConfig appConfig,
                           BaseWebClientCallback cb) {
        super(appConfig, cb);
    }

}
