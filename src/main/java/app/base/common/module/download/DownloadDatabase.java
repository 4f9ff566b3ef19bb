package app.base.common.module.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of the app's game downloads (one row per game), opened once the user has accepted
 * the protocol.
 */
public class DownloadDatabase extends SQLiteOpenHelper {

    private static DownloadDatabase instance;

    private DownloadDatabase(Context context) {
        super(context.getApplicationContext(), "download.db", null, 1);
    }

    public static void init(Context context) {
        getInstance(context);
    }

    public static synchronized DownloadDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadDatabase(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE download (gameId INTEGER PRIMARY KEY, url TEXT, status INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
