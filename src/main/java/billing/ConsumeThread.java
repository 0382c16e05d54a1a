/*
 * Consumes one purchase on a background thread through the helper's bound service, then posts the
 * outcome to the main thread as a ConsumeReport.
 */
package billing;

import android.os.RemoteException;

class ConsumeThread extends Thread {
	final BillingHelper helper;
	private final Purchase purchase;
	private final ConsumeFinishedListener listener;

	ConsumeThread(BillingHelper helper, Purchase purchase, ConsumeFinishedListener listener) {
		this.helper = helper;
		this.purchase = purchase;
		this.listener = listener;
	}

	@Override
	public void run() {
		int response;
		try {
			// Consumes by the purchase's token; a remote failure becomes RESULT_ERROR, so a report
			// is posted on either path.
			response = helper.service.consumePurchase(BillingHelper.API_VERSION,
					helper.context.getPackageName(), purchase.getToken());
		} catch (RemoteException e) {
			response = BillingHelper.RESULT_ERROR;
		}
		helper.logDebug("Consumed " + purchase.getSku() + ": response " + response);
		BillingResult result = new BillingResult(response, response == BillingHelper.RESULT_OK
				? "Successful consume of " + purchase.getSku() : "Error consuming " + purchase.getSku());
		helper.handler.post(new ConsumeReport(helper, purchase, listener, result));
	}
}
