package com.valberia.empirevsorcs;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches GameApp on Robolectric, the Android host, with the engine stand-in, and
 * prints what the screen holds. Run by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

	/**
	 * Prints one line per view, depth first, indented two more spaces per level; a view without an
	 * id shows no name.
	 */
	private static void print(View view, String indent) {
		// An id that is set but is no resource would make getResourceEntryName throw
		// NotFoundException.
		String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
		System.out.println(indent + view.getClass().getSimpleName() + id + " " + view.getWidth() + "x" + view.getHeight());
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}

	@Test
	public void start() {
		GameApp app = Robolectric.setupActivity(GameApp.class);
		System.out.println(app.getString(R.string.app_name) + " started; its screen:");
		print(app.findViewById(android.R.id.content), "  ");
		int top = ((ViewGroup) app.findViewById(R.id.ad_layout_top)).getChildCount();
		int bottom = ((ViewGroup) app.findViewById(R.id.ad_layout_bottom)).getChildCount();
		// The top slot is checked first, so banners in both slots still report top.
		System.out.println("banner: " + (top > 0 ? "top" : bottom > 0 ? "bottom" : "not placed until the engine asks"));
	}
}
