/* Stand-in for the FengLin SDK. */
package com.kyzh.sdk2.init;

import android.app.Application;

public class KyzhSdk {

	static Application application;

	/* 新的 SDK 会话，如同新进程：清除初始化与登录 */
	public static void init(Application app) {
		application = app;
		KyzhLib.appId = null;
		KyzhLib.userId = null;
	}
}
