package billing;

/**
 * Hears how a purchase flow ended: with the purchase made, or a failure and no purchase.
 */
public interface ConsumeFinishedListener {
	void onConsumeFinished(BillingResult result, Purchase purchase);
}
