/*
 * Runs the whole game-side flow once against one channel: protocol, init, login, role report,
 * payment, logout and exit. Each callback is printed as a RESULT line. It asserts nothing; it
 * shows the order of calls a game follows.
 */
package com.weltania.android.platform;

import android.app.Activity;
import android.os.Bundle;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/* 游戏一方：接入渠道，调用各项工作并打印结果 */
@RunWith(RobolectricTestRunner.class)
public class FengLinExample {

	@Test
	public void play() {
		// Sends Robolectric log output to the console so the channel's log lines print beside the
		// RESULT lines.
		ShadowLog.stream = System.out;
		ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
		Bundle params = new Bundle();
		params.putString("AppId", "10086");
		params.putString("LoginKey", "lk");
		params.putString("PayKey", "pk");

		FengLinChannel channel = new FengLinChannel();
		channel.attach(game.get(), params, (action, success, msg) ->
				System.out.println("RESULT " + action + " " + success + " " + msg));
		WeltaNiaState state = new WeltaNiaState();
		channel.onProtocol();
		channel.onInit(state);
		channel.onLogin(false);
		channel.onUpRole(state, new WeltaNiaRole("Hero", "r1", "10", "99", "s1", "S1"));
		// The price is in fen, so 600 here means 6 yuan.
		channel.onPayment(new WeltaNiaPay("ORDER-1", "600", "s1", "r1"));
		channel.onLogout(state);
		channel.onExit();
		// Takes the activity through pause, stop and destroy so the lifecycle callbacks fire and
		// show in the output.
		game.pause().stop().destroy();
	}
}
