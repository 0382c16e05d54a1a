/*
 * Abstract ad source that keeps its activity for subclasses and leaves readiness, lifecycle,
 * banner placement and interstitials to them.
 */
package ads;

import android.app.Activity;

/**
 * One ad source, kept by name in AdManager.
 */
public abstract class AdSlot {

	protected final Activity activity;

	public AdSlot(Activity activity, String name) {
		this.activity = activity;
	}

	public abstract boolean isReady();

	public abstract void pause();

	public abstract void resume();

	public abstract void destroy();

	public abstract void showTop();

	public abstract void showBottom();

	public abstract void removeFromLayout();

	public abstract void showInterstitial();
}
