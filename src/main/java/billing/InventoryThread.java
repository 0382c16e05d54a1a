/*
 * Runs the purchases query off the main thread into a fresh Inventory, then posts the result and
 * that inventory to the main thread as an InventoryReport.
 */
package billing;

import android.os.RemoteException;

class InventoryThread extends Thread {
	final BillingHelper helper;
	private final InventoryListener listener;

	InventoryThread(BillingHelper helper, InventoryListener listener) {
		this.helper = helper;
		this.listener = listener;
	}

	@Override
	public void run() {
		Inventory inventory = new Inventory();
		int response;
		try {
			response = helper.queryPurchases(inventory);
		} catch (RemoteException e) {
			// getPurchases throws before any purchase is added, so the inventory reported with
			// this error is empty.
			response = BillingHelper.RESULT_ERROR;
		}
		BillingResult result = new BillingResult(response, response == BillingHelper.RESULT_OK
				? "Inventory refresh successful." : "Error refreshing inventory.");
		helper.handler.post(new InventoryReport(helper, listener, result, inventory));
	}
}
