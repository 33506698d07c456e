/*
 * Holds one server address string as a public constant.
 */
package com.zaldevex.reader.alipay;

public class Constant {
	public static final String server_url = "https://msp.alipay.com/x.htm";
}
