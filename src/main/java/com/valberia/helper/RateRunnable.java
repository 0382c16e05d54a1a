/*
 * Opens the rating URL through the market launcher on the UI thread, then logs an app_rate
 * analytics event.
 */
package com.valberia.helper;

import com.valberia.render.GameActivity;
import com.mobclick.android.MobclickAgent;

class RateRunnable implements Runnable {
	
	private final String url;
	
	RateRunnable(String url) {
		this.url = url;
	}
	
	@Override
	public void run() {
		AppUtils.invokeURLOnMarket(url);
		MobclickAgent.onEvent(GameActivity.instance, "app_rate");
	}

}
