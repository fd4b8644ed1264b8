/* Stand-in for the FengLin SDK: tokens made on this machine, billing always unpaid. */
package com.kyzh.sdk2.init;

import android.app.Activity;

import com.kyzh.sdk2.listener.AccountListener;
import com.kyzh.sdk2.listener.GuestLoginListener;
import com.kyzh.sdk2.listener.InitListener;
import com.kyzh.sdk2.listener.LogoutListener;
import com.kyzh.sdk2.listener.PayListener;

import java.util.UUID;

public class KyzhLib {

	static String appId;
	static String userId;
	static LogoutListener changeAmountListener;
	static GuestLoginListener logoffListener;

	public static void init(Activity activity, String appId, String loginKey, String payKey,
			boolean landscape, boolean debug, InitListener listener) {
		if (KyzhSdk.application == null || appId == null || appId.isEmpty()) {
			listener.error();
			return;
		}
		KyzhLib.appId = appId;
		listener.success();
	}

	/* 切换账号时回调 */
	public static void setChangeAmountListener(LogoutListener listener) {
		changeAmountListener = listener;
	}

	/* 游客从 SDK 用户中心退出时回调，替身没有用户中心 */
	public static void LogoffAmount(GuestLoginListener listener) {
		logoffListener = listener;
	}

	public static void startLogin(AccountListener listener) {
		if (appId == null) {
			listener.error("not initialised");
			return;
		}
		if (userId != null && changeAmountListener != null) {
			changeAmountListener.success();
		}
		userId = UUID.randomUUID().toString();
		listener.success(userId, appId + "." + UUID.randomUUID().toString().replace("-", ""));
	}

	public static void pushRoleInfo(String roleName, String roleId, String roleLevel, String rolePower,
			String serverId, String serverName, GuestLoginListener listener) {
		if (userId == null) {
			listener.error("not logged in");
		} else if (roleId == null || roleId.isEmpty()) {
			listener.error("empty role id");
		} else {
			listener.success();
		}
	}

	public static void startPay(Activity activity, String orderId, String serverId, String money,
			String roleId, String extra, PayListener listener) {
		listener.error("unpaid: " + orderId + " " + money + " yuan");
	}

	public static void logOut(LogoutListener listener) {
		if (userId == null) {
			listener.error("not logged in");
			return;
		}
		userId = null;
		listener.success();
	}
}
