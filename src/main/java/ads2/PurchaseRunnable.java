/*
 * Runs on the render thread to credit a purchased product by index and value through
 * AppUtils.onIAPSuccess, and posts a confirmation toast to the UI thread only when that returns
 * true.
 */
package ads2;

import com.valberia.helper.AppUtils;
import com.valberia.render.GameActivity;

class PurchaseRunnable implements Runnable {
	private final int productIndex;
	private final int value;

	PurchaseRunnable(final AdsManager adsManager, final int productIndex, final int value) {
		this.adsManager = adsManager;
		this.productIndex = productIndex;
		this.value = value;
	}

	final AdsManager adsManager;

	@Override
	public void run() {
		if (AppUtils.onIAPSuccess(this.productIndex, this.value))
			GameActivity.instance
					.runOnUiThread(new PurchaseToastRunnable(this));
	}
}
