/*
 * Robolectric tests that attach a FengLinChannel to a built activity and record each callback as
 * one string of action, flag and message. Each test then compares the recorded list with the
 * sequence it expects. init attaches with an app id, runs onInit and clears the record, so later
 * checks see only their own results. JUnit makes a new instance for each test, so every test gets
 * its own activity, list and channel.
 */
package com.weltania.android.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FengLinChannelTest {

	private final ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
	private final List<String> results = new ArrayList<>();
	private final WeltaNiaState state = new WeltaNiaState();

	private FengLinChannel attach(String appId) {
		Bundle params = new Bundle();
		params.putString("SdkCode", "other");
		params.putString("AppId", appId);
		FengLinChannel channel = new FengLinChannel();
		// A result becomes, for example, "login true app1.<hex>"; an empty message leaves a
		// trailing space, as in "exit true ".
		channel.attach(game.get(), params, (action, ok, msg) -> results.add(action + " " + ok + " " + msg));
		return channel;
	}

	private FengLinChannel init() {
		FengLinChannel channel = attach("app1");
		channel.onInit(state);
		// Drops the init result so each test starts with an empty record.
		results.clear();
		return channel;
	}

	@Test
	public void registersAsBrfl() {
		// Expects brfl even though the bundle passed in attach carries other as SdkCode.
		assertEquals("brfl", attach("app1").getSdkCode());
	}

	@Test
	public void protocolAndExitReachTheGame() {
		FengLinChannel channel = attach("app1");
		channel.onProtocol();
		channel.onExit();
		assertEquals(List.of("protocol true ", "exit true "), results);
	}

	@Test
	public void initNeedsAppId() {
		attach("app1").onInit(state);
		// A null AppId must make init report failure with an empty message.
		attach(null).onInit(state);
		assertEquals(List.of("init true ", "init false "), results);
	}

	@Test
	public void loginHandsTokenAndSecondLoginSwitchesAccount() {
		FengLinChannel channel = init();
		channel.onLogin(false);
		channel.onLogin(false);
		// The second login reports a logout before the new login, which gives three results.
		assertEquals(3, results.size());
		// The token must be the app id, a dot and word characters; the result itself is the
		// failure message, so a mismatch shows what arrived.
		assertTrue(results.get(0), results.get(0).matches("login true app1\\.\\w+"));
		assertEquals("logout true ", results.get(1));
		assertTrue(results.get(2).startsWith("login true app1."));
	}

	@Test
	public void roleReportNeedsLoginAndRoleId() {
		FengLinChannel channel = init();
		channel.onUpRole(state, new WeltaNiaRole("Hero", "r1", "1", "2", "s1", "S1"));
		channel.onLogin(false);
		channel.onUpRole(state, new WeltaNiaRole("Hero", "r1", "1", "2", "s1", "S1"));
		channel.onUpRole(state, new WeltaNiaRole("Hero", null, "1", "2", "s1", "S1"));
		// Removes the login result at index 1, so only the three role reports are compared.
		results.remove(1);
		assertEquals(List.of("uprole false not logged in", "uprole true ", "uprole false empty role id"), results);
	}

	@Test
	public void paymentIsUnpaidInWholeYuan() {
		init().onPayment(new WeltaNiaPay("O1", "650", "s1", "r1"));
		// 650 fen must come out as 6 whole yuan, with the half yuan dropped, and the payment must
		// be reported as a failure with an unpaid message.
		assertEquals(List.of("payment false unpaid: O1 6 yuan"), results);
	}

	@Test
	public void logoutNeedsLogin() {
		FengLinChannel channel = init();
		channel.onLogout(state);
		channel.onLogin(false);
		channel.onLogout(state);
		// Index 1 holds the login result between the two logouts.
		results.remove(1);
		assertEquals(List.of("logout false ", "logout true "), results);
	}

	@Test
	public void activityPauseReachesTheChannel() {
		attach("app1");
		game.pause();
		// Passes only if some log line starts with onActivityPaused, which requires attach to have
		// registered the channel's lifecycle listener.
		assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("onActivityPaused")));
	}
}
