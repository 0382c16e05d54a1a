/*
 * The entry point for self-update and the more-games download. The constructor publishes the
 * object in the static instance that the helper classes read. startCheck runs UpdateCheckThread,
 * and the update dialog shows at most once per day through a date saved in preferences.
 * openDownload shows a progress dialog and starts DownloadThread when external storage is mounted,
 * or else hands the URL to a VIEW intent.
 */
package appupdate;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import com.valberia.render.GameActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UpdateChecker
{
	/**
	 * Set by the constructor; it stays null until an UpdateChecker is built, and the last one
	 * built replaces it.
	 */
	public static UpdateChecker instance;

	/**
	 * Starts true and is set false by clearCheckPending from the download Cancel button; both
	 * accessors are synchronized.
	 */
	private boolean checkPending = true;
	private boolean checkStarted = false;

	final int appId;
	private final String packageName;

	private final int appType;

	public UpdateChecker(String packageName, int appId, int appType)
	{
		instance = this;
		this.packageName = packageName;
		this.appId = appId;
		this.appType = appType;
	}

	/**
	 * Returns the installed versionCode, or -1 when the package is not found.
	 */
	public static int getInstalledVersion(String packageName) {
		try {
			PackageInfo pi = GameActivity.instance.getPackageManager().getPackageInfo(packageName, 0);
			return pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return -1;
	}

	private void openInstaller(Uri uri, Context context)
	{
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	// Lets the download callbacks open the installer.
	static void startInstaller(UpdateChecker checker, Uri uri, Context context) {
		checker.openInstaller(uri, context);
	}

	private void downloadFile(String url, DownloadListener listener) {
		// The local file name is the URL's last path segment.
		String localName = getFileName(url);
		new DownloadThread(this, url, localName, listener).start();
	}

	private String getFileName(String url) {
		return url.substring(url.lastIndexOf('/') + 1);
	}

	private void showDownloadDialog(String url, Context context, String title)
	{
		// Each call creates a new dialog in the public field, which the download listeners reach.
		// The download starts before show, and any exception from show is swallowed.
		this.progressDialog = new ProgressDialog(context);
		this.progressDialog.setTitle(title);
		this.progressDialog.setMessage("Downloading...");
		this.progressDialog.setCancelable(true);
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		this.progressDialog.setButton2("Cancel", new DownloadCancelListener(this));
		DownloadProgressListener listener = new DownloadProgressListener(this, context);
		downloadFile(url, listener);
		try
		{
			this.progressDialog.show();
		}
		catch (Exception ef) {}
	}

	public static boolean isMarketInstalled() {
		return getInstalledVersion("com.android.vending") != -1;
	}

	final boolean isCheckDue() {
		SharedPreferences settings = GameActivity.instance.getSharedPreferences("ezjoy.update.preference", Context.MODE_PRIVATE);
		String lastCheckDate = settings.getString("LastUpdateDate", "");
		String today = getToday();
		// The empty default means that no check was ever recorded, so the check is due.
		return !today.equals(lastCheckDate);
	}

	final String getToday() {
		// Dates are compared as yyyy-MM-dd strings in the default time zone, so a check becomes
		// due again after local midnight.
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
		return fmt.format(new Date());
	}

	final void recordCheckDate() {
		// Posted to the UI thread, so the date is saved after this call returns.
		GameActivity.instance.runOnUiThread(new SaveCheckDateRunnable(this));
	}

	public final int getAppType() {
		return this.appType;
	}

	public void showUpdateDialog(AppInfo info, String title, String message, Context context) {
		GameActivity.instance.runOnUiThread(new UpdateDialogRunnable(this, context, title, message, info));
	}

	public final void startCheck(Runnable callback) {
		new UpdateCheckThread(this, callback).start();
		this.checkStarted = true;
	}

	public void openDownload(String url, Context context, String title)
	{
		String state = Environment.getExternalStorageState();
		// "mounted" is the value of Environment.MEDIA_MOUNTED.
		if ("mounted".equals(state)) {
			showDownloadDialog(url, context, title);
		} else {
			// Without mounted storage the URL is opened with a VIEW intent instead of downloading
			// in-app.
			Intent i = new Intent("android.intent.action.VIEW");
			i.setData(Uri.parse(url));
			GameActivity.instance.startActivity(i);
		}
	}

	public final synchronized void clearCheckPending() {
		this.checkPending = false;
	}

	public final synchronized boolean isCheckPending() {
		return this.checkPending;
	}

	public int getCurrentVersion() {
		return getInstalledVersion(this.packageName);
	}

	/**
	 * Public so DownloadCancelListener and the progress callbacks can update or cancel the current
	 * dialog.
	 */
	public ProgressDialog progressDialog;
}
