package com.valberia.empirevsorcs;

import static org.junit.Assert.assertEquals;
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
import android.widget.LinearLayout;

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
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameAppTest {

	static class ThreadNameRunnable implements Runnable {
		final CountDownLatch done = new CountDownLatch(1);
		String threadName;

		@Override
		public void run() {
			threadName = Thread.currentThread().getName();
			done.countDown();
		}
	}

	@Test
	public void startShowsLayoutAndRunsRenderThread() throws Exception {
		GameApp app = Robolectric.setupActivity(GameApp.class);
		assertTrue(app.findViewById(R.id.game_view) instanceof GameGLSurfaceView);
		assertTrue(app.findViewById(R.id.textField) instanceof EditText);
		assertNotNull(app.findViewById(R.id.ad_layout_top));
		assertNotNull(app.findViewById(R.id.ad_layout_bottom));
		assertSame(app, GameActivity.instance);
		assertSame(app, GameApp.instance);
		assertNotNull(AdsManager.instance);

		ThreadNameRunnable probe = new ThreadNameRunnable();
		app.runOnRenderThread(probe);
		assertTrue(probe.done.await(5, TimeUnit.SECONDS));
		assertTrue(probe.threadName, probe.threadName.startsWith("GLThread"));
	}
}
