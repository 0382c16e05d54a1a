package ads2;

import billing.BillingResult;
import billing.SetupFinishedListener;

class SetupFinishedHandler implements SetupFinishedListener {
    final AdsManager adsManager;

    SetupFinishedHandler(final AdsManager adsManager) {
        this.adsManager = adsManager;
    }

    @Override
    public void onSetupFinished(final BillingResult result) {
        // A purchaseState of 0 makes purchaseProduct show dialog 2 instead of starting a flow.
        if (!result.isSuccess()) {
            // oh noes, there was a problem
            adsManager.purchaseState = 0;
        } else {
            // hooray, IAB is fully set up. Now, let's get an inventory of
            // stuff we own.
            if (adsManager.billing != null) {
                // Set before the inventory query, so purchases stay enabled even if that query
                // throws.
                adsManager.purchaseState = 1;
                try {
                    adsManager.billing.queryInventoryAsync(adsManager.inventoryListener);
                } catch (final IllegalStateException ise) {
                    adsManager.billing.cancelPending();
                }
            }
        }
    }
}
