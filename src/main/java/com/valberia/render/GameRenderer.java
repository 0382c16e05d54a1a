/*
 * Forwards GLSurfaceView renderer callbacks to native engine entry points, each on the GL render
 * thread.
 */
package com.valberia.render;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Hands surface creation, size changes and each frame to the engine.
 */
class GameRenderer implements GLSurfaceView.Renderer {

	private static native void nativeInit();

	private static native void nativeResize(int width, int height);

	private static native void nativeRender();

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// Called each time the surface is created, including after the EGL context is lost, so the
		// engine rebuilds its GL state here.
		nativeInit();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		nativeResize(width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		nativeRender();
	}
}
