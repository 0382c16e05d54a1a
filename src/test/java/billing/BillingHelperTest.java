/*
 * Checks on Robolectric that BillingHelper, connected in process to an InAppBillingStandIn,
 * reports setup success. It then refuses a purchase while another operation is held. After
 * cancelPending, it routes an activity result only when the request code matches the one given to
 * launchPurchaseFlow.
 */
package billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.android.vending.billing.InAppBillingStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingHelperTest {

	/** Notes whether any result reached it. */
	static class Outcome implements SetupFinishedListener, PurchaseFinishedListener {
		/**
		 * Both callbacks overwrite this one field, so it stays null until a result of either kind
		 * arrives.
		 */
		BillingResult result;

		@Override
		public void onSetupFinished(BillingResult result) {
			this.result = result;
		}

		@Override
		public void onPurchaseFinished(BillingResult result, Purchase purchase) {
			this.result = result;
		}
	}

	@Test
	public void oneOperationAtATimeAndOnlyItsOwnResult() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		BillingHelper helper = new BillingHelper(activity, "key");
		InAppBillingStandIn play = new InAppBillingStandIn();
		// Without this buy intent, getBuyIntent answers user-cancelled and no activity result
		// would be awaited.
		play.answerBuyWith(PendingIntent.getActivity(activity, 0, new Intent("buy"), PendingIntent.FLAG_IMMUTABLE));
		Outcome setup = new Outcome();
		helper.onServiceConnected(play, setup);
		assertTrue(setup.result.isSuccess());

		Outcome buy = new Outcome();
		// Marks an operation as running, so the launch below must throw IllegalStateException.
		helper.startOperation("held");
		try {
			helper.launchPurchaseFlow(activity, "sku", 7, buy, "1");
			fail("a second operation started");
		} catch (IllegalStateException expected) {
		}
		// Clears that mark; without it the next launch would throw again.
		helper.cancelPending();
		helper.launchPurchaseFlow(activity, "sku", 7, buy, "1");
		// Request code 8 differs from the 7 given at launch, so the result is not handled and the
		// listener hears nothing.
		assertFalse(helper.handleActivityResult(8, Activity.RESULT_OK, new Intent()));
		assertNull(buy.result);
		// With the matching code 7, a cancelled result is handled and reaches the listener as a
		// failure.
		assertTrue(helper.handleActivityResult(7, Activity.RESULT_CANCELED, new Intent()));
		assertTrue(buy.result.isFailure());
	}
}
