/*
 * A process-wide singleton holding the AppInfo entries read from a JSON array at a URL. load
 * fetches the whole body as text, parses each element with AppInfo.parse and keeps only the
 * entries that parse. Nothing here is synchronized, and getApps returns the live list.
 */
package appupdate;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppList {
	public static final AppList instance = new AppList();

	private final List apps = new ArrayList();
	private boolean loaded = false;

	private AppList() {}

	/**
	 * Reads the whole response in 1024-byte chunks. It returns null on any IOException, which
	 * makes the JSONArray constructor in load fail.
	 */
	private static String fetchText(String url) {
		byte[] buff = new byte[1024];
		BufferedInputStream bis = null;
		try {
			bis = new BufferedInputStream(new URL(url).openConnection().getInputStream());
			ByteArrayOutputStream baos = new ByteArrayOutputStream(4096);
			for (;;) {
				int count = bis.read(buff);
				if (count == -1)
					break;
				if (count > 0) {
					baos.write(buff, 0, count);
				}
			}
			// Bytes are decoded with the platform default charset.
			return new String(baos.toByteArray());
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

	/**
	 * Linear scan that returns the first entry with the id, or null.
	 */
	public final AppInfo findApp(int appId) {
		for (int i = 0; i < this.apps.size(); i++) {
			AppInfo info = (AppInfo) this.apps.get(i);
			if (info.appId == appId) {
				return info;
			}
		}
		return null;
	}

	public final List getApps() {
		return this.apps;
	}

	public final void load(String url) {
		// Old entries are cleared before fetching. If that fetch then fails, the list stays empty
		// while isLoaded still reports true.
		if (this.loaded) {
			this.apps.clear();
		}
		try {
			String json = fetchText(url);
			JSONArray arr = new JSONArray(json);
			if ((arr != null) && (arr.length() > 0)) {
				for (int i = 0; i < arr.length(); i++) {
					JSONObject jo = arr.getJSONObject(i);
					AppInfo info = AppInfo.parse(jo);
					if (info != null) {
						this.apps.add(info);
					}
				}
			}
			// Reached only when the fetch and parse did not throw; any exception is swallowed and
			// leaves the flag as it was.
			this.loaded = true;
		} catch (Exception e) {
		}
	}

	public final boolean isLoaded() {
		return this.loaded;
	}
}
