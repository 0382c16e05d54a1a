/*
 * A background thread that runs IconCache.loadIcons. Only if loading set the loaded flag and
 * produced at least one item does it post the caller's callback to the render thread; otherwise
 * the callback never runs.
 */
package appupdate;

import com.valberia.render.GameActivity;

class IconLoadThread extends Thread {

	IconLoadThread(IconCache iconcache, Runnable runnable) {
		this.owner = iconcache;
		this.runnable = runnable;
	}

	final IconCache owner;

	private final Runnable runnable;

	@Override
	public void run() {
		owner.loadIcons();
		if (owner.isLoaded() && owner.items.size() > 0) {
			GameActivity.instance.runOnRenderThread(new IconCallbackRunnable(this, runnable));
		}
	}
}
