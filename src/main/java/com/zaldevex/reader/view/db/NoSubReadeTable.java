/*
 * Caches chapter data in nosub_reade_table, one row per pair of articleid and chapterid.
 * insertNoSubReade copies a NoSubReaderBean into ContentValues, then updates the matching row if
 * isExitBookChapter finds one and inserts otherwise. getNoSubreaderBean rebuilds the bean from a
 * row by column position. The delete methods remove one chapter, all chapters of a book, or the
 * whole table, and searchAllNoSubChapter lists the cached chapter ids of a book.
 */
package com.zaldevex.reader.view.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zaldevex.reader.view.bean.NoSubReaderBean;

import java.util.ArrayList;
import java.util.List;

public class NoSubReadeTable extends BaseDBAccess {


	public static final String Table_tbName = "nosub_reade_table";

	/**
	 * This column order fixes the indices that getNoSubreaderBean reads: _id is 0, articleid is 1,
	 * chapterid is 2, and so on up to msg at 9.
	 */
	public static final String DB_CREATE = "create table " + Table_tbName + "(_id integer primary key autoincrement,"
			+ "articleid" + typevarchar + "," + "chapterid" + typeText + "," + "totalPrice" + typevarchar + "," + "word_count"
			+ typevarchar + "," + "balance" + typevarchar + "," + "textid" + typevarchar + "," + "content"
			+ typeText + "," +"displayorder"+typevarchar+","+"msg"+typevarchar+")";

	public NoSubReadeTable(Context ctx) {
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
	 * @param noSubReaderBean
	 */
	public void insertNoSubReade(NoSubReaderBean noSubReaderBean) {

		 ContentValues values = new ContentValues();
		 values.put("articleid", noSubReaderBean.getArticleid());
		 values.put("chapterid", noSubReaderBean.getChapterid());
		 values.put("totalPrice", noSubReaderBean.getTotalPrice());
		 String word_count=noSubReaderBean.getWord_count();
		 // A null word_count becomes "" so the column holds empty text, and an empty value stays
		 // as it is. balance gets the same treatment below, while the other fields are stored
		 // exactly as given, nulls included.
		 if (word_count==null||word_count.equals("")){
		 	word_count="";
		 }
		 values.put("word_count", word_count);
		 String balance=noSubReaderBean.getBalance();
		 if (balance==null||balance.equals("")){
			 balance="";
		 }
		 values.put("balance",balance);
		 String textid = noSubReaderBean.getTextid();
		 values.put("textid", textid);
		 values.put("content", noSubReaderBean.getContent());
		 values.put("displayorder",noSubReaderBean.getDisplayorder());
		 values.put("msg",noSubReaderBean.getMsg());

		// The pair of articleid and chapterid acts as the key: caching the same chapter again
		// replaces its content rather than adding a second row.
		if (isExitBookChapter(noSubReaderBean.getArticleid(),noSubReaderBean.getChapterid())){
			super.update(Table_tbName, values,"articleid"+" = ?"+" and"+" chapterid"+" = ?",new String[]{noSubReaderBean.getArticleid(),noSubReaderBean.getChapterid()});
		}else {
			super.insert(Table_tbName, values);
		}
	}

	public void deleteAll(){
		super.delete(Table_tbName,null,null);
	}

	public void deleteBookChapter(String articleid,String chapterid){
			super.delete(Table_tbName, "articleid"+"=?"+" and"+" chapterid"+"=?", new String[]{articleid,chapterid});
	}
	public void deleteCurrentBookNoSub(String articleid){
		// Removes every cached chapter of one book; deleteBookChapter removes only a single
		// chapter.
		db.delete(Table_tbName,"articleid"+"=?",new String[]{articleid});
	}



	/**
	 * Returns null when no row matches. When several rows match, only the first is read.
	 */
	public NoSubReaderBean getNoSubreaderBean(String articleid,String chapterid){
		NoSubReaderBean  noSubReaderBean=null;
		Cursor cursor=db.rawQuery("select * from "+Table_tbName+" where "+"articleid"+"=? and chapterid=?",new String[]{articleid,chapterid});
		if (cursor.moveToNext()){
			noSubReaderBean=new NoSubReaderBean();
			String articleIdthis=cursor.getString(1);
			String chapterIdthis=cursor.getString(2);
			String totalprice=cursor.getString(3);
			String word_count=cursor.getString(4);
			String balance=cursor.getString(5);
			String textid=cursor.getString(6);
			String content=cursor.getString(7);
			String displayorder=cursor.getString(8);
			String msg=cursor.getString(9);
			noSubReaderBean.setArticleid(articleIdthis);
			noSubReaderBean.setChapterid(chapterIdthis);
			noSubReaderBean.setTotalPrice(totalprice);
			noSubReaderBean.setWord_count(word_count);
			noSubReaderBean.setBalance(balance);
			noSubReaderBean.setTextid(textid);
			noSubReaderBean.setContent(content);
			noSubReaderBean.setDisplayorder(displayorder);
			noSubReaderBean.setMsg(msg);
		}
		if (cursor!=null)
			cursor.close();


		return noSubReaderBean;
	}

	/**
	 * Lists every cached chapterid of the book, or an empty list when it has none. The query has
	 * no ORDER BY, so the order is whatever the query returns.
	 */
	public List<String> searchAllNoSubChapter(String articleid){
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
