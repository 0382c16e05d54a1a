/*
 * A singleton that builds the more-games list. For each AppList entry whose appType matches
 * UpdateChecker's, it creates a MoreGameItem, checks its install status, and stores the icon and
 * description in the app cache directory. It downloads only when a cached file is missing or older
 * than 30 days. loadIcons does network work, so it runs on the IconLoadThread that loadAsync
 * starts.
 */
package appupdate;

import com.valberia.render.GameActivity;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class IconCache {
	public static final IconCache instance = new IconCache();

	/**
	 * Package-visible so IconLoadThread can check its size after loading.
	 */
	List items = new ArrayList();
	private boolean loaded = false;

	private IconCache() {}

	private static String getCachedPath(String url) {
		String localName = getFileName(url);
		if (!isCacheFresh(localName)) {
			byte[] file = downloadBytes(url);
			if (file != null)
				saveFile(localName, file);
		}
		// The path is returned even when the download failed and no file exists.
		return GameActivity.instance.getCacheDir() + "/" + localName;
	}

	private static void saveFile(String name, byte[] data) {
		File localFile = new File(GameActivity.instance.getCacheDir(), name);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(localFile);
			fos.write(data, 0, data.length);
			fos.flush();
			// On a write failure the stream is closed again and the partial file is deleted.
			fos.close();
		} catch (IOException e) {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException io) {
				}
			}
			localFile.delete();
		}
	}

	private static String getFileName(String url) {
		return url.substring(url.lastIndexOf('/') + 1);
	}

	final void loadIcons() {
		if (this.loaded) {
			// Only a repeated load clears the list. If an exception ends a load partway, the items
			// gathered so far stay in the list and loaded keeps its previous value.
			this.items.clear();
		}
		try {
			List apps = AppList.instance.getApps();
			for (int i = 0; i < apps.size(); i++) {
				AppInfo info = (AppInfo) apps.get(i);
				if ((info.appType == UpdateChecker.instance.getAppType())
						&& (info.iconUrl != null)
						&& (info.iconUrl.length() > 0)) {
					MoreGameItem item = new MoreGameItem();
					item.info = info;
					item.checkStatus();
					item.iconPath = getCachedPath(info.iconUrl);
					if ((info.descUrl != null) && (info.descUrl.length() > 0)) {
						item.descPath = getCachedPath(info.descUrl);
					}
					this.items.add(item);
					// Stops after 64 matching items.
					if (this.items.size() >= 64)
						break;
				}
			}
			this.loaded = true;
		} catch (Exception ef) {
		}
	}

	// Cached files older than 30 days are deleted and fetched again.
	private static boolean isCacheFresh(String localName) {
		File localFile = new File(GameActivity.instance.getCacheDir(), localName);
		if (localFile.exists()) {
			long modDate = localFile.lastModified();
			// 2592000000 ms is 30 × 86,400,000 ms. The stale file is deleted here so getCachedPath
			// downloads it again.
			if (System.currentTimeMillis() - modDate > 2592000000L) {
				localFile.delete();
			} else {
				return true;
			}
		}
		return false;
	}

	private static byte[] downloadBytes(String url) {
		byte[] buff = new byte[1024];
		BufferedInputStream bis = null;
		try {
			bis = new BufferedInputStream(new URL(url).openConnection().getInputStream());
			ByteArrayOutputStream baos = new ByteArrayOutputStream(4096);
			for (;;) {
				int n = bis.read(buff);
				if (n == -1)
					break;
				if (n > 0)
					baos.write(buff, 0, n);
			}
			return baos.toByteArray();
		} catch (IOException e) {
		} finally {
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
				}
			}
		}
		return null;
	}

	public final void loadAsync(Runnable callback) {
		new IconLoadThread(this, callback).start();
	}

	public final boolean isLoaded() {
		return this.loaded;
	}

	public final List getItems() {
		return this.items;
	}
}
