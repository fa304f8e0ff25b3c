/*
 * Maps UserCareFriend objects to the user_care_friend table on top of RowDao. It adds deleting one
 * friend by id, deleting every row, and reading the friends of one user id in id order. Unlike
 * FriendLocationDao, it never lets SQLite pick the id.
 */
package com.ck.location.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.ck.location.db.entity.UserCareFriend;

import java.util.List;

/**
 * Table user_care_friend, keyed by the server id of the care relation.
 */
public class UserCareFriendDao extends RowDao<UserCareFriend> {

    public static final String TABLE = "user_care_friend";

    public UserCareFriendDao(SQLiteOpenHelper helper) {
        super(helper, TABLE);
    }

    public void delete(UserCareFriend friend) {
        // Only the id is compared, so the friend's other fields make no difference to which row
        // goes.
        helper.getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(friend.getId())});
    }

    public void deleteAll() {
        // A null where clause removes every row of this table; friend_location is not touched.
        helper.getWritableDatabase().delete(TABLE, null, null);
    }

    public List<UserCareFriend> queryByUserId(int userId) {
        // Reads through RowDao.query, so results come back sorted by id.
        return query("user_id = ?", String.valueOf(userId));
    }

    @Override
    protected ContentValues toValues(UserCareFriend friend) {
        ContentValues values = new ContentValues();
        // The id is always written, so saving the same relation twice overwrites the earlier row
        // through CONFLICT_REPLACE instead of duplicating it.
        values.put("id", friend.getId());
        values.put("care_uid", friend.getCare_uid());
        values.put("user_id", friend.getUser_id());
        values.put("user_name", friend.getUser_name());
        values.put("remark_name", friend.getRemark_name());
        values.put("avatar", friend.getAvatar());
        values.put("latitude", friend.getLatitude());
        values.put("longitude", friend.getLongitude());
        values.put("location_address", friend.getLocation_address());
        values.put("location_time", friend.getLocation_time());
        values.put("is_online", friend.getIs_online());
        return values;
    }

    @Override
    protected UserCareFriend fromCursor(Cursor cursor) {
        UserCareFriend friend = new UserCareFriend();
        // Each column is read by name with getColumnIndexOrThrow, so renaming a column in
        // DbOpenHelper alone would make this throw; is_online comes back as an int.
        friend.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        friend.setCare_uid(cursor.getInt(cursor.getColumnIndexOrThrow("care_uid")));
        friend.setUser_id(cursor.getInt(cursor.getColumnIndexOrThrow("user_id")));
        friend.setUser_name(cursor.getString(cursor.getColumnIndexOrThrow("user_name")));
        friend.setRemark_name(cursor.getString(cursor.getColumnIndexOrThrow("remark_name")));
        friend.setAvatar(cursor.getString(cursor.getColumnIndexOrThrow("avatar")));
        friend.setLatitude(cursor.getDouble(cursor.getColumnIndexOrThrow("latitude")));
        friend.setLongitude(cursor.getDouble(cursor.getColumnIndexOrThrow("longitude")));
        friend.setLocation_address(cursor.getString(cursor.getColumnIndexOrThrow("location_address")));
        friend.setLocation_time(cursor.getLong(cursor.getColumnIndexOrThrow("location_time")));
        friend.setIs_online(cursor.getInt(cursor.getColumnIndexOrThrow("is_online")));
        return friend;
    }
}
