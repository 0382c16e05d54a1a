package billing;

/**
 * Hears how a purchase flow ended: with the purchase made, or a failure and no purchase.
 */
public interface PurchaseFinishedListener {
	/**
	 * purchase is non-null only when result is a success.
	 */
	void onPurchaseFinished(BillingResult result, Purchase purchase);
}
