/*
 * Once the inventory query started after billing setup returns, it consumes each listed product
 * the user owns, so the consume callback credits it.
 */
package ads2;

import billing.BillingResult;
import billing.Inventory;
import billing.InventoryListener;

class InventoryHandler implements InventoryListener {
    final AdsManager adsManager;

    InventoryHandler(final AdsManager adsManager) {
        this.adsManager = adsManager;
    }

    @Override
    public void onInventoryReceived(final BillingResult result, final Inventory inv) {
        if ((adsManager.billing == null) || result.isFailure()) {
            return; // billing is gone or the user's purchases could not be fetched
        }
        // Only ids in productIds are checked; each owned one is consumed asynchronously and
        // reported to the shared consumeListener.
        for (int i = 0; i < adsManager.productIds.length; i++) {
            final String sku = adsManager.productIds[i];
            // check for purchase
            if (inv.getPurchase(sku) != null) {
                adsManager.billing.consumeAsync(inv.getPurchase(sku), adsManager.consumeListener);
            }
        }
    }
}
