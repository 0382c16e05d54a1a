package com.valberia.render;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The view the engine draws in, through GameRenderer on its own render thread.
 */
public class GameGLSurfaceView extends GLSurfaceView {

	private EditText textField;

	public GameGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// setRenderer may be called only once per view, and it starts the render thread.
		setRenderer(new GameRenderer());
	}

	public void setTextField(EditText textField) {
		this.textField = textField;
	}
}
