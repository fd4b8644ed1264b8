/*
 * Base for a channel adapter. attach stores the game's activity, parameter bundle and result
 * callback. Every outcome a subclass reports through the protected success and failure helpers
 * goes through result into that one callback, as an action name, a success flag and a message.
 * Subclasses queue lifecycle listeners that attach then registers with the application, and they
 * read their settings from the stored bundle.
 */
package com.weltania.android.platform;

import android.app.Activity;
import android.os.Bundle;

import com.weltania.android.event.BRLifecycleListener;

import java.util.ArrayList;
import java.util.List;

/* 渠道基类：保存游戏传入的一切，把结果交回游戏 */
public abstract class WeltaNiaChannel {

	/* 结果回调 */
	public interface Callback {
		void onResult(String action, boolean success, String msg);
	}

	protected Activity activity;
	private Bundle params;
	private Callback callback;
	private String sdkCode;
	/**
	 * Listeners are registered only inside attach, so addOnLifecycleListener must run before
	 * attach; listeners added later never reach the application.
	 */
	private final List<BRLifecycleListener> lifecycleListeners = new ArrayList<>();

	/* 游戏接入渠道 */
	public void attach(Activity activity, Bundle params, Callback callback) {
		this.activity = activity;
		this.params = params;
		this.callback = callback;
		// The bundle is read here before anything checks it, so a null params throws.
		setSdkCode(params.getString("SdkCode"), params.getString("SdkName"));
		for (BRLifecycleListener listener : lifecycleListeners) {
			activity.getApplication().registerActivityLifecycleCallbacks(listener);
		}
	}

	public String getSdkCode() {
		return sdkCode;
	}

	protected void setSdkCode(String code, String name) {
		sdkCode = code;
	}

	protected void addOnLifecycleListener(BRLifecycleListener listener) {
		lifecycleListeners.add(listener);
	}

	protected String getParams(String key, String def) {
		// Returns def when the key is absent or is mapped to null.
		return params.getString(key, def);
	}

	protected String fmtNull(String value) {
		return value == null ? "" : value;
	}

	/**
	 * callback is set only by attach, so any report made before attach throws a
	 * NullPointerException.
	 */
	private void result(String action, boolean success, String msg) {
		callback.onResult(action, success, msg);
	}

	protected void onProtocolEnd(boolean agree) {
		result("protocol", agree, "");
	}

	protected void onInitSuccess() {
		result("init", true, "");
	}

	protected void onInitFailure(String msg) {
		result("init", false, msg);
	}

	protected void onLoginSuccess(String token) {
		// The token travels in the message slot, so the game reads it from msg.
		result("login", true, token);
	}

	protected void onLoginFailure(String msg) {
		result("login", false, msg);
	}

	protected void onUpRoleSuccess() {
		result("uprole", true, "");
	}

	protected void onUpRoleFailure(String msg) {
		result("uprole", false, msg);
	}

	protected void onPaymentSuccess() {
		result("payment", true, "");
	}

	protected void onPaymentFailure(String msg) {
		result("payment", false, msg);
	}

	protected void onLogoutSuccess() {
		result("logout", true, "");
	}

	protected void onLogoutFailure() {
		result("logout", false, "");
	}

	/* 渠道没有自己的退出框，直接通知游戏 */
	public void onExit() {
		result("exit", true, "");
	}
}
