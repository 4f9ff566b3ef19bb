package app.webgame.ipc.bridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.norteria.webgame.LandWebGameActivity;
import com.norteria.webgame.WebGameActivity;

import app.activity.WebActionCallback;
import app.core.common.model.GameBasicInfo;
import app.webgame.ipc.AppCallback;
import app.webgame.ipc.ShareInfo;
import j.c.c.s.auth.GameAuthManager;

/**
 * The box's side of an H5 web game: starts the game page with the user's tokens and the binder its
 * "1Yuan" bridge calls back through, and keeps the game's own callback once the page registers it.
 */
public class WebGameClient {

    public static final String EXTRA_SHARE_INFO = "shareInfo";
    public static final int GAME_TYPE_LANDSCAPE = 1;

    private static final WebGameClient INSTANCE = new WebGameClient();
    private AppCallback appCallback;

    public static WebGameClient getInstance() {
        return INSTANCE;
    }

    public AppCallback getAppCallback() {
        return appCallback;
    }

    public void setAppCallback(AppCallback appCallback) {
        this.appCallback = appCallback;
    }

    /**
     * Opens the game at url (landscape when gameType is 1) with the app token, game token and game
     * secret as query parameters.
     */
    public void startGame(Activity activity, String url, int gameType, String token, String gameToken, String gameSecret,
                          WebActionCallback callback) {
        String page = Uri.parse(url).buildUpon().appendQueryParameter("token", token)
                .appendQueryParameter("gameToken", gameToken).appendQueryParameter("gameSecret", gameSecret).build().toString();
        Bundle binder = new Bundle();
        binder.putBinder(EXTRA_SHARE_INFO, new ActionBinder(callback));
        Intent intent = new Intent(activity, gameType == GAME_TYPE_LANDSCAPE ? LandWebGameActivity.class : WebGameActivity.class)
                .putExtra("url", page).putExtra("token", token).putExtras(binder);
        GameBasicInfo game = GameAuthManager.getInstance().gameInfo;
        if (game != null) {
            intent.putExtra("h5gameName", game.getGameName()).putExtra("h5gameIcon", game.getGameIcon());
        }
        activity.startActivity(intent);
    }

    /**
     * The web game's binder calls, answered by the box's WebActionCallback.
     */
    public static class ActionBinder extends ShareInfo.Stub {
        private final WebActionCallback callback;

        public ActionBinder(WebActionCallback callback) {
            this.callback = callback;
        }

        @Override
        public boolean isLoggedIn() {
            return callback.login();
        }

        @Override
        public boolean isShareEnabled() {
            return callback.jumpAuth();
        }

        @Override
        public String getShareTitle() {
            return callback.getUser();
        }

        @Override
        public String getShareUrl() {
            return callback.getDevice();
        }

        @Override
        public void share() {
            callback.closeFloat();
        }

        @Override
        public void showShareDialog() {
            callback.moveToBack();
        }
    }
}
