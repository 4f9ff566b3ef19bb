package ui.dimen;

import android.content.Context;
import android.util.TypedValue;

/**
 * Singleton holding shared dimension values.
 */
public class DimenConfig {

    public static volatile DimenConfig instance;

    public static int columns = 4;

    public static float ratioSmall = 0.1f;
    public static int radiusPx = 8;
    public static float ratioMedium = 0.5f;
    public static float ratioLarge = 0.3f;

    /**
     * Every call rewrites the shared static radius from this context's display metrics, so the
     * density of the latest caller's context wins.
     */
    public static DimenConfig getInstance(Context context) {
        // Every call recomputes the 8dp radius in pixels for the given context.
        radiusPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());

        if (instance == null) {
            instance = new DimenConfig();
        }
        return instance;
    }

    /**
     * Reads the static field, so the value reflects the context from the most recent getInstance
     * call.
     */
    public int getRadiusPx() {
        return radiusPx;
    }
}
