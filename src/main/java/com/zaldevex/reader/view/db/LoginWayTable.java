/*
 * Keeps the saved login in login_table, used as a record of a single row. insertLoginWay
 * overwrites the existing data when any row is present and otherwise inserts a first row.
 * getLoginWay reads the first row back into a LoginWay. DBHelper.onUpgrade adds the access_token
 * and unionid columns to older files through ADD_COLLECT_SQL and ADD_UNION_SQL.
 */
package com.zaldevex.reader.view.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zaldevex.reader.view.bean.LoginWay;

public class LoginWayTable extends BaseDBAccess {


	public static final String Table_tbName = "login_table";

	public static final String DB_CREATE = "create table " + Table_tbName + "(_id integer primary key autoincrement,"
			+ "loginWay" + typeint + "," +"username" + typevarchar+ "," +"password" + typevarchar+ "," +
			"openid" + typevarchar+ "," +"nickname" + typevarchar+ "," +"logo" + typevarchar+ "," +
			"sex" + typevarchar+ "," +"readTime" + typevarchar+","+"access_token" + typevarchar+","+"unionid"+typevarchar+")";

	public static final String ADD_COLLECT_SQL = "alter table " + Table_tbName
			+ " add access_token" + typevarchar;

	public static final String ADD_UNION_SQL = "alter table " + Table_tbName
			+ " add unionid" + typevarchar;

	public LoginWayTable(Context ctx) {
		super(ctx);
	}

	/**
	 * Only checks whether the table has any row at all; it ignores the contents.
	 */
	private boolean isExitLogin() {
		boolean isExitLogin = false;
		String sql = "select count(*) from " + Table_tbName;
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor.moveToNext()) {
			if (cursor.getInt(0) > 0) {
				isExitLogin = true;
			}
		}
		if (cursor != null)
			cursor.close();
		return isExitLogin;
	}

	public void insertLoginWay(LoginWay loginWay) {
		 ContentValues values = new ContentValues();
		values.put("loginWay", loginWay.getLoginWay());
		values.put("username",loginWay.getUsername());
		values.put("password",loginWay.getPassword());
		values.put("openid",loginWay.getOpenid());
		values.put("nickname",loginWay.getNickname());
		values.put("logo",loginWay.getLogo());
		values.put("sex",loginWay.getSex());
		values.put("readTime",loginWay.getReadTime());
		values.put("access_token",loginWay.getToken());
		values.put("unionid",loginWay.getUnionid());
		// An update with a null where clause writes the values into every row, so several rows
		// would all become identical. On an empty table the delete matches nothing before the
		// insert.
		if (isExitLogin()) {
			super.update(Table_tbName, values, null, null);
		} else {
            super.delete(Table_tbName,null,null);
			super.insert(Table_tbName, values);
		}
	}

	public LoginWay getLoginWay(){
		LoginWay loginWay = null;
		// Columns are read by position, so indices 1 to 10 depend on the column order in
		// DB_CREATE, with _id at index 0.
		Cursor c = db.rawQuery("select * from " + Table_tbName, null);
		if (c != null) {
			// Only the first row is read because of the break; an empty table returns null.
			while (c.moveToNext()) {
				loginWay=new LoginWay();
				int way = c.getInt(1);
				String username=c.getString(2);
				String password=c.getString(3);
				String openid=c.getString(4);
				String nickname=c.getString(5);
				String logo=c.getString(6);
				String sex=c.getString(7);
				String readTime=c.getString(8);
				String token=c.getString(9);
				String unionid=c.getString(10);

				loginWay.setLoginWay(way);
				loginWay.setUsername(username);
				loginWay.setPassword(password);
				loginWay.setOpenid(openid);
				loginWay.setNickname(nickname);
				loginWay.setLogo(logo);
				loginWay.setSex(sex);
				loginWay.setReadTime(readTime);
				loginWay.setToken(token);
				loginWay.setUnionid(unionid);
				break;
			}
		}
		if (c!=null)
			c.close();
		 return loginWay;
	}

}
