/*
 * Builds and shows an update prompt on the UI thread using GameActivity.instance. OK opens the URL
 * on the market or the web depending on useMarket, and Cancel closes the prompt.
 */
package com.valberia.helper;

import android.app.AlertDialog;

import com.valberia.render.GameActivity;

class UpdateDialog implements Runnable {

	private final boolean useMarket;
	private final String url;

	UpdateDialog(boolean useMarket, String url) {
		this.useMarket = useMarket;
		this.url = url;
	}

	@Override
	public void run() {
		new AlertDialog.Builder(GameActivity.instance)
				.setTitle("Game Update")
				.setMessage("A new version of this game is available, please update!")
				.setPositiveButton("OK", new UpdateDialogPositiveListener(this, useMarket, url))
				.setNegativeButton("Cancel", new UpdateDialogNegativeListener(
								this)).create().show();
	}
}
