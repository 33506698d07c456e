/*
 * Creates and migrates the single SQLite file, anye.db, that the table classes use; the schema
 * version is 6. On a fresh install, onCreate runs each table's DB_CREATE statement plus an inline
 * user_table statement. onUpgrade then runs checks that build on each other, so one call brings an
 * older file up to the current tables and columns.
 */
package com.zaldevex.reader.view.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

//总的数据库管理类
public class DBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "anye.db";
	private static final int DB_VERSION = 6;

	public DBHelper(Context context) {
		this(context, DB_NAME, null, DB_VERSION);
	}

	public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(ShelfTable.DB_CREATE);//书架表
		db.execSQL(NoSubReadeTable.DB_CREATE);//缓存章节表
		db.execSQL("create table user_table(_id integer primary key autoincrement,userid varchar(30),username varchar(30),sex varchar(30),isVip varchar(30),remain varchar(30),logo varchar(30),remain2 varchar(30),vip_level varchar(30),is_year_payment varchar(30))");//用户信息表
		db.execSQL(LoginWayTable.DB_CREATE);//记录登录方式表
		db.execSQL(BookTable.DB_CREATE);//分离之后的书架表
		db.execSQL(FreeVipChpaterTable.DB_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The checks do not exclude each other. From version 1, is_collect is added, then the
		// blocks for versions up to 2 and up to 4 also run. From version 3, it adds access_token,
		// free_vip_table, is_year_payment and unionid. From version 5, nothing runs.
		if (oldVersion == 1) {
			db.execSQL(ShelfTable.ADD_COLLECT_SQL);
		}
		if (oldVersion<=2){
			db.execSQL(NoSubReadeTable.DB_CREATE);
			db.execSQL("create table user_table(_id integer primary key autoincrement,userid varchar(30),username varchar(30),sex varchar(30),isVip varchar(30),remain varchar(30),logo varchar(30),remain2 varchar(30),vip_level varchar(30),is_year_payment varchar(30))");//用户信息表
			db.execSQL(LoginWayTable.DB_CREATE);//记录登录方式表
			db.execSQL(BookTable.DB_CREATE);
		}
		if (oldVersion==3){//版本2及以下已用完整表结构建表
			db.execSQL(LoginWayTable.ADD_COLLECT_SQL);
		}
		if (oldVersion<=4){
			db.execSQL(FreeVipChpaterTable.DB_CREATE);
			// Tables created by the block for versions up to 2 already contain these columns, so
			// the alter statements run only for files that started at version 3 or 4.
			if (oldVersion>=3){//版本2及以下已用完整表结构建表
				db.execSQL("alter table user_table add is_year_payment varchar(30)");
				db.execSQL(LoginWayTable.ADD_UNION_SQL);
			}
		}
	}
}
