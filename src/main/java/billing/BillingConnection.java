/*
 * Connects Play's billing service to a BillingHelper: on connect it passes the binder and the
 * setup listener to the helper, and on disconnect it clears the helper's service.
 */
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class BillingConnection implements ServiceConnection {
	final BillingHelper helper;
	private final SetupFinishedListener listener;

	BillingConnection(BillingHelper helper, SetupFinishedListener listener) {
		this.helper = helper;
		this.listener = listener;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		helper.onServiceConnected(binder, listener);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		helper.service = null;
	}
}
