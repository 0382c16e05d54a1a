package billing;

/**
 * Hears how consuming a purchase ended.
 */
public interface ConsumeFinishedListener {
	/**
	 * Called on the main thread with the purchase given to consumeAsync.
	 */
	void onConsumeFinished(Purchase purchase, BillingResult result);
}
