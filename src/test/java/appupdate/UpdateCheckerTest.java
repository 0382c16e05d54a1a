/*
 * Robolectric tests of the update check and the more-games list against local servers, with one
 * Files handler serving both a plain HTTP server and an HTTPS server. startServer points the JVM's
 * HTTPS proxy at a Tunnel and swaps the default SSL socket factory for one that trusts a generated
 * certificate; stopServer puts both back. serve fills in the update list plus the icon,
 * description and APK files for ids 20 to 40, and checkUpdate starts GameApp, runs
 * AppUtils.checkUpdate and drains the appupdate background work.
 */
package appupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.valberia.empirevsorcs.GameApp;
import com.valberia.empirevsorcs.GameAppTest;
import com.valberia.empirevsorcs.Host;
import com.valberia.helper.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Plays the update server on loopback: the fixed update address is reached over TLS through the
 * JVM's HTTPS proxy settings, tunnelled to a loopback HTTPS server whose certificate names that
 * host, and the files it lists point at a loopback HTTP server directly.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

	/** Serves the files by path, and counts the requests for each. */
	static class Files implements HttpHandler {
		/**
		 * Maps a path to its response bytes; a path with no body answers 404.
		 */
		final Map bodies = new HashMap();
		/**
		 * Maps a path to its request count, 404s included, which tells a fresh download from a
		 * cache hit.
		 */
		final Map hits = new HashMap();

		@Override
		public void handle(HttpExchange exchange) throws IOException {
			String path = exchange.getRequestURI().getPath();
			// Counted before the lookup, so misses are counted too.
			hits.put(path, Integer.valueOf(hits(path) + 1));
			byte[] body = (byte[]) bodies.get(path);
			// A length of -1 tells HttpServer no body follows, matching the 404 case.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			OutputStream out = exchange.getResponseBody();
			if (body != null) {
				out.write(body);
			}
			// Closing the stream ends the exchange even when no body was written.
			out.close();
		}

		int hits(String path) {
			Integer count = (Integer) hits.get(path);
			return count == null ? 0 : count.intValue();
		}
	}

	/** Tunnels each CONNECT, whatever host it names, to the loopback HTTPS server. */
	static class Tunnel implements Runnable {
		final ServerSocket listener;
		/**
		 * Port of the loopback HTTPS server that every tunnel connects to.
		 */
		final int target;

		Tunnel(ServerSocket listener, int target) {
			this.listener = listener;
			this.target = target;
		}

		@Override
		public void run() {
			try {
				for (;;) {
					Socket client = listener.accept();
					InputStream in = client.getInputStream();
					// Skips the CONNECT request line and headers up to the blank line: each CR or
					// LF adds one, any other byte resets to 0, and end of stream forces 4; for
					// example "\r\n\r\n" counts 1, 2, 3, 4.
					for (int ends = 0; ends < 4;) {
						int c = in.read();
						ends = c == '\r' || c == '\n' ? ends + 1 : c < 0 ? 4 : 0;
					}
					// The host named in CONNECT is ignored; every tunnel goes to the loopback
					// HTTPS port.
					Socket server = new Socket(InetAddress.getLoopbackAddress(), target);
					client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes());
					// One daemon per direction copies bytes so TLS runs end to end; the header
					// stream is reused because byte-by-byte reads consumed nothing past the blank
					// line.
					startDaemon(new Pipe(in, server.getOutputStream()));
					startDaemon(new Pipe(server.getInputStream(), client.getOutputStream()));
				}
			} catch (IOException e) {
				// the listener is closed after each test
			}
		}
	}

	/** Copies one way of a tunnel until that side ends. */
	static class Pipe implements Runnable {
		final InputStream in;
		final OutputStream out;

		Pipe(InputStream in, OutputStream out) {
			this.in = in;
			this.out = out;
		}

		@Override
		public void run() {
			try {
				// Blocks until the source ends; closing out then closes its socket and passes the
				// end to the other side.
				in.transferTo(out);
				out.close();
			} catch (IOException e) {
				// the other way closed the sockets first
			}
		}
	}

	/**
	 * Built once and shared by every test, since making the key runs an external keytool process.
	 */
	private static SSLContext tls;
	private HttpServer server;
	private HttpsServer secure;
	private ServerSocket tunnel;
	/**
	 * The default factory from before the test, which stopServer puts back.
	 */
	private SSLSocketFactory trusted;
	private final Files files = new Files();
	/**
	 * Loopback HTTP base URL used in the listed apps' icon, description and APK links.
	 */
	private String base;

	/**
	 * Daemon threads do not keep the JVM alive for tunnels or pipes still blocked on sockets.
	 */
	static void startDaemon(Runnable task) {
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		thread.start();
	}

	/** Makes, once, a key whose certificate names the update host, and trusts that certificate. */
	private static SSLContext tls() throws Exception {
		if (tls == null) {
			File store = new File("target/update-host.p12");
			// Removing any old store makes keytool start a fresh one.
			store.delete();
			// The SAN names the update host, so hostname checks pass even though the bytes arrive
			// through the tunnel.
			new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair",
					"-keystore", store.getPath(), "-storepass", "update-host", "-keyalg", "RSA",
					"-dname", "CN=m.gamestudio.example", "-ext", "SAN=dns:m.gamestudio.example")
					.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
			KeyStore keys = KeyStore.getInstance("PKCS12");
			keys.load(new FileInputStream(store), "update-host".toCharArray());
			KeyManagerFactory owner = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			owner.init(keys, "update-host".toCharArray());
			TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// The same store serves as the trust store, so clients trust this generated
			// certificate.
			trust.init(keys);
			tls = SSLContext.getInstance("TLS");
			tls.init(owner.getKeyManagers(), trust.getTrustManagers(), null);
		}
		return tls;
	}

	@Before
	public void startServer() throws Exception {
		// Port 0 picks a free port, and base records the one chosen.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", files);
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		secure.setHttpsConfigurator(new HttpsConfigurator(tls()));
		// Sharing the Files handler means /update.json and the other files answer the same over
		// HTTP and HTTPS.
		secure.createContext("/", files);
		secure.start();
		tunnel = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
		startDaemon(new Tunnel(tunnel, secure.getAddress().getPort()));
		// These properties send https requests through CONNECT to the tunnel.
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
		trusted = HttpsURLConnection.getDefaultSSLSocketFactory();
		// The setting is JVM-wide, which is why the previous factory is saved and restored in
		// stopServer.
		HttpsURLConnection.setDefaultSSLSocketFactory(tls().getSocketFactory());
	}

	@After
	public void stopServer() throws IOException {
		// The proxy is cleared before the tunnel closes, so later connections do not try it.
		System.clearProperty("https.proxyHost");
		System.clearProperty("https.proxyPort");
		HttpsURLConnection.setDefaultSSLSocketFactory(trusted);
		tunnel.close();
		secure.stop(0);
		server.stop(0);
	}

	/**
	 * Builds one update-list record in the server's JSON shape with every value as a string; the
	 * APK, icon and description URLs come from base and the id, and the market URL from pkg.
	 */
	private String app(int id, int verCode, int mode, int type, String pkg) {
		return "{\"AppID\":\"" + id + "\",\"AppName\":\"Game " + id + "\",\"VerCode\":\"" + verCode
				+ "\",\"VerName\":\"" + verCode + ".0\",\"UpdateMode\":\"" + mode
				+ "\",\"ApkUrl\":\"" + base + "/apk/game" + id + ".apk\",\"MarketUrl\":\"market://details?id=" + pkg
				+ "\",\"IconUrl\":\"" + base + "/icon/" + id + ".png\",\"DescUrl\":\"" + base + "/desc/" + id
				+ ".txt\",\"AppType\":\"" + type + "\",\"MinSdkVersion\":\"9\",\"ShowSeconds\":\"5\",\"GameSuggestion\":\"0\",\"Package\":\""
				+ pkg + "\",\"Activity\":\"Main\"}";
	}

	private void serve(String... apps) {
		String list = "[";
		for (int i = 0; i < apps.length; i++) {
			// Joins the records with commas into a JSON array.
			list += (i > 0 ? "," : "") + apps[i];
		}
		files.bodies.put("/update.json", (list + "]").getBytes());
		// Files exist for every id from 20 to 40 whatever is listed: each icon is one byte equal
		// to its id and each APK is 3000 zero bytes.
		for (int id = 20; id < 41; id++) {
			files.bodies.put("/icon/" + id + ".png", new byte[] {(byte) id});
			files.bodies.put("/desc/" + id + ".txt", ("About game " + id).getBytes());
			files.bodies.put("/apk/game" + id + ".apk", new byte[3000]);
		}
	}

	private static GameApp checkUpdate() throws InterruptedException {
		GameApp app = Robolectric.setupActivity(GameApp.class);
		AppUtils.checkUpdate();
		// Drains the appupdate work so dialogs and cache files are in place before any assert.
		Host.finishBackground("appupdate");
		return app;
	}

	private static AlertDialog updateDialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Fails the test unless the latest dialog is the update prompt.
		assertEquals("Game Update", shadowOf(dialog).getTitle());
		return dialog;
	}

	@Test
	public void newerVersionAsksOncePerDayAfterCancel() throws Exception {
		// The test expects VerCode 1 to raise no dialog and VerCode 2 to raise one.
		serve(app(20, 1, 0, 0, "com.valberia.empirevsorcs"));
		checkUpdate();
		assertNull("no newer version, no dialog", ShadowAlertDialog.getLatestAlertDialog());

		serve(app(20, 2, 0, 0, "com.valberia.empirevsorcs"));
		checkUpdate();
		// After Cancel, a further check on the same day shows no new dialog, so the shown count
		// stays the same.
		updateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Host.finishBackground("appupdate");
		int shown = ShadowDialog.getShownDialogs().size();
		checkUpdate();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void okDownloadsTheApkOrOpensTheMarket() throws Exception {
		// Mounted external storage lets the APK be saved there.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		serve(app(20, 2, 0, 0, "com.valberia.empirevsorcs"));
		GameApp app = checkUpdate();
		updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.finishBackground("appupdate");
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		// The progress dialog was the latest one shown, and it is closed once the download
		// completes.
		assertFalse("closed when the download is done", progress.isShowing());
		Intent installer = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals("application/vnd.android.package-archive", installer.getType());
		File apk = new File(installer.getData().getPath());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "game20.apk"), apk);
		// All 3000 bytes served for game20.apk reached the file.
		assertEquals(3000, apk.length());

		Host.installPackage(Host.PLAY_STORE, 80);
		// UpdateMode 1, with the Play Store installed, opens the market URL instead of
		// downloading.
		serve(app(20, 3, 1, 0, "com.valberia.empirevsorcs"));
		app = checkUpdate();
		updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.finishBackground("appupdate");
		assertEquals("market://details?id=com.valberia.empirevsorcs",
				shadowOf(app).getNextStartedActivity().getDataString());
	}

	@Test
	public void moreGamesAreCachedHandedToEngineAndLaunched() throws Exception {
		Host.installPackage(Host.PLAY_STORE, 80);
		Host.installPackage("com.valberia.castle", 3);
		Host.installPackage("com.valberia.tower", 1);
		// Four records: id 34 has AppType 1 and is left out; castle is installed with 3 and listed
		// at 3, tower is installed with 1 and listed at 2, and keep is not installed, which gives
		// statuses 0, 2 and 1 in list order.
		serve(app(31, 1, 1, 0, "com.valberia.keep"), app(32, 3, 0, 0, "com.valberia.castle"),
				app(33, 2, 0, 0, "com.valberia.tower"), app(34, 1, 0, 1, "com.valberia.other"));
		GameApp app = checkUpdate();
		// Lets the engine hand-off queued on the render thread run before the cache is read.
		GameAppTest.RenderProbe.runAfterQueued(app);
		List items = IconCache.instance.getItems();
		assertEquals(3, items.size());
		int[] statuses = {0, 2, 1};
		for (int i = 0; i < 3; i++) {
			MoreGameItem item = (MoreGameItem) items.get(i);
			assertEquals(statuses[i], item.status);
			// Icons are cached as the app id plus .png under the cache path.
			assertEquals(AppUtils.getCachePath() + item.info.appId + ".png", item.iconPath);
			assertTrue(new File(item.iconPath).exists());
			assertTrue(new File(item.descPath).exists());
		}

		// An unknown id starts nothing.
		AppUtils.onMoreGameSelected(99, false);
		Host.finishBackground("appupdate");
		assertNull(shadowOf(app).getNextStartedActivity());
		AppUtils.onMoreGameSelected(31, false);
		Host.finishBackground("appupdate");
		assertEquals("market://details?id=com.valberia.keep", shadowOf(app).getNextStartedActivity().getDataString());
		// Tower has UpdateMode 0, so selecting it opens its APK URL rather than the market.
		AppUtils.onMoreGameSelected(33, false);
		Host.finishBackground("appupdate");
		assertEquals(base + "/apk/game33.apk", shadowOf(app).getNextStartedActivity().getDataString());
		// With true, castle is launched through its package plus its Activity value, and the game
		// activity finishes.
		AppUtils.onMoreGameSelected(32, true);
		Host.finishBackground("appupdate");
		Intent launch = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, launch.getAction());
		assertEquals("com.valberia.castle.Main", launch.getComponent().getClassName());
		assertTrue(app.isFinishing());
	}

	@Test
	public void badRecordsAndServersLeaveNothingAndFreshIconsAreKept() throws Exception {
		// A record missing most fields parses to null.
		assertNull(AppInfo.parse(new JSONObject("{\"AppID\":\"20\",\"AppName\":\"x\"}")));
		serve(app(31, 1, 1, 0, "com.valberia.keep"));
		GameApp app = checkUpdate();
		// The first check downloads the icon once.
		assertEquals(1, files.hits("/icon/31.png"));
		checkUpdate();
		assertEquals("fresh icon kept", 1, files.hits("/icon/31.png"));
		// Backdating the cached icon by 31 days makes it stale, so the next check fetches it
		// again.
		new File(app.getCacheDir(), "31.png").setLastModified(System.currentTimeMillis() - 31L * 24 * 3600 * 1000);
		checkUpdate();
		assertEquals("stale icon fetched again", 2, files.hits("/icon/31.png"));

		files.bodies.put("/update.json", "not json".getBytes());
		// Text that is not JSON leaves the list empty.
		AppList.instance.load("https://m.gamestudio.example/update.json");
		assertTrue(AppList.instance.getApps().isEmpty());
		// A record with only an AppID is dropped while the full record is kept.
		serve(app(31, 1, 1, 0, "com.valberia.keep"), "{\"AppID\":\"32\"}");
		AppList.instance.load("https://m.gamestudio.example/update.json");
		assertEquals(1, AppList.instance.getApps().size());
		// A load from an address with no server also leaves the list empty.
		AppList.instance.load("http://127.0.0.1:1/update.json");
		assertTrue(AppList.instance.getApps().isEmpty());
	}
}
