/*
 * Background sequence: fetch the feed synchronously, start icon loading on its own thread with the
 * caller's callback, then post the version comparison to the UI thread; both later steps need the
 * loaded AppList.
 */
package appupdate;

import com.valberia.render.GameActivity;

class UpdateCheckThread extends Thread {
	final UpdateChecker owner;
	private final Runnable runnable;

	UpdateCheckThread(UpdateChecker checker, Runnable runnable) {
		this.owner = checker;
		this.runnable = runnable;
	}

	@Override
	public void run() {
		AppList.instance.load("https://m.gamestudio.example/update.json?appid=" + this.owner.appId);
		IconCache.instance.loadAsync(this.runnable);
		GameActivity.instance.runOnUiThread(new UpdateCheckRunnable(this));
	}
}
