/*
 * Gives static access to the local store. One DbOpenHelper and one DAO per table are created
 * lazily under the class lock and then reused, and the static methods forward to them. The helper
 * is built from AppContextHolder's context, so that holder must be initialised before the first
 * call.
 */
package com.ck.location.db.dao;

import com.ck.location.db.entity.FriendLocation;
import com.ck.location.db.entity.UserCareFriend;

import java.util.List;

import app.util.AppContextHolder;

/**
 * The local store (care friends and location fixes) over Android's SQLite.
 */
public class GreenDaoHelper {

    private static DbOpenHelper openHelper;
    private static UserCareFriendDao userCareFriendDao;
    private static FriendLocationDao friendLocationDao;

    /**
     * synchronized stops concurrent first calls from creating two helpers over the same database.
     */
    private static synchronized DbOpenHelper getOpenHelper() {
        if (openHelper == null) {
            openHelper = new DbOpenHelper(AppContextHolder.getContext());
        }
        return openHelper;
    }

    public static synchronized UserCareFriendDao getUserCareFriendDao() {
        if (userCareFriendDao == null) {
            userCareFriendDao = new UserCareFriendDao(getOpenHelper());
        }
        return userCareFriendDao;
    }

    public static synchronized FriendLocationDao getFriendLocationDao() {
        if (friendLocationDao == null) {
            friendLocationDao = new FriendLocationDao(getOpenHelper());
        }
        return friendLocationDao;
    }

    public static void insertOrUpdateCareFriend(UserCareFriend friend) {
        getUserCareFriendDao().insertOrReplace(friend);
    }

    public static void insertOrUpdateCareFriends(List<UserCareFriend> friends) {
        // All friends are written in one transaction, so an exception partway through rolls back
        // the whole batch.
        getUserCareFriendDao().insertOrReplaceInTx(friends);
    }

    public static void deleteCareFriend(UserCareFriend friend) {
        // The delete matches on the friend's id only.
        getUserCareFriendDao().delete(friend);
    }

    /**
     * The care friends stored for the user with this id.
     */
    public static List<UserCareFriend> userCareFriendList(int userId) {
        return getUserCareFriendDao().queryByUserId(userId);
    }

    public static void insertFriendLocation(FriendLocation location) {
        getFriendLocationDao().insertOrReplace(location);
    }

    public static void insertFriendLocationList(List<FriendLocation> locations) {
        getFriendLocationDao().insertOrReplaceInTx(locations);
    }

    /**
     * The fixes stored under this uid and user id (-1, -1 = taken while logged out).
     */
    public static List<FriendLocation> findUnLoginLocation(int uid, int userId) {
        return getFriendLocationDao().queryByUid(uid, userId);
    }
}
