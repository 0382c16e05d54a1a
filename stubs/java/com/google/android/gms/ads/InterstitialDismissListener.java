// Stand-in for Google Mobile Ads (not served here, not rebuilt): closes the interstitial when its
// placeholder is dismissed.
package com.google.android.gms.ads;

import android.content.DialogInterface;

class InterstitialDismissListener implements DialogInterface.OnDismissListener {

	private final InterstitialAd ad;

	InterstitialDismissListener(InterstitialAd ad) {
		this.ad = ad;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		ad.closed();
	}
}
