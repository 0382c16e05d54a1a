package billing;

import android.app.Activity;

/**
 * Holds the activity while services run, and lets it go on destroy.
 */
public class BannerHolder {
	Activity activity;

	public BannerHolder(Activity activity) {
		this.activity = activity;
	}

	public void destroy() {
		// Dropping the reference lets the destroyed activity be collected.
		activity = null;
	}
}
