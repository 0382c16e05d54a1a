// Stand-in for Google Mobile Ads (not served here, not rebuilt): every load succeeds at once, and
// show opens a plain full-screen placeholder until it is dismissed.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class InterstitialAd {

	private final Context context;
	private AdListener listener;
	private String adUnitId;
	private boolean loaded = false;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Succeeds at once, synchronously; the real SDK loads asynchronously and can fail.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
		if (listener != null) {
			listener.onAdLoaded();
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (listener != null) {
			listener.onAdOpened();
		}
		View placeholder = new View(context);
		placeholder.setBackgroundColor(Color.rgb(0x15, 0x65, 0xc0));
		Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(placeholder);
		dialog.setOnDismissListener(new InterstitialDismissListener(this));
		dialog.show();
	}

	final void closed() {
		loaded = false;
		if (listener != null) {
			listener.onAdClosed();
		}
	}
}
