package app.base.common.module.download;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalsalor.common.db.entity.DownloadEntity;

import java.util.ArrayList;
import java.util.List;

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

    /** The stored download of a game; null when the game was never downloaded. */
    public DownloadEntity findByGameId(int gameId) {
        List<DownloadEntity> found = query("gameId = ?", new String[]{String.valueOf(gameId)});
        return found.isEmpty() ? null : found.get(0);
    }

    public List<DownloadEntity> getAllEntities() {
        return query(null, null);
    }

    private List<DownloadEntity> query(String where, String[] args) {
        List<DownloadEntity> entities = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("download", new String[]{"gameId", "url", "status"}, where, args, null, null, null)) {
            while (cursor.moveToNext()) {
                DownloadEntity entity = new DownloadEntity();
                entity.setGameId(cursor.getInt(0));
                entity.setUrl(cursor.getString(1));
                entity.setStatus(cursor.getInt(2));
                entities.add(entity);
            }
        }
        return entities;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE download (gameId INTEGER PRIMARY KEY, url TEXT, status INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
