/*
 * Stores shelf books in book_table, one row per articleid, through the db handle and the insert
 * and update helpers inherited from BaseDBAccess. insertBookFromShelf turns a Book into
 * ContentValues, calls isExitBookInShelf, and then inserts a new row or updates the existing one.
 * getWordTotal reads a single column back with a default, update and delete act on rows by
 * articleid, and close releases the handle.
 */
package com.zaldevex.reader.view.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.zaldevex.reader.view.bean.Book;

import java.util.List;

//书架表
public class BookTable extends BaseDBAccess {


	public static final String Table_tbName = "book_table";

	/**
	 * DBHelper runs this statement both on a fresh install and when upgrading files of version 2
	 * or lower, so any column added here reaches both paths.
	 */
	public static final String DB_CREATE = "create table " + Table_tbName + "(_id integer primary key autoincrement,"
			+ "articleid" + typevarchar + "," + "title" + typevarchar + "," + "author" + typevarchar + ","
			+ "description" + typevarcharLong + "," + "keyword" + typevarchar + "," + "imagefname"
			+ typevarcharLong + "," + "lastupdate" + typevarchar + "," + "voters" + typevarchar + "," + "totalviews"
			+ typevarchar + "," + "wordtotal" + typevarchar + "," + "sortTitle" + typevarchar + "," + "is_vip"
			+ typeint + "," + "pagenum" + typeint + "," + "unread_chapter" + typevarchar  + "," + "latest_chapter" + typevarchar + "," + "recommend_text" + typevarcharLong + ","
			+ "subhead" + typevarchar + "," + "update_time" + typevarchar + "," + "displayorder" + typeint + ","
			+ "lastreadtime" + typevarchar + "," + "localFile" + typevarcharLong + "," + "recentlyRead"
			+ typevarchar + "," + "percent" + typevarchar + "," + "receive" + typevarchar+","+"titleName"+typevarchar+","+"isLoacl"+typeint+","+"is_collect"+typevarchar+","+"is_paid"+typevarchar+","+"finishflag"+typevarchar+")";


	public BookTable(Context ctx) {
		super(ctx);
	}

	/**
	 * Counts the rows with this articleid. Returns false when db is null or when no row matches,
	 * so the caller treats a missing handle the same as a missing book.
	 */
	private boolean isExitBookInShelf(String articleid) {
		boolean isExitBookInShelf=false;
		if (db!=null) {
			String sql = "select count(*) from " + Table_tbName + " where " + "articleid" + "= ? ";
			Cursor cursor = db.rawQuery(sql, new String[] { articleid});
			if (cursor.moveToNext()) {
				if (cursor.getInt(0) > 0) {
					isExitBookInShelf = true;
				}
			}
			if (cursor!=null)
				cursor.close();
		}

		return isExitBookInShelf;
	}

	/**
	 * Returns the wordtotal text of the first matching row. Returns "0" when no row matches or
	 * when the query throws; the exception is printed and swallowed, and the finally block closes
	 * the cursor in every case.
	 */
	public String getWordTotal(String articleid){
		String wordTotal="0";
		Cursor cursor=null;
		try {
			String sql="select"+" " +"wordtotal"+" "+"from"+" " + Table_tbName + " where " + "articleid" + "=?";
			cursor= db.rawQuery(sql,new String[]{articleid});
			if (cursor!=null){
				while(cursor.moveToNext()){
					wordTotal=cursor.getString(0);
					break;
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			if (cursor!=null)
				cursor.close();
		}
		return wordTotal;
	}

	/**
	 * Writes only the columns present in values, to every row with this articleid; all other
	 * columns keep their stored data.
	 */
	public void update(String articleid,ContentValues values){
		db.update(Table_tbName, values,"articleid"+"=?",new String[]{articleid});
	}

	public void delete(String articleid){
		db.delete(Table_tbName,"articleid"+"=?",new String[]{articleid});
	}


	/**
	 * Inserts or updates a Book keyed by articleid. Null strings become "" so that these columns
	 * hold empty text rather than NULL, and numeric fields are turned into strings by
	 * concatenating them with "".
	 */
	public void insertBookFromShelf(Book book) {
		ContentValues values = new ContentValues();
		values.put("articleid", "" + book.getArticleid());
		values.put("title", book.getTitle()==null?"":book.getTitle());
		values.put("author",book.getAuthor()==null?"":book.getAuthor());
		values.put("description", book.getDescription()==null?"":book.getDescription());
		values.put("imagefname", book.getImagefname()==null?"":book.getImagefname());
		values.put("finishflag",book.getFinishflag()==null?"":book.getFinishflag());
		values.put("is_vip",book.getIs_vip());
		values.put("wordtotal",book.getWordtotal()+"");
		values.put("recentlyRead",book.getRecentlyRead()==null?"":book.getRecentlyRead());
		values.put("percent", book.getPercent()==null?"":book.getPercent());
		values.put("pagenum",book.getPagenum()+"");
		values.put("is_collect", book.getIs_collect()==null?"":book.getIs_collect());
		values.put("lastreadtime",book.getLastreadtime()==null?"":book.getLastreadtime());



		// Keywords are joined with commas and the trailing comma is removed, so [a, b] is stored
		// as "a,b". A null or empty list leaves the keyword column out of values.
		List<String> keywords = book.getKeyword();
		if (keywords != null && keywords.size() != 0) {
			StringBuilder sb = new StringBuilder();
			for (String str : keywords) {
				sb.append(str + ",");
			}
			if (sb.length() > 0)
				sb.deleteCharAt(sb.length() - 1);

			values.put("keyword", sb.toString());
		}
		// isLoacl is "0" when the book has no local file and "1" otherwise. Only the local case
		// writes isLoacl and titleName into values, with titleName set to "" when it is null.
		String isLoacl;
		if (book.getLocalFile()==null){
			isLoacl="0";
		}else {
			isLoacl="1";
			values.put("isLoacl",isLoacl);
		if (book.getTitleName()!=null){
			values.put("titleName",book.getTitleName());
		}else {
			values.put("titleName","");
		}
		}
		values.put("latest_chapter",  TextUtils.isEmpty(book.getLatest_chapter())?"":book.getLatest_chapter());
		//先对比本地是否存在此书籍，不存在的话则插入
		if (!isExitBookInShelf("" + book.getArticleid())) {
			insert(Table_tbName,values);
		}else if (!isLoacl.equals("1")){
			update(Table_tbName, values,"articleid"+"=?",new String[]{"" + book.getArticleid()});
		}
	}




	public void close() {
		if (db != null) {
			db.close();
		}
	}
}
