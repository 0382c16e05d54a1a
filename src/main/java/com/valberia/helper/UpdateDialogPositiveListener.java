/*
 * OK handler for the update prompt: it opens the URL on the market when useMarket is true and on
 * the web otherwise, then logs app_update.
 */
package com.valberia.helper;

import android.content.DialogInterface;

import com.valberia.render.GameActivity;
import com.mobclick.android.MobclickAgent;

class UpdateDialogPositiveListener implements DialogInterface.OnClickListener {

	final UpdateDialog dialog;
	private final boolean useMarket;
	private final String url;

	UpdateDialogPositiveListener(UpdateDialog dialog, boolean useMarket, String url) {
		this.dialog = dialog;
		this.useMarket = useMarket;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dlg, int which) {
		if (useMarket) {
			// onClick runs on the UI thread, so the posted launcher runs at once, before the event
			// is logged.
			AppUtils.invokeURLOnMarket(url);
		} else {
			AppUtils.invokeURLOnWeb(url);
		}
		MobclickAgent.onEvent(GameActivity.instance, "app_update");
	}
}
