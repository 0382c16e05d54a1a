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
    public void onPurchaseFinished(final Purchase purchase, final BillingResult result) {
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
