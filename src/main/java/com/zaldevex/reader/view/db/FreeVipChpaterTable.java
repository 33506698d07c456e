/*
 * Records which chapters of each book are listed in free_vip_table, keyed by articleid plus a
 * chapterid column. insertVipChapter stores a catalog entry and updates a matching row instead of
 * adding a duplicate. searchAllVipFree returns the stored values for one book, and
 * deleteFreeVipBookChapter removes them all.
 */
package com.zaldevex.reader.view.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zaldevex.reader.view.bean.CataLogBean;

import java.util.ArrayList;
import java.util.List;

public class FreeVipChpaterTable extends BaseDBAccess {


	public static final String Table_tbName = "free_vip_table";

	public static final String DB_CREATE = "create table " + Table_tbName + "(_id integer primary key autoincrement,"
			+ "articleid" + typevarchar + "," + "chapterid" + typeText +")";

	public FreeVipChpaterTable(Context ctx) {
		super(ctx);
	}

	private boolean isExitBookChapter(String articleid,String chapterid) {//判断本地有没有当前缓存书目的当前章节
		boolean exists = false;
		String sql = "select count(*) from " + Table_tbName + " where " + "articleid" + "= ? "+"and"+" chapterid" + "= ?";
		Cursor cursor = db.rawQuery(sql, new String[] { articleid,chapterid });
		if (cursor.moveToNext()) {
			if (cursor.getInt(0) > 0) {
				exists = true;
			}
		}
		if (cursor != null)
			cursor.close();
		return exists;
	}

	/**
	 * 插入首先缓存的实体类
	 *
	 */
	public void insertVipChapter(CataLogBean cataLogBean,String articleid) {
		ContentValues values = new ContentValues();
		values.put("articleid", articleid);
		// The chapterid column receives the catalog entry's displayorder, so searchAllVipFree
		// returns displayorder values.
		values.put("chapterid", cataLogBean.getDisplayorder());
		// A matching row gets the same two values written back, so repeated calls keep one row for
		// each pair of book and displayorder.
		if (isExitBookChapter(articleid,cataLogBean.getDisplayorder())){
			super.update(Table_tbName, values,"articleid"+" = ?"+" and"+" chapterid"+" = ?",new String[]{articleid,cataLogBean.getDisplayorder()});
		}else {
			super.insert(Table_tbName, values);
		}
	}

	public void deleteFreeVipBookChapter(String articleid){
			super.delete(Table_tbName,"articleid=?"+" ",new String[]{articleid});
	}



	/**
	 * Returns the stored chapterid values in the order the query yields them, or an empty list
	 * when the book has none.
	 */
	public List<String> searchAllVipFree(String articleid){
		List<String> list=new ArrayList<>();
		Cursor cursor=db.rawQuery("select "+"chapterid"+" from "+Table_tbName+" where "+"articleid"+"=?",new String[]{articleid});
		String chapterid="";
		if (cursor!=null){
			while (cursor.moveToNext()){
				chapterid=cursor.getString(0);
				list.add(chapterid);
			}
			cursor.close();
		}

		return list;

	}
}
