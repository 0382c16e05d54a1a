/*
 * Connects the game to ad slots and Google Play in-app billing. init fills the product list and,
 * when the Google market is present, starts billing setup; SetupFinishedHandler then records
 * purchaseState and queries inventory, InventoryHandler and PurchaseFinishedHandler consume owned
 * products, and ConsumeFinishedHandler calls handlePurchase, which credits the product on the
 * render thread. Ad methods post runnables to the UI thread that re-check ads, since release may
 * clear it first. The package-private fields are the state these handler classes share.
 */
package ads2;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.valberia.empirevsorcs.GameApp;
import com.valberia.helper.AppUtils;
import com.valberia.render.GameActivity;

import ads.AdManager;
import ads.AdmobSlot;
import billing.BannerHolder;
import billing.BillingHelper;
import billing.ConsumeFinishedListener;
import billing.InventoryListener;
import billing.PurchaseFinishedListener;

public class AdsManager {

    public static AdsManager instance = null;
    /**
     * Null until init finds the Google market, and null again after release; every billing
     * callback returns early while it is null.
     */
    BillingHelper billing;
    /**
     * Array position is the product index used by purchaseProduct and credited by
     * PurchaseRunnable; null before init.
     */
    String[] productIds;
    AdManager ads = null;
    /**
     * Stays -1 until setup reports, and for good without the Google market; 0 after a failed
     * setup, 1 once billing is ready.
     */
    int purchaseState = -1;
    private BannerHolder loader;
    InventoryListener inventoryListener = new InventoryHandler(this);
    ConsumeFinishedListener consumeListener = new ConsumeFinishedHandler(this);
    PurchaseFinishedListener purchaseListener = new PurchaseFinishedHandler(this);

    private final Activity activity;

    public AdsManager(final Activity activity) {
        super();
        this.activity = activity;
        ads = new AdManager();
    }

    /**
     * Gets the index of a product id.
     *
     * @param productId product id to find.
     * @return index of productId, or -1 if not found.
     */
    final int indexOfProduct(final String productId) {
        // Returns the first match; e.g. "empirevsorcs_003" gives 2, and a null or unknown id gives
        // -1.
        for (int i = 0; i < productIds.length; i++) {
            if (productIds[i].equals(productId)) {
                return i;
            }
        }
        return -1;
    }

    private String getPublicKey() {
        return "YOUR_GOOGLE_PLAY_PUBLIC_KEY";
    }

    public final void showBanner() {
        if (ads != null) {
            ads.addSlot("admob", new AdmobSlot(activity, "admob", "YOUR_ADMOB_UNIT_ID_1", "YOUR_ADMOB_UNIT_ID_2"));
        }
    }

    public void purchaseProduct(final int productIndex, final int value) {
        if (purchaseState == 1) {
            if (billing != null) {
                try {
                    // The value travels as a decimal string payload, e.g. 500 as "500", which
                    // handlePurchase later parses back.
                    billing.launchPurchaseFlow(GameApp.instance, productIds[productIndex], 10001, purchaseListener, Integer.toString(value));
                } catch (final IllegalStateException ise) {
                    Toast.makeText(GameApp.instance, "Please retry in a few seconds.", Toast.LENGTH_SHORT).show();
                    billing.cancelPending();
                }
            }
        } else if (purchaseState == 0) {
            // A failed setup shows dialog 2; a setup still pending, or no billing at all, shows
            // dialog 1.
            GameApp.instance.showDialog(2);
        } else {
            GameApp.instance.showDialog(1);
        }
    }

    /**
     * Sets up the product list, the banner holder and, when Google Play is present, billing.
     */
    public final void init(final Activity activity) {
        // The order here fixes product indexes 0 to 7.
        productIds = new String[]{"empirevsorcs_001", "empirevsorcs_002", "empirevsorcs_003",
                "empirevsorcs_004", "empirevsorcs_005", "empirevsorcs_006", "empirevsorcs_007",
                "empirevsorcs_008",};

        loader = new BannerHolder(activity);
        if (AppUtils.isGoogleMarketExisted()) {
            // Initialize purchase helper
            final String encodedPublicKey = getPublicKey();
            billing = new BillingHelper(activity, encodedPublicKey);
            billing.enableDebugLogging(false);
            // Setup is asynchronous, so purchases only show dialogs until SetupFinishedHandler
            // sets purchaseState to 1.
            billing.startSetup(new SetupFinishedHandler(this));
        }
    }

    public void showAdTop(String adName) {
        if (ads != null) {
            GameApp.instance.runOnUiThread(new ShowAdTopRunnable(this, adName));
        }
    }


    public void handlePurchase(String productId, String purchaseData){
        int index = indexOfProduct(productId);
        if (index != -1) {
            // A payload that is not a decimal integer throws NumberFormatException here.
            int value = Integer.parseInt(purchaseData);
            GameActivity.instance.runOnRenderThread(new PurchaseRunnable(this, index, value));
         }
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data){
        if (billing == null) return false;
        return billing.handleActivityResult(requestCode, resultCode, data);
    }

    public final void release() {

        if (ads != null) {
            // Clearing ads does not call destroyAll; queued ad runnables become no-ops because
            // they re-check this field.
            ads = null;
        }
        if (loader != null) {
            loader.destroy();
            loader = null;

        }

        if (billing != null) {
            billing.dispose();
            billing = null;
        }
    }

    public void showAd(String adName) {
        if (ads != null) {
            GameApp.instance.runOnUiThread(new ShowAdRunnable(this, adName));
        }

    }

    public void showAdmobTop() {
        showAdTop("admob");
    }

    public boolean isAdLoaded(String adName) {
        return ads != null && ads.isSlotReady(adName);
    }

    public void showAdmob() {
        showAd("admob");
    }

    public void showIfLoaded(final String adName) {
        if (isAdLoaded(adName)) {
            // Readiness is checked here, on the calling thread; the runnable only re-checks that
            // ads is still set.
            GameApp.instance.runOnUiThread(new ShowLoadedAdRunnable(this, adName));
        }
    }

    public void hideBanner() {
        removeBanner();
    }

    public boolean isAdShown() {
        return isBannerShown();
    }

    public boolean tryShowAd() {
        if (isAdLoaded("admob")) {
            // True means the show was posted, not yet performed.
            showIfLoaded("admob");
            return true;
        }
        return false;

    }

    public boolean hasAdmob() {
        return isAdLoaded("admob");
    }

    public void removeBanner() {
        if (ads != null) {
            GameApp.instance.runOnUiThread(new HideBannerRunnable(this));
        }
    }

    public boolean isBannerShown() {
        return ads != null && ads.isActive();
    }

    public void pauseAds() {
        if (ads != null) {
            ads.pauseAll();
        }
    }

    public void resumeAds() {
        if (ads != null) {
            ads.resumeAll();
        }
    }

    public void destroyAds() {
        if (ads != null) {
            ads.destroyAll();
        }
    }
}
