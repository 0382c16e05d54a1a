package com.valberia.render;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

/**
 * The activity that hosts the engine: it hands the engine its APK and runs work on the render
 * thread of the GL view.
 */
public class GameActivity extends Activity {

	public static GameActivity instance;
	private GameGLSurfaceView glView;

	private static native void nativeSetApkPath(String apkPath);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Static handle for helpers such as MarketUrlRunnable, replaced on every create.
		instance = this;
	}

	/**
	 * Hands the engine the path of the package's APK, where it reads its assets.
	 */
	protected void setPackageName(String packageName) {
		try {
			// sourceDir is the path of the installed APK. For an unknown package the engine gets
			// no path and only a log entry.
			nativeSetApkPath(getPackageManager().getApplicationInfo(packageName, 0).sourceDir);
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("GameActivity", "No APK for package " + packageName);
		}
	}

	protected void setGLView(GameGLSurfaceView view) {
		glView = view;
	}

	public void runOnRenderThread(Runnable runnable) {
		// queueEvent runs the task on the GL render thread, where engine calls belong. setGLView
		// must come first.
		glView.queueEvent(runnable);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The GL view pauses and resumes with the activity, which GLSurfaceView requires of its
		// host.
		glView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		glView.onResume();
	}
}
