/*
 * Column type fragments. Each one starts with a space so it can be appended directly after a
 * column name in CREATE and ALTER statements.
 */
package com.zaldevex.reader.view.db;

public interface DBType {//数据库的类型接口


	public static final String typeint = " integer";                     // 整数类型
	public static final String typevarchar = " varchar(30)";             // 字符串类型
	public static final String typevarcharLong = " varchar(200)";        // 数据类型：对应文本类型字段
	public static final String typeText = " text";
}
