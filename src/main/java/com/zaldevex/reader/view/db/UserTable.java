/*
 * Persists the signed-in user's profile as a single row in a SQLite table and rebuilds a User from
 * that row. insertUser turns each field into a string, then either updates the row whose userid
 * matches or empties the table and inserts, so getUserFromDb can simply read the first row. Reads
 * go by column position, so the column order in DB_CREATE must stay in step with indexes 1 to 9.
 * That order ends with is_year_payment, the same column ADD_COLLECT_SQL appends to an older table.
 */
package com.zaldevex.reader.view.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zaldevex.reader.view.bean.User;

/***
 * 用户数据表
 */
public class UserTable extends BaseDBAccess
{


	/** ************************************** 用户数据表 ******************************************* */
	// 表名
	public static final String Table_tbName = "user_table";

	// 数据库创建语句
	public static final String DB_CREATE = "create table " + Table_tbName + "(_id integer primary key autoincrement," + "userid" + " varchar(30)," + "username" + " varchar(30)," + "sex" + " varchar(30)," + "isVip" + " varchar(30),"
			+ "remain" + " varchar(30)," + "logo" + " varchar(30)," + "remain2" + " varchar(30)," + "vip_level" + " varchar(30)," + "is_year_payment" + " varchar(30))";

	/**
	 * 为原有的用户表添加一列是否包月
	 */
	public static final String ADD_COLLECT_SQL = "alter table " + Table_tbName + " add " + "is_year_payment varchar(30)";


	public UserTable(Context ctx) {
		super(ctx);
	}

	/**
	 * 判断是否存在这个用户
	 */
	private boolean isExitUser(String userid) {
		boolean isExit = false;
		// Counts the rows with the given userid through a bound argument; any count above zero
		// means the user is already stored.
		Cursor cursor = db.rawQuery("select count(*) from user_table where userid= ?", new String[]
				{ userid });
		if (cursor.moveToNext())
		{
			int count = cursor.getInt(0);
			if (count > 0)
			{
				isExit = true;
			}
		}
		if (cursor != null)
		{
			cursor.close();
		}
		return isExit;
	}


	/**
	 * 插入用户到数据库
	 */
	public void insertUser(User user)
	{
		ContentValues values = new ContentValues();
		// Appending an empty string turns numbers into text and turns a null field into the text
		// "null"; username and is_year_payment are stored without this conversion.
		values.put("userid", user.getUserid() + "");
		values.put("username", user.getUsername());
		values.put("sex", user.getSex() + "");
		values.put("isVip", user.getIsVip() + "");
		values.put("remain", user.getRemain() + "");
		values.put("logo", user.getLogo() + "");
		values.put("remain2", user.getRemain2() + "");
		values.put("vip_level", user.getVip_level() + "");
		values.put("is_year_payment", user.getIs_year_payment());
		if (isExitUser(user.getUserid() + ""))
		{
			// Saving the same userid again updates its row in place instead of adding a second
			// one.
			update("user_table", values, "userid = ?", new String[]
					{ user.getUserid() + "" });
		}
		else
		{
			delete("user_table", null, null);// 清空数据库，只有一个用户
			insert("user_table", values);
		}
	}

	/**
	 * 从数据库中获取存储的用户
	 */
	public User getUserFromDb()
	{
		User user = null;
		Cursor cursor = db.rawQuery("select * from user_table", null);
		if (cursor != null && cursor.moveToNext())
		{
			user = new User();
			// Index 0 is _id, so the user's columns start at 1 and follow the order in DB_CREATE.
			String userid = cursor.getString(1);
			String username = cursor.getString(2);
			String sex = cursor.getString(3);
			String isvip = cursor.getString(4);
			String remain = cursor.getString(5);
			String logo = cursor.getString(6);
			String remain2 =cursor.getString(7);
			String vip_level = cursor.getString(8);
			String is_year_payment = cursor.getString(9);
			// A missing userid is read as 0 so parseInt does not fail; for example, a stored empty
			// string yields userid 0.
			if (userid == null || "".equals(userid))
			{
				userid = "0";
			}
			user.setUserid(Integer.parseInt(userid));
			user.setUsername(username);
			user.setSex(sex);
			user.setIsVip(Integer.parseInt(isvip));
			if (remain == null || "".equals(remain))
			{
				remain = "0";
			}
			user.setRemain(remain);
			// Concatenation keeps a null column as the text "null" rather than a null field.
			user.setLogo(logo + "");
			user.setRemain2(remain2+ "");
			user.setVip_level(vip_level+ "");
			user.setIs_year_payment(is_year_payment);
		}
		if (cursor != null)
		{
			cursor.close();
		}
		// Returns null when the table has no rows.
		return user;
	}
}
