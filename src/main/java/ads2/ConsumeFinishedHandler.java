/*
 * Receives consumption results; on success it turns the purchase's sku and developer payload into
 * a credited product through AdsManager.handlePurchase.
 */
package ads2;

import billing.BillingResult;
import billing.ConsumeFinishedListener;
import billing.Purchase;

class ConsumeFinishedHandler implements ConsumeFinishedListener {
    final AdsManager adsManager;

    ConsumeFinishedHandler(final AdsManager adsManager) {
        this.adsManager = adsManager;
    }

    @Override
    public void onConsumeFinished(final Purchase purchase, final BillingResult result) {
        // Ignores callbacks that arrive after release has cleared billing.
        if (adsManager.billing == null) {
            return;
        }
        if (result.isSuccess()) {
            final String purchaseData = purchase.getDeveloperPayload();
            // provide "Thank You" feature
            adsManager.handlePurchase(purchase.getSku(), purchaseData);

        }
    }
}
