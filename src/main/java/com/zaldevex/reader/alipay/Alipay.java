/*
 * Starts a mobile payment from an activity and handles the result that comes back. pay passes an
 * order string, mHandler and the RQF_PAY request id to MobileSecurePayer, and shows a progress
 * dialog if the start succeeds. Later mHandler receives the result string under the same id,
 * closes that dialog, reads the resultStatus code and runs ResultChecker's sign check. mProgress
 * is the state that pay, the handler and closeProgress share. checkIsInstall separately asks
 * MobileSecurePayHelper to detect the payment component.
 */
package com.zaldevex.reader.alipay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.zaldevex.reader.R;

/**
 * 提供调用支付包支付的简单接口
 *
 */
public class Alipay {

	private Activity act = null;

	private String orderinfo = null;

	public Alipay(Activity act, DialogInterface.OnClickListener positiveListener,
			String orderinfo) {

		this.act = act;
		this.orderinfo = orderinfo;
		this.positiveListener = positiveListener;
	}

	private DialogInterface.OnClickListener positiveListener;

	/**
	 * Result-status codes are compared as text; the handler compares only PAY_SUCCESS.
	 */
	public static final String PAY_SUCCESS = "9000";
	public static final String PAY_UPDATE = "6000";
	public static final String PAY_FAIL = "4006";
	public static final String PAY_SYS_ERROR = "4000";
	public static final String PAY_DATA_FORMAT_ERROR = "4001";
	public static final String PAY_DENY = "4003";
	public static final String PAY_REBIND = "4010";
	public static final String PAY_BIND_FAIL = "4005";
	public static final String PAY_UNBIND = "4004";
	public static final String PAY_CACEL = "6001";
	public static final String PAY_NET_ERROR = "6002";

	private ProgressDialog mProgress = null;

	public void pay(String info) {
		// start the pay.
		MobileSecurePayer msp = new MobileSecurePayer();
		boolean bRet = msp
				.pay(info, mHandler, AlixId.RQF_PAY, act);

		// Any earlier progress dialog is closed first, so repeated pay calls leave only one open.
		if (bRet) {
			// show the progress bar to indicate that we have started
			// paying.
			closeProgress();
			mProgress = BaseHelper
					.showProgress(act, null, "正在支付", false, true);
		}
	}

	/**
	 * get the sign type we use. 获取签名方式
	 * 
	 */
	private String getSignType(String type) {
		// For a type "X" this returns sign_type="X", with the quotes included.
		return "sign_type=" + "\"" + type + "\"";
	}

	/**
	 * the handler use to receive the pay result. 这里接收支付结果，支付宝手机端同步通知
	 * 
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				String strRet = (String) msg.obj;
				switch (msg.what) {
				case AlixId.RQF_PAY: {
					closeProgress();

					try {
					String tradeStatus = "resultStatus={";
					// For "resultStatus={9000};memo={...}", the start moves past "resultStatus={"
					// and the end is the index of "};memo=", so tradeStatus becomes "9000".
					int imemoStart = strRet.indexOf("resultStatus=");
					imemoStart += tradeStatus.length();
					int imemoEnd = strRet.indexOf("};memo=");
					if(imemoStart==-1||imemoEnd==-1||imemoEnd>strRet.length())return;
					tradeStatus = strRet.substring(imemoStart, imemoEnd);

					ResultChecker resultChecker = new ResultChecker(strRet);
					int retVal = resultChecker.checkSign();
					// A check result of 1 shows the sign-failure alert; any other value goes on to
					// the success comparison.
					if (retVal == 1) {
						BaseHelper
								.showDialog(
										act,
										"提示",
										act.getResources()
												.getString(
														R.string.check_sign_failed),
										android.R.drawable.ic_dialog_alert);
					} else if (tradeStatus.equals(PAY_SUCCESS)) {
						// 判断resultStatus为“9000”则代表支付成功
					}
					}catch (Exception e) {
					}
				}
				}
				super.handleMessage(msg);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * close the progress bar 关闭进度条
	 * 
	 */
	private void closeProgress() {
		try {
			// Nulling the field lets closeProgress run any number of times, from pay before it
			// shows a dialog and from the handler after a result.
			if (mProgress != null) {
				mProgress.dismiss();
				mProgress = null;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 检测是否已安装支付空间
	 */
	public boolean checkIsInstall() {
		MobileSecurePayHelper mspHelper = new MobileSecurePayHelper(act);
		return mspHelper.detectMobile_sp();
	}

}
