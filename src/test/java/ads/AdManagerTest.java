/*
 * Robolectric tests of the ad layer: AppUtils' banner and full-screen calls against GameApp's two
 * ad layouts, and how AdManager keeps slots by name. RecordingSlot logs each AdSlot call as a word
 * in a string, so a test can check which calls AdManager made and in what order.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import ads2.AdsManager;

import com.valberia.empirevsorcs.GameApp;
import com.valberia.empirevsorcs.R;
import com.valberia.helper.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

	/** A slot that notes the calls AdManager makes on it. */
	public static class RecordingSlot extends AdSlot {
		/**
		 * Space-separated log of calls, for example "top remove " after a showTop and then a
		 * removal.
		 */
		public String calls = "";

		public RecordingSlot(Activity activity, String name) {
			super(activity, name);
		}

		@Override
		public boolean isReady() {
			return true;
		}

		@Override
		public void pause() {
			calls += "pause ";
		}

		@Override
		public void resume() {
			calls += "resume ";
		}

		@Override
		public void destroy() {
			calls += "destroy ";
		}

		@Override
		public void showTop() {
			calls += "top ";
		}

		@Override
		public void showBottom() {
			calls += "bottom ";
		}

		@Override
		public void removeFromLayout() {
			calls += "remove ";
		}

		@Override
		public void showInterstitial() {
			calls += "interstitial ";
		}
	}

	@Test
	public void bannerShowsAtTopThenBottomAndHides() {
		GameApp app = Robolectric.setupActivity(GameApp.class);
		ViewGroup top = (ViewGroup) app.findViewById(R.id.ad_layout_top);
		ViewGroup bottom = (ViewGroup) app.findViewById(R.id.ad_layout_bottom);
		assertFalse(AppUtils.isAdShown());

		AppUtils.showAdTop();
		assertEquals(1, top.getChildCount());
		assertEquals(0, bottom.getChildCount());
		assertTrue(AppUtils.isAdShown());

		// Moving the banner to the bottom takes it out of the top layout, so only one layout holds
		// it at a time.
		AppUtils.showAdBottom();
		assertEquals(0, top.getChildCount());
		assertEquals(1, bottom.getChildCount());

		AppUtils.hideAd();
		assertEquals(0, top.getChildCount());
		assertEquals(0, bottom.getChildCount());
		assertFalse(AppUtils.isAdShown());
	}

	@Test
	public void fullScreenAdShowsWhenLoadedAndLoadsAgainAfterClose() {
		GameApp app = Robolectric.setupActivity(GameApp.class);
		assertTrue(AppUtils.isFullAdReady());
		assertTrue(AppUtils.showFullAd());
		// Runs the main-looper tasks queued by showFullAd before the dialog is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		ad.dismiss();
		// Lets the close handling run and start the next load before readiness is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("loaded again after close", AppUtils.isFullAdReady());

		// A newly built AdsManager has loaded no full ad, so both checks report none.
		AdsManager.instance = new AdsManager(app);
		assertFalse(AppUtils.isFullAdReady());
		assertFalse(AppUtils.showFullAd());
	}

	@Test
	public void slotsAreKeptByNameAndUnknownNamesIgnored() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		AdManager manager = new AdManager();
		RecordingSlot first = new RecordingSlot(activity, "a");
		RecordingSlot second = new RecordingSlot(activity, "a");
		manager.addSlot("a", first);
		// Adding under a name already in use replaces the first slot, which then receives no
		// calls.
		manager.addSlot("a", second);
		manager.showTop("a");
		assertEquals("", first.calls);
		assertEquals("top ", second.calls);
		assertTrue(manager.isActive());

		manager.showBottom("missing");
		manager.showTop("missing");
		manager.showInterstitial("missing");
		assertFalse(manager.isSlotReady("missing"));
		// Unknown names reach no slot, yet one of these calls still removed the shown banner,
		// leaving the manager inactive.
		assertEquals("top remove ", second.calls);
		assertFalse(manager.isActive());

		manager.showBottom("a");
		// After hideAll nothing is active, even right after a showBottom.
		manager.hideAll();
		assertFalse(manager.isActive());
	}
}
