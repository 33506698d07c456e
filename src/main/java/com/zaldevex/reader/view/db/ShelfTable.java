/*
 * Keeps books in shelf_table. DBHelper runs DB_CREATE on a fresh install and ADD_COLLECT_SQL when
 * upgrading from version 1. insertBook adds a Book only when no row with its articleid exists yet,
 * and update rewrites the chosen columns of existing rows.
 */
package com.zaldevex.reader.view.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zaldevex.reader.view.bean.Book;

import java.util.List;

//书架表
public class ShelfTable extends BaseDBAccess {


	public static final String Table_tbName = "shelf_table";

	public static final String DB_CREATE = "create table " + Table_tbName + "(_id integer primary key autoincrement,"
			+ "articleid" + typevarchar + "," + "title" + typeText + "," + "description" + typeText + "," + "author"
			+ typevarchar + "," + "keyword" + typevarchar + "," + "imagefname" + typeText + ","
			+ "isLoacl" + typeint + "," + "localPath" + typeText + "," + "pagenum" + typevarchar + ","
			+ "unread_chapter" + typevarchar + "," + "latest_chapter" + typevarchar + "," + "is_collect" + typeint
			+ ")";

	public static final String ADD_COLLECT_SQL = "alter table " + Table_tbName
			+ " add is_collect" + typeint;

	public ShelfTable(Context ctx) {
		super(ctx);

	}

	/**
	 * The "" + prefix turns a null articleid into the text "null", which then matches no ordinary
	 * id.
	 */
	public void update(ContentValues values,String articleid){
		super.update(Table_tbName,values,"articleid"+" = ?",new String[]{""+articleid});
	}

	/**
	 * Counts the rows with this articleid; a null cursor or a count of zero both return false.
	 */
	public boolean isExistBook(String articleid) {
		boolean isExistBook = false;
		String sql = "select count(*) from " + Table_tbName + " where " + "articleid" + " = ?";
		Cursor cursor = db.rawQuery(sql, new String[] { articleid });
		if (cursor != null) {
			if (cursor.moveToNext()) {
				if (cursor.getInt(0) > 0) {
					isExistBook = true;
				}
			}
		}
		if (cursor != null)
			cursor.close();
		return isExistBook;
	}


	public void insertBook(Book book) {

		ContentValues values = new ContentValues();
		values.put("articleid", book.getArticleid());
		values.put("title", book.getTitle());
		values.put("description", book.getDescription());
		values.put("author", book.getAuthor());
		// Keywords are joined with commas, so [x, y] is stored as "x,y". The column is left out
		// when the list is null or empty.
		if (book.getKeyword() != null && book.getKeyword().size() > 0) {
			StringBuilder sb = new StringBuilder();
			List<String> keywords = book.getKeyword();
			for (String str : keywords) {
				sb.append(str + ",");
			}
			if (sb.length() > 0)
				sb.deleteCharAt(sb.length() - 1);

			values.put("keyword", sb.toString());
		}
		values.put("imagefname", book.getImagefname());
		// A local book stores "1" and the absolute path of its file, so getLocalFile() must be
		// non-null whenever isLoacl() is true.
		if (book.isLoacl()){
			values.put("isLoacl", "1");
			values.put("localPath", book.getLocalFile().getAbsolutePath());
		}else {
			values.put("isLoacl", "0");
		}
		values.put("pagenum", book.getPagenum());
		values.put("unread_chapter", book.getUnread_chapter());
		values.put("latest_chapter",book.getLatest_chapter());
		values.put("is_collect",book.getIs_collect());
		//先对比本地是否存在此书籍，不存在的话则插入
		if (!isExistBook("" + book.getArticleid())) {
			db.insert(Table_tbName, null, values);
		}
	}

	public void close() {
		if (db != null) {
			db.close();
		}
	}
}
