/*
 * Opens the given URL through the market launcher on the UI thread, then logs a web_moregame
 * analytics event.
 */
package com.valberia.helper;

import com.valberia.render.GameActivity;
import com.mobclick.android.MobclickAgent;

class MoreGamesRunnable implements Runnable {
	
	private final String url;
	
	MoreGamesRunnable(String url) {
		this.url = url;
	}
	
	@Override
	public void run() {
		AppUtils.invokeURLOnMarket(url);
		MobclickAgent.onEvent(GameActivity.instance, "web_moregame");
	}

}
