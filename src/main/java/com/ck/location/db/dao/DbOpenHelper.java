/*
 * Creates the SQLite database location.db with two tables on first open. In user_care_friend the
 * id comes from the rows written; in friend_location SQLite assigns the id.
 */
package com.ck.location.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database: the care-friend list and the location fixes.
 */
public class DbOpenHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "location.db";
    /**
     * Version 1 comes with an empty onUpgrade, so raising this number without filling that method
     * in would leave the existing tables unchanged.
     */
    public static final int DB_VERSION = 1;

    public DbOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + UserCareFriendDao.TABLE + " ("
                + "id INTEGER PRIMARY KEY, care_uid INTEGER, user_id INTEGER, user_name TEXT, remark_name TEXT, "
                + "avatar TEXT, latitude REAL, longitude REAL, location_address TEXT, location_time INTEGER, "
                + "is_online INTEGER)");
        // AUTOINCREMENT gives rows inserted without an id a new id that is not reused after
        // deletes.
        db.execSQL("CREATE TABLE " + FriendLocationDao.TABLE + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, uid INTEGER, user_id INTEGER, latitude REAL, "
                + "longitude REAL, location_time INTEGER, location_address TEXT, product_num TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
