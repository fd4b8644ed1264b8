/*
 * Connects the game's channel interface to the channel SDK: init, login, role upload, payment and
 * logout each forward to a KyzhLib call. The result comes back later through that call's listener
 * and is passed on to the matching super success or failure method, so each method's "end" log is
 * usually written before its outcome is known. The activity and the AppId, LoginKey and PayKey
 * params come from the base class. onInit also registers two standing logout listeners. The
 * Activity lifecycle callbacks below only log.
 */
package com.weltania.android.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.event.BRLifecycleListener;
import com.weltania.android.utils.BRJson;
import com.weltania.android.utils.BRLogger;
import com.weltania.android.utils.BRUtils;
import com.kyzh.sdk2.init.KyzhLib;
import com.kyzh.sdk2.init.KyzhSdk;
import com.kyzh.sdk2.listener.AccountListener;
import com.kyzh.sdk2.listener.GuestLoginListener;
import com.kyzh.sdk2.listener.InitListener;
import com.kyzh.sdk2.listener.LogoutListener;
import com.kyzh.sdk2.listener.PayListener;

import java.util.Arrays;

/**
 * 渠道：风林
 */
public class FengLinChannel extends WeltaNiaChannel implements BRLifecycleListener {

	static final String TAG = "风林";
	static final String FLAG = "brfl";

	public FengLinChannel() {
		// Registering here, in the constructor, lets the lifecycle callbacks below receive events
		// from the moment the channel exists.
		addOnLifecycleListener(this);
		BRLogger.d("WELTANIA.CHANNEL: %s", TAG);
	}

	@Override
	protected void setSdkCode(String code, String name) {
		// The arguments are ignored, so the channel always reports the code "brfl" and the name
		// "brfl_sdk".
		super.setSdkCode(FLAG, FLAG+"_sdk");
	}
	
	/* 协议确认，直接通过 */
	public void onProtocol() {
		// The protocol step is accepted at once, with no prompt shown.
		super.onProtocolEnd(true);
	}
	
	/* 渠道初始化 */
	public void onInit(final WeltaNiaState state) {
		BRLogger.d("onInit...start...");
		
		// KyzhSdk is initialized with the Application before KyzhLib.init receives the Activity
		// and keys.
		KyzhSdk.init(activity.getApplication());
		
		// Params that are not set fall back to an empty string, and the SDK gets them as given.
		// The outcome reaches the base class only through the InitListener.
		KyzhLib.init(activity, getParams("AppId", ""), getParams("LoginKey", ""), getParams("PayKey", ""),
				true, true, new InitListener() {
			
			// 初始化成功 
			@Override
			public void success() {
				BRLogger.d("");
				FengLinChannel.super.onInitSuccess();
			}
			
			// 初始化失败 
			@Override
			public void error() {
				BRLogger.d("");
				FengLinChannel.super.onInitFailure("");
			}
		});
		
		// This listener is not tied to an onLogout call. When it fires, onLogoutSuccess or
		// onLogoutFailure can reach the base class even though the game never asked to log out.
		KyzhLib.setChangeAmountListener(new LogoutListener() {
			// 退出登录
			@Override
			public void success() {
				BRLogger.d("");
				FengLinChannel.super.onLogoutSuccess();
			}
			// 失败
			@Override
			public void error(String msg) {
				BRLogger.d("%s", msg);
				FengLinChannel.super.onLogoutFailure();
			}
		});
		
		
		// A guest logout is reported through the same base methods as a normal logout, so the base
		// class cannot tell the two apart.
		KyzhLib.LogoffAmount(new GuestLoginListener() {
			// 游客退出登录
			@Override
			public void success() {
				BRLogger.d("");
				FengLinChannel.super.onLogoutSuccess();
			}
			// 失败
			@Override
			public void error(String msg) {
				BRLogger.d("%s", msg);
				FengLinChannel.super.onLogoutFailure();
			}
		});
		
		BRLogger.d("onInit....end....");
	}

	/* 游戏登录 */
	public void onLogin(final boolean isBinding) {
		// isBinding is only logged and does not change the login flow.
		BRLogger.d("onLogin...start...%s", String.valueOf(isBinding));
		// 登录
		KyzhLib.startLogin(new AccountListener() {
		
			// 登录成功获取 userId 和 token
			@Override
			public void success(String userId, String token) {
				BRLogger.d("%s %s", userId, token);
				// Only the token goes to the base class. The userId appears only in the log.
				FengLinChannel.super.onLoginSuccess(token);
				
			}
			
			// 登录失败
			@Override
			public void error(String msg) {
				BRLogger.d("%s", msg);
				FengLinChannel.super.onLoginFailure(msg);
				
			}
		});
		
		BRLogger.d("onLogin....end....");
	}

	/* 上报角色信息 */
	public void onUpRole(final WeltaNiaState state, final WeltaNiaRole role) {
		BRLogger.d("onUpRole...start...%s", BRJson.toJson(role));
		// Role name, id, level, power, server id and server name are each passed through fmtNull
		// before the call. The SDK reports the result through a GuestLoginListener.
		KyzhLib.pushRoleInfo(
				fmtNull(role.getRoleName()), fmtNull(role.getRoleId()), 
				fmtNull(role.getRoleLevel()), fmtNull(role.getRolePower()), 
				fmtNull(role.getServerId()), fmtNull(role.getServerName()), 
				new GuestLoginListener() {
			
					// 提交角色信息成功
					@Override
					public void success() {
						BRLogger.d("");
						FengLinChannel.super.onUpRoleSuccess();
						
					}
					// 提交角色信息失败
					@Override
					public void error(String msg) {
						BRLogger.d("%s", msg);
						FengLinChannel.super.onUpRoleFailure(msg);
						
					}
		});
		
		BRLogger.d("onUpRole....end....");
	}

	/* 唤起支付时调用，金额由分换算为元 */
	public void onPayment(final WeltaNiaPay pay) {
		BRLogger.d("onPayment...start...%s", BRJson.toJson(pay));
		
		// The order number is sent twice, in the first and last string slots. The price is turned
		// into whole yuan by integer division, so 600 fen gives "6" and any remainder below 100 is
		// dropped.
		KyzhLib.startPay(activity, pay.getOrderNum(), fmtNull(pay.getServerId()), ""+BRUtils.fmtInt(pay.getProductPrice())/100, 
				fmtNull(pay.getRoleId()), pay.getOrderNum(), new PayListener() {
					
					// 支付成功
					@Override
					public void success(String msg) {
						BRLogger.d("%s", msg);
						FengLinChannel.super.onPaymentSuccess();
					}
					
					// 支付失败
					@Override
					public void error(String msg) {
						BRLogger.d("%s", msg);
						FengLinChannel.super.onPaymentFailure(msg);
					}
				});
		BRLogger.d("onPayment....end....");
	}

	/* 游戏注销 */
	public void onLogout(WeltaNiaState state) {
		BRLogger.d("onLogout...start...");
		
		// Whether the logout worked is known only in the listener, not when logOut returns.
		KyzhLib.logOut(new LogoutListener() {
			
			//退出登录成功
			@Override
			public void success() {
				BRLogger.d("");
				FengLinChannel.super.onLogoutSuccess();
			}
			// 退出登录失败
			@Override
			public void error(String msg) {
				BRLogger.d("%s", msg);
				FengLinChannel.super.onLogoutFailure();
				
			}
		});
		
		BRLogger.d("onLogout....end....");
	}
	
	/* 游戏退出 */
	public void onExit() {
		BRLogger.d("onExit...start...");
		// Exit is handled entirely by the base class, with nothing specific to this channel.
		super.onExit();
		BRLogger.d("onExit....end....");
	}
	
	/* 悬浮窗显示或隐藏，此渠道仅记录日志 */
	public void onFloating(boolean isShow) {
		// isShow is logged and no floating window is shown or hidden.
		BRLogger.d("onFloating...start...%s", String.valueOf(isShow));
	}
	
	
	public void onActivityCreated(Activity ac, Bundle bundle) {
		BRLogger.d("onActivityCreated...start...%s...%s", ac, bundle);
		// The identity check lets only the channel's own Activity instance through, and other
		// activities are just logged.
		if (ac == activity) {
			BRUtils.isNotEmpty(ac);
		}
	}

	public void onActivityStarted(Activity ac) {
		BRLogger.d("onActivityStarted...start...%s", ac);
		if (ac == activity) {
			BRUtils.isNotEmpty(ac);
		}
	}

	public void onActivityResumed(Activity ac) {
		BRLogger.d("onActivityResumed...start...%s", ac);
		if (ac == activity) {
			BRUtils.isNotEmpty(ac);
		}
	}

	public void onActivityPaused(Activity ac) {
		BRLogger.d("onActivityPaused...start...%s", ac);
		if (ac == activity) {
			BRUtils.isNotEmpty(ac);
		}
	}

	public void onActivityStopped(Activity ac) {
		BRLogger.d("onActivityStopped...start...%s", ac);
		if (ac == activity) {
			BRUtils.isNotEmpty(ac);
		}
	}

	/**
	 * The Bundle is only logged and nothing is saved into it.
	 */
	public void onActivitySaveInstanceState(Activity ac, Bundle bundle) {
		BRLogger.d("onActivitySaveInstanceState...start...%s...%s", ac, bundle);
	}

	public void onActivityDestroyed(Activity ac) {
		BRLogger.d("onActivityDestroyed...start...%s", ac);
		if (ac == activity) {
			BRUtils.isNotEmpty(ac);
		}
	}
	
	/**
	 * Arrays.toString writes "null" when an array is null, so the log call still works on missing
	 * arrays.
	 */
	public void onRequestPermissionsResult(int requestCode, final String permissions[], final int[] grantResults) {
		BRLogger.d("onRequestPermissionsResult...start...%d...%s...%s", requestCode, 
				Arrays.toString(permissions), Arrays.toString(grantResults));
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		BRLogger.d("onActivityResult...start...%d...%d...%s", 
				requestCode, resultCode, data);
	}

	/**
	 * Configuration changes are logged only and have no effect on the SDK.
	 */
	public void onConfiguration(Configuration newConfig) {
		BRLogger.d("onConfiguration...start...%s", newConfig);
	}
}
