/*
 * Opens a URL with an ACTION_VIEW intent from the current GameActivity, so GameActivity.onCreate
 * must have run first.
 */
package com.valberia.helper;

import android.content.Intent;
import android.net.Uri;

import com.valberia.render.GameActivity;

class MarketUrlRunnable implements Runnable {
	
	private final String url;
	
	MarketUrlRunnable(String url) {
		this.url = url;
	}
	
	@Override
	public void run() {
		GameActivity.instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

}
