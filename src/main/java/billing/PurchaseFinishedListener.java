package billing;

/**
 * Hears how consuming a purchase ended.
 */
public interface PurchaseFinishedListener {
	void onPurchaseFinished(Purchase purchase, BillingResult result);
}
