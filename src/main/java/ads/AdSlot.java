package ads;

import android.app.Activity;

/**
 * One ad source, kept by name in AdManager.
 */
public abstract class AdSlot {

	protected final Activity activity;
	protected final String name;

	public AdSlot(Activity activity, String name) {
		this.activity = activity;
		this.name = name;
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
