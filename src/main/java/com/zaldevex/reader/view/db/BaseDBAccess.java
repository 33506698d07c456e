/*
 * Tables built on this class share one static DBHelper, and each instance opens a writable
 * database from it as soon as it is constructed. Subclasses write through the protected insert and
 * update methods, while delete is public.
 */
package com.zaldevex.reader.view.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Base of the tables: one database for the application, open once a table is made.
 */
public class BaseDBAccess implements DBType {

    /**
     * Static, so every table object uses the same helper until a different application context
     * arrives.
     */
    private static DBHelper helper;
    private static Context helperContext;

    protected SQLiteDatabase db;

    public BaseDBAccess(Context context) {
        synchronized (BaseDBAccess.class) {
            // Contexts are compared by identity after reducing both to the application context, so
            // activity contexts from the same application reuse the existing helper.
            if (helper == null || helperContext != context.getApplicationContext()) {
                helperContext = context.getApplicationContext();
                helper = new DBHelper(helperContext);
            }
        }
        open();
    }

    public void open() {
        // Asks the helper again only when there is no handle or the old one was closed, so calling
        // open repeatedly is cheap.
        if (db == null || !db.isOpen()) {
            db = helper.getWritableDatabase();
        }
    }

    protected long insert(String table, ContentValues values) {
        return db.insert(table, null, values);
    }

    protected int update(String table, ContentValues values, String where, String[] args) {
        return db.update(table, values, where, args);
    }

    public int delete(String table, String where, String[] args) {
        return db.delete(table, where, args);
    }
}
