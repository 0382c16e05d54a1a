/*
 * Delivers a consume result on the main thread, ending the helper's pending operation before it
 * calls the listener so that the listener can start another operation.
 */
package billing;

class ConsumeReport implements Runnable {
	final BillingHelper helper;
	private final Purchase purchase;
	private final ConsumeFinishedListener listener;
	private final BillingResult result;

	ConsumeReport(BillingHelper helper, Purchase purchase, ConsumeFinishedListener listener,
			BillingResult result) {
		this.helper = helper;
		this.purchase = purchase;
		this.listener = listener;
		this.result = result;
	}

	@Override
	public void run() {
		helper.endOperation();
		listener.onConsumeFinished(purchase, result);
	}
}
