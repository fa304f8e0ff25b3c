/*
 * Maps FriendLocation objects to the friend_location table on top of RowDao. toValues and
 * fromCursor convert each column, insertOrReplace writes the id SQLite chose back into new
 * objects, and queryByUid reads the rows for one uid and user id pair in id order.
 */
package com.ck.location.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.ck.location.db.entity.FriendLocation;

import java.util.List;

/**
 * Table friend_location, keyed by a local row id.
 */
public class FriendLocationDao extends RowDao<FriendLocation> {

    public static final String TABLE = "friend_location";

    public FriendLocationDao(SQLiteOpenHelper helper) {
        super(helper, TABLE);
    }

    /**
     * A row without an id is added and gets one; a row with an id replaces the stored row.
     */
    @Override
    public long insertOrReplace(FriendLocation location) {
        // For example, a new location with a null id is inserted and SQLite returns 5; the object
        // then gets id 5, so a later save replaces that row instead of adding another.
        long id = super.insertOrReplace(location);
        // -1 means the insert failed, and the id stays null in that case.
        if (location.getId() == null && id != -1) {
            location.setId(id);
        }
        return id;
    }

    public List<FriendLocation> queryByUid(int uid, int userId) {
        return query("uid = ? AND user_id = ?", String.valueOf(uid), String.valueOf(userId));
    }

    @Override
    protected ContentValues toValues(FriendLocation location) {
        ContentValues values = new ContentValues();
        // Leaving id out lets the AUTOINCREMENT column choose one; putting it in makes
        // CONFLICT_REPLACE overwrite the row with that id.
        if (location.getId() != null) {
            values.put("id", location.getId());
        }
        values.put("uid", location.getUid());
        values.put("user_id", location.getUser_id());
        values.put("latitude", location.getLatitude());
        values.put("longitude", location.getLongitude());
        values.put("location_time", location.getLocation_time());
        values.put("location_address", location.getLocation_address());
        values.put("product_num", location.getProduct_num());
        return values;
    }

    @Override
    protected FriendLocation fromCursor(Cursor cursor) {
        FriendLocation location = new FriendLocation();
        // Column names must match those created in DbOpenHelper, because getColumnIndexOrThrow
        // throws when one is missing.
        location.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        location.setUid(cursor.getInt(cursor.getColumnIndexOrThrow("uid")));
        location.setUser_id(cursor.getInt(cursor.getColumnIndexOrThrow("user_id")));
        location.setLatitude(cursor.getDouble(cursor.getColumnIndexOrThrow("latitude")));
        location.setLongitude(cursor.getDouble(cursor.getColumnIndexOrThrow("longitude")));
        location.setLocation_time(cursor.getLong(cursor.getColumnIndexOrThrow("location_time")));
        location.setLocation_address(cursor.getString(cursor.getColumnIndexOrThrow("location_address")));
        location.setProduct_num(cursor.getString(cursor.getColumnIndexOrThrow("product_num")));
        return location;
    }
}
