package com.ck.location.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One table of the local store: rows of type T written as ContentValues and read back from a Cursor.
 */
public abstract class RowDao<T> {

    private final String table;
    protected final SQLiteOpenHelper helper;

    protected RowDao(SQLiteOpenHelper helper, String table) {
        this.helper = helper;
        this.table = table;
    }

    protected abstract ContentValues toValues(T row);

    protected abstract T fromCursor(Cursor cursor);

    /**
     * Adds the row, or replaces the stored row with the same id; returns the row id (-1 on failure).
     */
    public long insertOrReplace(T row) {
        // CONFLICT_REPLACE deletes the clashing row and inserts this one, so columns left out of
        // the values return to their default.
        return helper.getWritableDatabase().insertWithOnConflict(table, null, toValues(row),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void insertOrReplaceInTx(List<T> rows) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (T row : rows) {
                // getWritableDatabase returns the same database each time, so each row joins the
                // transaction begun above.
                insertOrReplace(row);
            }
            db.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was not reached, endTransaction rolls back every row.
            db.endTransaction();
        }
    }

    /**
     * The rows matching selection ("?" for each of args), in id order.
     */
    protected List<T> query(String selection, String... args) {
        List<T> list = new ArrayList<>();
        // null columns selects them all, so fromCursor can look up any column by name.
        Cursor cursor = helper.getReadableDatabase().query(table, null, selection, args, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                list.add(fromCursor(cursor));
            }
        } finally {
            // Closed even if fromCursor throws.
            cursor.close();
        }
        return list;
    }
}
