/*
 * Stores one download row per game in a single SQLite table and maps rows to and from
 * DownloadEntity. A lazily created singleton holds the helper on the application context, and init
 * only forces that creation. The lookups by game id or url and the full listing share one query
 * routine that reads every column by name. save writes the whole entity and replaces any row with
 * the same gameId.
 */
package app.base.common.module.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalsalor.common.db.entity.DownloadEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The database of the app's game downloads (one row per game: its file, progress and state), opened
 * once the user has accepted the protocol.
 */
public class DownloadDatabase extends SQLiteOpenHelper {

    /**
     * The table name written out in onCreate must stay equal to this one.
     */
    private static final String TABLE = "download";
    /**
     * Created once by getInstance and kept for the life of the process.
     */
    private static DownloadDatabase instance;

    private DownloadDatabase(Context context) {
        // Uses the application context, so the singleton holds no activity. The file is
        // download.db at schema version 1.
        super(context.getApplicationContext(), "download.db", null, 1);
    }

    public static void init(Context context) {
        getInstance(context);
    }

    /**
     * synchronized so two first calls can't make two helpers; the context of any later call is
     * ignored.
     */
    public static synchronized DownloadDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadDatabase(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // gameId as primary key is what lets save's CONFLICT_REPLACE replace a game's row instead
        // of adding a second one.
        db.execSQL("CREATE TABLE download (gameId INTEGER PRIMARY KEY, url TEXT, status INTEGER, total INTEGER,"
                + " offset INTEGER, gameName TEXT, icon TEXT, packageName TEXT, packageType INTEGER, md5 TEXT,"
                + " eventId INTEGER, eventName TEXT, subType INTEGER, pagerName TEXT)");
    }

    /**
     * Called only when the version given to the constructor is above the one stored on the device;
     * with version 1 it is not reached.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The stored download of a game; null when the game was never downloaded. */
    public DownloadEntity findByGameId(int gameId) {
        // The id is bound as text; SQLite compares it with the INTEGER column's value.
        List<DownloadEntity> found = query("gameId = ?", String.valueOf(gameId));
        return found.isEmpty() ? null : found.get(0);
    }

    public DownloadEntity queryByUrl(String url) {
        // url is not unique, so when several games share a url the first row the query returns
        // wins; null when there is none.
        List<DownloadEntity> found = query("url = ?", url);
        return found.isEmpty() ? null : found.get(0);
    }

    public List<DownloadEntity> getAllEntities() {
        // A null selection with no arguments returns every row.
        return query(null);
    }

    /** Inserts the entity or replaces the row of its game. */
    public void save(DownloadEntity entity) {
        ContentValues values = new ContentValues();
        values.put("gameId", entity.getGameId());
        values.put("url", entity.getUrl());
        values.put("status", entity.getStatus());
        values.put("total", entity.getTotal());
        values.put("offset", entity.getOffset());
        values.put("gameName", entity.getGameName());
        values.put("icon", entity.getIcon());
        values.put("packageName", entity.getPackageName());
        values.put("packageType", entity.getPackageType());
        values.put("md5", entity.getMd5());
        values.put("eventId", entity.getEventId());
        values.put("eventName", entity.getEventName());
        values.put("subType", entity.getSubType());
        values.put("pagerName", entity.getPagerName());
        // CONFLICT_REPLACE deletes the game's existing row and inserts this one. Every column is
        // rewritten, so a null field in the entity replaces a stored value.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(int gameId) {
        // A game without a row leaves the table unchanged.
        getWritableDatabase().delete(TABLE, "gameId = ?", new String[]{String.valueOf(gameId)});
    }

    private List<DownloadEntity> query(String selection, String... args) {
        List<DownloadEntity> entities = new ArrayList<>();
        // The first database access creates the file and runs onCreate. try-with-resources closes
        // the cursor even if mapping throws.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, selection, args, null, null, null)) {
            while (cursor.moveToNext()) {
                DownloadEntity entity = new DownloadEntity();
                // getColumnIndexOrThrow throws IllegalArgumentException for a column the table
                // lacks, which ends the whole query.
                entity.setGameId(cursor.getInt(cursor.getColumnIndexOrThrow("gameId")));
                entity.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
                entity.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("status")));
                // total and offset are read as long so sizes over 2 GB fit.
                entity.setTotal(cursor.getLong(cursor.getColumnIndexOrThrow("total")));
                entity.setOffset(cursor.getLong(cursor.getColumnIndexOrThrow("offset")));
                entity.setGameName(cursor.getString(cursor.getColumnIndexOrThrow("gameName")));
                entity.setIcon(cursor.getString(cursor.getColumnIndexOrThrow("icon")));
                entity.setPackageName(cursor.getString(cursor.getColumnIndexOrThrow("packageName")));
                entity.setPackageType(cursor.getInt(cursor.getColumnIndexOrThrow("packageType")));
                entity.setMd5(cursor.getString(cursor.getColumnIndexOrThrow("md5")));
                entity.setEventId(cursor.getInt(cursor.getColumnIndexOrThrow("eventId")));
                entity.setEventName(cursor.getString(cursor.getColumnIndexOrThrow("eventName")));
                entity.setSubType(cursor.getInt(cursor.getColumnIndexOrThrow("subType")));
                entity.setPagerName(cursor.getString(cursor.getColumnIndexOrThrow("pagerName")));
                entities.add(entity);
            }
        }
        return entities;
    }
}
