/*
 * Handles the end of a purchase flow: a non-failed result for a listed product starts consumption,
 * and the consume callback in ConsumeFinishedHandler then credits the product.
 */
package ads2;

import billing.BillingResult;
import billing.Purchase;
import billing.PurchaseFinishedListener;

class PurchaseFinishedHandler implements PurchaseFinishedListener {
    final AdsManager adsManager;

    PurchaseFinishedHandler(final AdsManager adsManager) {
        this.adsManager = adsManager;
    }

    @Override
    public void onPurchaseFinished(final BillingResult result, final Purchase purchase) {
        if (adsManager.billing == null) {
            return; // if billing is not setup yet, abort...
        }
        if (!result.isFailure()) {
            // Skus that are not in productIds are ignored and left unconsumed.
            if (adsManager.indexOfProduct(purchase.getSku()) != -1) {
                // consume the purchase; the product is granted once consumption succeeds.
                try {
                    // An IllegalStateException from consumeAsync cancels the pending operation,
                    // and this purchase is not consumed in that call.
                    adsManager.billing.consumeAsync(purchase, adsManager.consumeListener);
                } catch (final IllegalStateException ise) {
                    adsManager.billing.cancelPending();
                }
            }
        }
    }
}
