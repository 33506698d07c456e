/*
 * Holds one string constant, BOOKSHELFSEARCH, its only member.
 */
package com.zaldevex.literature.common;

public class AppStatisticalData {
	// 书架搜索
	public static final String BOOKSHELFSEARCH = "bookshelfsearch";
	
}
