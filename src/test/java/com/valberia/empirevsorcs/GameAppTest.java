/*
 * Drives GameApp on Robolectric. The first test checks the inflated views, the static instance
 * fields and the loaded banner, and that engine work queued through the activity runs on a
 * GLThread-named thread. The second test sets the default locale to fr-CA and shows dialogs 1 and
 * 2. Dialog 1's negative button opens help whose link carries that locale, while dialog 2's
 * positive button only closes it. The saved locale is restored in finally so later tests run under
 * the usual default.
 */
package com.valberia.empirevsorcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import ads2.AdsManager;

import com.valberia.render.GameActivity;
import com.valberia.render.GameGLSurfaceView;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameAppTest {

	/** Plays a piece of engine work: notes the thread it runs on. */
	public static class RenderProbe implements Runnable {
		/**
		 * The test thread blocks on this until run has executed; the name is written before
		 * countDown, so it is visible once await returns.
		 */
		final CountDownLatch done = new CountDownLatch(1);
		String threadName;

		@Override
		public void run() {
			threadName = Thread.currentThread().getName();
			done.countDown();
		}

		/** Queues the probe after whatever the render thread has queued, and waits for it. */
		public static String runAfterQueued(GameActivity activity) throws InterruptedException {
			RenderProbe probe = new RenderProbe();
			activity.runOnRenderThread(probe);
			// The 10-second bound turns a stalled render thread into a failed assertion rather
			// than a hung run.
			assertTrue("render thread stalled", probe.done.await(10, TimeUnit.SECONDS));
			return probe.threadName;
		}
	}

	@Test
	public void startShowsLayoutAdsAndRenderThread() throws Exception {
		GameApp app = Robolectric.setupActivity(GameApp.class);
		assertTrue(app.findViewById(R.id.game_view) instanceof GameGLSurfaceView);
		assertTrue(app.findViewById(R.id.textField) instanceof EditText);
		assertNotNull(app.findViewById(R.id.ad_layout_top));
		assertNotNull(app.findViewById(R.id.ad_layout_bottom));
		assertSame(app, GameActivity.instance);
		assertSame(app, GameApp.instance);
		assertTrue("admob slot added and loaded", AdsManager.instance.hasAdmob());
		// The name prefix shows the probe ran on the surface view's render thread, not on the test
		// thread.
		assertTrue(RenderProbe.runAfterQueued(app).startsWith("GLThread"));
	}

	@Test
	public void messageDialogsLinkToLocalizedHelp() {
		Locale saved = Locale.getDefault();
		Locale.setDefault(new Locale("fr", "CA"));
		try {
			GameApp app = Robolectric.setupActivity(GameApp.class);
			app.showDialog(1);
			AlertDialog noConnection = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(app.getString(R.string.cannot_connect_message), shadowOf(noConnection).getMessage());
			// Back cannot dismiss this dialog; only its buttons close it.
			assertFalse(shadowOf(noConnection).isCancelable());
			noConnection.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			// Runs whatever the click posted to the main looper before the started activity is
			// read.
			shadowOf(Looper.getMainLooper()).idle();
			Intent help = shadowOf(app).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, help.getAction());
			assertTrue(help.getDataString(), help.getDataString().contains("/fr-ca"));

			app.showDialog(2);
			AlertDialog noBilling = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(app.getString(R.string.billing_not_supported_message), shadowOf(noBilling).getMessage());
			noBilling.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(noBilling.isShowing());
			// The positive button closes the dialog without starting any activity.
			assertNull(shadowOf(app).getNextStartedActivity());

			// An id other than 1 or 2, such as 3, yields no dialog.
			assertNull(app.onCreateDialog(3));
		} finally {
			Locale.setDefault(saved);
		}
	}
}
