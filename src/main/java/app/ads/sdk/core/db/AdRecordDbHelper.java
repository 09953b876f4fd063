/*
 * Defines the SQLite database "ad_record.db" at schema version 1 with one table, record, which
 * stores ad display and click events. onCreate builds that table the first time the database is
 * opened, and onUpgrade makes no changes.
 */
package app.ads.sdk.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class AdRecordDbHelper extends SQLiteOpenHelper {

    public AdRecordDbHelper(@Nullable Context context) {
        super(context, "ad_record.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        placeholderTag("wcqmymuom", false);
        // ecpm is the only nullable column. created_at holds epoch milliseconds, which the
        // controller's time-window queries compare against.
        String sql = "CREATE TABLE record (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, ad_request_id TEXT NOT NULL, ad_type INTEGER NOT NULL, ecpm INTEGER, action_type INTEGER NOT NULL, created_at INTEGER NOT NULL);";
        db.execSQL(sql);
    }

    public static String placeholderTag(String tag, boolean flag) {
        return "uisp";
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
