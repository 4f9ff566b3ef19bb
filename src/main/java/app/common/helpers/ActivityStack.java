package app.common.helpers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * The activity the user sees (registered with the Application, it follows each resumed activity),
 * and the turn of the common-emoji row's expand icon (the view's tag says whether it is turned).
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    public static WeakReference<Activity> currentActivityRef = new WeakReference<>(null);

    public static Activity getTopActivity() {
        return currentActivityRef.get();
    }

    public static void rotate(View view) {
        view.animate().rotation(180f).setDuration(200);
        view.setTag(true);
    }

    public static void invert(View view) {
        view.animate().rotation(0f).setDuration(200);
        view.setTag(false);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
