/*
 * Reads a table of free-reading time windows for books. The db handle comes from BaseDBAccess.
 * isFree counts the rows for a book whose start and end times enclose the given time, and the
 * result is true when at least one row matches.
 */
package com.zaldevex.reader.view.db;

import android.content.Context;
import android.database.Cursor;

public class TimeFree extends BaseDBAccess {
    public static final String Table_tbName = "time_free_table";
    public static final String DB_CREATE = "create table "+Table_tbName+"(_id integer primary key autoincrement," +
            "bookid varchar(30),starttime varchar(30),endtime varchar(30))";

    public TimeFree(Context ctx) {
        super(ctx);
    }

    public boolean isFree(String bookid,String currentTime){
        // The time columns are varchar, so the bounds are compared as text. Times must use a
        // fixed-width format, because otherwise "9" sorts after "10" and a window check can fail.
        Cursor mcursor = db.rawQuery("select count(*) from "+ Table_tbName+" where bookid = ? and starttime<=? and endtime>=? ",new String[]{bookid,currentTime,currentTime});
        boolean free = false;
        if(mcursor.moveToNext()){
            int count = mcursor.getInt(0);
            if(count>0){
                free = true;
            }
        }
        if(mcursor !=null){
            mcursor.close();
        }
        return free;
    }


    public void  insertTimeFree(){

    }
}
