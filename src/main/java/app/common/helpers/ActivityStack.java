/*
 * Registered as lifecycle callbacks, it appends each created activity to a list and removes it
 * when destroyed. It also points a weak reference at the last resumed activity. getTopActivity
 * prefers that reference and falls back to the newest listed activity. rotate and invert turn a
 * view to 180 or 0 degrees and record the state in its tag.
 */
package app.common.helpers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities, oldest first, and the one the user sees (registered with the
 * Application, it follows each resumed activity); also the turn of the common-emoji row's expand
 * icon (the view's tag says whether it is turned).
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    /**
     * Weak, so the resumed activity can still be collected; it is cleared when that activity is
     * destroyed.
     */
    public static WeakReference<Activity> currentActivityRef = new WeakReference<>(null);
    private static final List<Activity> activities = new ArrayList<>();

    public static Activity getTopActivity() {
        Activity current = currentActivityRef.get();
        // Gives the last resumed activity if it is still referenced, else the newest created one.
        // With both gone it returns null.
        return current != null || activities.isEmpty() ? current : activities.get(activities.size() - 1);
    }

    public static List<Activity> getActivityList() {
        // Returns the live list itself, so callers see later changes.
        return activities;
    }

    public static void rotate(View view) {
        view.animate().rotation(180f).setDuration(200);
        // The tag is set at once, before the 200 ms animation ends.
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
        activities.add(activity);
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
        activities.remove(activity);
        // Only the current activity's destruction clears the reference; a background activity
        // leaving keeps it.
        if (currentActivityRef.get() == activity) {
            currentActivityRef = new WeakReference<>(null);
        }
    }
}
