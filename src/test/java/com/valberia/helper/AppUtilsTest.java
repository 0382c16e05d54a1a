/*
 * Exercises the static helpers of AppUtils and Preferences against a GameApp started before each
 * test. Link helpers are judged by the VIEW intent recorded on that activity, and analytics by the
 * newest message logged under the MobclickAgent tag. Dialogs are driven through their buttons,
 * with the main looper idled so posted work runs. Package facts come from packages installed
 * through Host, and the device id comes from secure settings and the telephony shadow.
 */
package com.valberia.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.valberia.empirevsorcs.GameApp;
import com.valberia.empirevsorcs.Host;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

	private GameApp app;

	@Before
	public void start() {
		app = Robolectric.setupActivity(GameApp.class);
	}

	/**
	 * Idles the main looper first so an intent posted rather than started directly is recorded. It
	 * fails unless the next started activity is ACTION_VIEW, then returns its data as a string.
	 * Each read consumes that intent, so consecutive calls see consecutive launches.
	 */
	private String nextViewed() {
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	/**
	 * Returns null when nothing is logged under the tag, so a test can assert that no event was
	 * sent as well as which one was.
	 */
	private static String lastEvent() {
		List logs = ShadowLog.getLogsForTag("MobclickAgent");
		return logs.isEmpty() ? null : ((ShadowLog.LogItem) logs.get(logs.size() - 1)).msg;
	}

	@Test
	public void linksOpenTheirUrlsAndLogTheirEvents() {
		AppUtils.invokeURLOnMarket("market://details?id=a");
		assertEquals("market://details?id=a", nextViewed());
		AppUtils.invokeURLOnWeb("http://web.example/b");
		assertEquals("http://web.example/b", nextViewed());
		// The two plain link helpers log no event; only the helpers after this point do.
		assertNull(lastEvent());
		AppUtils.invokeWebMoreGames("market://search?q=c");
		assertEquals("market://search?q=c", nextViewed());
		assertEquals("web_moregame", lastEvent());
		AppUtils.rate("market://details?id=d");
		assertEquals("market://details?id=d", nextViewed());
		assertEquals("app_rate", lastEvent());

		AppUtils.showUpdateDialog("http://web.example/e", false);
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Game Update", shadowOf(update).getTitle());
		// Declining the update starts no activity, which the null check below confirms.
		update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());
		AppUtils.showUpdateDialog("market://details?id=f", true);
		// Accepting opens the given link and logs app_update.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("market://details?id=f", nextViewed());
		assertEquals("app_update", lastEvent());
	}

	@Test
	public void shareOffersSubjectAndTextAndAnalyticsLogs() {
		AppUtils.share("Empire", "Come and play");
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual send intent in EXTRA_INTENT.
		Intent send = (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The subject is the given title behind a fixed prefix, while the text passes through
		// unchanged.
		assertEquals("I Love This Game: Empire", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Come and play", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("app_share", lastEvent());

		AppUtils.umengMsg("level_won");
		assertEquals("level_won", lastEvent());
		AppUtils.umengMsg("level_won", "3");
		// With a second argument, the event and its value are logged joined by ": ".
		assertEquals("level_won: 3", lastEvent());
	}

	@Test
	public void deviceAndPackageFacts() {
		assertTrue(AppUtils.getCachePath().endsWith("/"));
		assertEquals(1, AppUtils.getGameVersion());
		// A package that is not installed gives -1 and counts as absent; after installPackage, the
		// given version code 7 comes back.
		assertEquals(-1, AppUtils.getLocalPackageVerCode("com.valberia.castle"));
		assertFalse(AppUtils.isGameInstalled("com.valberia.castle"));
		assertFalse(AppUtils.isGoogleMarketExisted());
		Host.installPackage("com.valberia.castle", 7);
		Host.installPackage(Host.PLAY_STORE, 80);
		assertEquals(7, AppUtils.getLocalPackageVerCode("com.valberia.castle"));
		assertTrue(AppUtils.isGameInstalled("com.valberia.castle"));
		// Installing Host.PLAY_STORE is what turns this result from false to true.
		assertTrue(AppUtils.isGoogleMarketExisted());

		shadowOf(app.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-id-1");
		// With permission granted but no device id set, getIMEI answers with ANDROID_ID; once the
		// telephony shadow has a device id, that is returned instead.
		assertEquals("android-id-1", AppUtils.getIMEI());
		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setDeviceId("356938035643809");
		assertEquals("356938035643809", AppUtils.getIMEI());
	}

	@Test
	public void preferencesKeepEachTypeAndDefaultWhenAbsent() {
		// Each type has its own overload, and an absent key yields the default passed in. The 0f
		// delta demands exact equality, which holds because 1.5 and 0.25 are exact binary floats.
		assertEquals(1.5f, Preferences.getPreference("volume", 1.5f), 0f);
		assertEquals(3, Preferences.getPreference("level", 3));
		assertEquals("none", Preferences.getPreference("name", "none"));
		assertTrue(Preferences.getPreference("sound", true));
		Preferences.setPreference("volume", 0.25f);
		Preferences.setPreference("level", 12);
		Preferences.setPreference("name", "Aldric");
		Preferences.setPreference("sound", false);
		// Each stored value comes back with its own type in place of the default.
		assertEquals(0.25f, Preferences.getPreference("volume", 1.5f), 0f);
		assertEquals(12, Preferences.getPreference("level", 3));
		assertEquals("Aldric", Preferences.getPreference("name", "none"));
		assertFalse(Preferences.getPreference("sound", true));
	}
}
