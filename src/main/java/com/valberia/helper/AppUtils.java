/*
 * Static entry points between the native game code and Android. Native methods pass data back to
 * the game, and the other methods query the device, ads and installed packages or launch screens.
 * Most calls that touch the UI are posted through GameActivity.instance, so that field must be set
 * before any of them runs, and AdsManager.instance must be set before any ad method runs.
 */
package com.valberia.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import ads2.AdsManager;
import appupdate.IconCache;
import appupdate.MoreGameItem;
import appupdate.UpdateChecker;

import com.valberia.render.GameActivity;
import com.mobclick.android.MobclickAgent;

import java.util.List;

public class AppUtils {

	/**
	 * Sentinel that getLocalPackageVerCode returns when a package is not installed; the
	 * installed-check methods compare against it.
	 */
	public static final int PACKAGE_NOT_EXISTED = -1;
	
	private static final String PACKAGE_GOOGLE_MARKET = "com.android.vending";
	
	public static void checkUpdate() {
		// The update checker receives a runnable that, when run, pushes the more-games list to
		// native code.
		UpdateChecker.instance.startCheck(new UpdateInfoRunnable());
	}
	
	public native static String getAID();	
	
	public static String getCachePath() {
		String path = GameActivity.instance.getCacheDir().getAbsolutePath();
		// Guarantees a trailing slash so callers can append a file name. For example, /cache
		// becomes /cache/, while /cache/ is kept as it is.
		if (!path.endsWith("/")) {
			path += "/";
		}
		return path;
	}
	
	public static int getGameVersion() {
		return getLocalPackageVerCode(GameActivity.instance.getApplication().getPackageName());
	}
	
	public static String getIMEI() {
		TelephonyManager tm = (TelephonyManager) GameActivity.instance.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();
		// When there is no device id, the secure ANDROID_ID setting is used instead, so the result
		// is null only if both are null.
		if (imei == null) {
			imei = android.provider.Settings.Secure.getString(GameActivity.instance.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		}
		return imei;
	}
	
	public static int getLocalPackageVerCode(String name) {
		int ver = PACKAGE_NOT_EXISTED;
		try {
			// A NameNotFoundException leaves ver at the sentinel -1, so a missing package never
			// throws.
			ver = GameActivity.instance.getPackageManager().getPackageInfo(name, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return ver;
	}
	
	public static void hideAd() {
		AdsManager.instance.hideBanner();
	}
	
	public static void initService() {
		GameActivity.instance.runOnUiThread(new ServiceInitRunnable());
	}
	
	public static void invokeURLOnMarket(String url) {
		GameActivity.instance
				.runOnUiThread(new MarketUrlRunnable(url));
	}
	
	public static void invokeURLOnWeb(String url) {
		GameActivity.instance
				.runOnUiThread(new WebUrlRunnable(url));
	}
	
	public static void invokeWebMoreGames(String url) {
		GameActivity.instance
				.runOnUiThread(new MoreGamesRunnable(url));
	}
	
	public static boolean isAdShown() {
		return AdsManager.instance.isAdShown();
	}
	
	/**
	 * Reports whether a full-screen ad can be shown, using the manager's hasAdmob result.
	 */
	public static boolean isFullAdReady() {
		return AdsManager.instance.hasAdmob();
	}
	
	public static boolean isGameInstalled(String name) {
		return getLocalPackageVerCode(name) != PACKAGE_NOT_EXISTED;
	}
	
	public static boolean isGoogleMarketExisted() {
		return getLocalPackageVerCode(PACKAGE_GOOGLE_MARKET) != PACKAGE_NOT_EXISTED;
	}
	
	native static void nativeSetUpdateInfo(String s); 
	
	public static void onIAP(int productIndex, int value) {
		GameActivity.instance
				.runOnUiThread(new IapRunnable(productIndex, value));
	}

	public native static boolean onIAPSuccess(int productIndex, int value);
	
	public static void onMoreGameSelected(int id, boolean withIcon) {
		List items = IconCache.instance.getItems();
		// Scans every item without stopping, so each item whose appId matches is launched, not
		// only the first.
		for (int i = 0; i < items.size(); i++) {
			MoreGameItem it = (MoreGameItem) items.get(i);
			if (it.info.appId == id) {
				it.launch(withIcon);
			}
		}
	}
	
	public static void rate(String url) {
		GameActivity.instance.runOnUiThread(new RateRunnable(url));
	}

	public static void share(String name, String text) {
		// Unlike the other launchers, this starts the chooser directly on the calling thread
		// instead of posting to the UI thread.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "I Love This Game: " + name);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		GameActivity.instance.startActivity(Intent.createChooser(intent, "Share This Game!"));
		MobclickAgent.onEvent(GameActivity.instance, "app_share");
	}
	
	public static void showAdBottom() {
		AdsManager.instance.showAdmob();
	}
	
	/**
	 * Shows the banner at the top. showAdBottom shows it at the bottom.
	 */
	public static void showAdTop() {
		AdsManager.instance.showAdmobTop();
	}
	
	public static boolean showFullAd() {
		return AdsManager.instance.tryShowAd();
	}
	
	public static void showUpdateDialog(String url, boolean isMarket) {
		// The dialog is built on the UI thread; isMarket decides whether accepting opens the URL
		// on the market or on the web.
		GameActivity.instance.runOnUiThread(new UpdateDialog(isMarket, url));
	}
	
	public static void umengMsg(String msg) {
		MobclickAgent.onEvent(GameActivity.instance, msg);
	}
	
	public static void umengMsg(String msg, String lab) {
		MobclickAgent.onEvent(GameActivity.instance, msg, lab);
	}
}
