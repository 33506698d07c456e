package com.zaldevex.reader.alipay;

/**
 * 该类是支付宝 app支付id记录类
 *
 */
public final class AlixId {
	/**
	 * 基础id
	 */
	public final static int BASE_ID = 0;

	/**
	 * 支付
	 */
	public final static int RQF_PAY = BASE_ID + 1;

	/**
	 * 检测安全支付服务安装状态
	 */
	public final static int RQF_INSTALL_CHECK = BASE_ID + 2;
}
