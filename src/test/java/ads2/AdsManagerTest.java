/*
 * Robolectric tests tying AdsManager to the activity lifecycle and to Play billing, with
 * InAppBillingStandIn subclasses as the bound service and Host installing packages and draining
 * background work. Tests start GameApp, call AppUtils.initService and drain the billing work
 * before they read AdsManager.instance. Purchases are often fed straight to AdsManager's
 * listeners, and grants are checked by the toast that appears once render-thread work and the main
 * looper have run.
 */
package ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import ads.AdManagerTest;

import billing.BillingResult;
import billing.Inventory;
import billing.Purchase;

import com.android.vending.billing.InAppBillingStandIn;
import com.valberia.empirevsorcs.GameApp;
import com.valberia.empirevsorcs.GameAppTest;
import com.valberia.empirevsorcs.Host;
import com.valberia.empirevsorcs.R;
import com.valberia.helper.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

	/** A billing service that owns one purchase: it notes the token it is asked to consume. */
	static class OwningStandIn extends InAppBillingStandIn {
		/**
		 * Token of the last consume request, or null when none was made.
		 */
		String consumed;

		@Override
		public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
			consumed = purchaseToken;
			// Zero is RESULT_OK, so every consume succeeds.
			return 0;
		}
	}

	/** An inventory as Play reports it after setup, holding one owned purchase. */
	static class OwnedInventory extends Inventory {
		final Purchase owned;

		OwnedInventory(Purchase owned) {
			this.owned = owned;
		}

		@Override
		public Purchase getPurchase(String sku) {
			// Only the owned product id is found; any other sku gives null.
			return sku.equals(owned.getSku()) ? owned : null;
		}
	}

	static final String PURCHASE_JSON =
			"{\"productId\":\"empirevsorcs_003\",\"purchaseToken\":\"t\",\"developerPayload\":\"500\"}";

	static Purchase purchase(String sku, int value) throws Exception {
		// Builds a Purchase straight from JSON, so no signature check applies; the token is
		// "token-" plus the sku, for example token-empirevsorcs_002.
		return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token-" + sku
				+ "\",\"developerPayload\":\"" + value + "\"}", "signature");
	}

	static GameApp startWithServices() throws Exception {
		GameApp app = Robolectric.setupActivity(GameApp.class);
		AppUtils.initService();
		// Drains the work queued under "billing" before the test reads AdsManager state.
		Host.finishBackground("billing");
		return app;
	}

	@Test
	public void lifecycleReachesTheAds() {
		ActivityController controller = Robolectric.buildActivity(GameApp.class).setup();
		AdManagerTest.RecordingSlot slot = new AdManagerTest.RecordingSlot((Activity) controller.get(), "probe");
		AdsManager.instance.ads.addSlot("probe", slot);
		// The expected log has no entry for stop: only pause, resume, pause and destroy reach the
		// slot.
		controller.pause().resume().pause().stop().destroy();
		assertEquals("pause resume pause destroy ", slot.calls);
	}

	@Test
	public void servicesListProductsAndSetUpBillingOnlyWithPlayStore() throws Exception {
		startWithServices();
		assertEquals(8, AdsManager.instance.productIds.length);
		assertEquals("empirevsorcs_001", AdsManager.instance.productIds[0]);
		// With no billing service installed, billing stays null.
		assertNull(AdsManager.instance.billing);

		Host.installPlayBilling(new InAppBillingStandIn());
		startWithServices();
		assertNotNull(AdsManager.instance.billing);
		assertEquals(1, AdsManager.instance.purchaseState);
	}

	@Test
	public void buyingWithoutPlayStoreOrBillingShowsTheReason() throws Exception {
		GameApp app = startWithServices();
		// With no Play Store package, a buy shows the cannot-connect dialog.
		AppUtils.onIAP(0, 100);
		assertEquals(app.getString(R.string.cannot_connect_title),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

		// With the Play Store package installed but no billing service, the dialog changes to
		// billing-not-supported.
		Host.installPackage(Host.PLAY_STORE, 80);
		app = startWithServices();
		AppUtils.onIAP(0, 100);
		assertEquals(app.getString(R.string.billing_not_supported_title),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void buyingThroughPlayGrantsNothingUnpaidOrUnverified() throws Exception {
		OwningStandIn play = Host.installPlayBilling(new OwningStandIn());
		GameApp app = startWithServices();
		AppUtils.onIAP(2, 500);
		// Until answerBuyWith is called the service gives no buy intent, so no purchase screen
		// starts.
		assertNull(shadowOf(app).getLastIntentSenderRequest());

		play.answerBuyWith(PendingIntent.getActivity(app, 0, new Intent("buy"), PendingIntent.FLAG_IMMUTABLE));
		AppUtils.onIAP(2, 500);
		// 10001 is the request code AdsManager passes to launchPurchaseFlow.
		assertEquals(10001, shadowOf(app).getLastIntentSenderRequest().requestCode);
		// The signature extra is not one the app's public key verifies, so handleActivityResult
		// reports a failure; the asserts below expect no consume and no toast.
		Intent paid = new Intent()
				.putExtra("RESPONSE_CODE", 0)
				.putExtra("INAPP_PURCHASE_DATA", PURCHASE_JSON)
				.putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl");
		shadowOf(app).callOnActivityResult(10001, Activity.RESULT_OK, paid);
		Host.finishBackground("billing");
		// Runs queued render-thread work and then the looper, so any grant would already have
		// shown its toast.
		GameAppTest.RenderProbe.runAfterQueued(app);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(play.consumed);
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void consumedPurchaseReachesEngineAndShowsToast() throws Exception {
		Host.installPlayBilling(new InAppBillingStandIn());
		GameApp app = startWithServices();
		AdsManager ads = AdsManager.instance;
		// An unknown sku and a failed consume both grant nothing.
		ads.consumeListener.onConsumeFinished(purchase("unknown_sku", 5), new BillingResult(0, "ok"));
		ads.consumeListener.onConsumeFinished(purchase("empirevsorcs_004", 5), new BillingResult(6, "error"));
		GameAppTest.RenderProbe.runAfterQueued(app);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowToast.getLatestToast());

		ads.consumeListener.onConsumeFinished(purchase("empirevsorcs_004", 5), new BillingResult(0, "ok"));
		GameAppTest.RenderProbe.runAfterQueued(app);
		shadowOf(Looper.getMainLooper()).idle();
		// A successful consume of a listed product reaches the engine and shows the toast.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Congratulations"));
	}

	@Test
	public void ownedPurchaseAtSetupIsConsumedAndGranted() throws Exception {
		OwningStandIn play = Host.installPlayBilling(new OwningStandIn());
		GameApp app = startWithServices();
		// Hands the listener an inventory directly, skipping the signature check in
		// queryPurchases.
		AdsManager.instance.inventoryListener.onInventoryReceived(new BillingResult(0, "ok"),
				new OwnedInventory(purchase("empirevsorcs_002", 200)));
		// Lets the consume started by the inventory callback finish before its token is checked.
		Host.finishBackground("billing");
		assertEquals("token-empirevsorcs_002", play.consumed);
		GameAppTest.RenderProbe.runAfterQueued(app);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Congratulations"));
	}
}
