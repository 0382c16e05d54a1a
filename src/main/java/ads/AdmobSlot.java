/*
 * An AdSlot backed by AdMob. The constructor builds one banner AdView and one InterstitialAd and
 * starts loading both at once. The banner moves between two containers found in the activity's
 * layout, top and bottom. isReady reports only the interstitial, whose flag InterstitialAdListener
 * writes. pause, resume and destroy act only on the banner.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.valberia.empirevsorcs.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobSlot extends AdSlot {
	private AdView bannerView = null;
	InterstitialAd interstitial = null;
	private ViewGroup topLayout = null;
	private ViewGroup bottomLayout = null;
	boolean bannerLoaded = false;
	boolean interstitialReady = false;

	public AdmobSlot(Activity activity, String name, String bannerId, String interstitialId) {
		super(activity, name);
		setupBanner(bannerId);
		setupInterstitial(interstitialId);
	}

	private final void setupBanner(String bannerId) {
		// The containers are looked up by id, so the activity's content view must already hold
		// them; if it does not, findViewById returns null and showTop or showBottom will throw.
		this.topLayout = ((ViewGroup) this.activity.findViewById(R.id.ad_layout_top));
		this.bottomLayout = ((ViewGroup) this.activity.findViewById(R.id.ad_layout_bottom));

		this.bannerView = new AdView(this.activity);
		this.bannerView.setAdUnitId(bannerId);
		this.bannerView.setAdSize(AdSize.BANNER);

		this.bannerView.setAdListener(new BannerAdListener(this));
		this.bannerView.loadAd(new AdRequest.Builder().build());
	}

	private final void setupInterstitial(String interstitialId) {
		this.interstitial = new InterstitialAd(this.activity);
		this.interstitial.setAdUnitId(interstitialId);
		this.interstitial.setAdListener(new InterstitialAdListener(this));
		this.interstitial.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public boolean isReady() {
		return this.interstitialReady;
	}

	@Override
	public final void pause() {
		this.bannerView.pause();
	}

	@Override
	public final void resume() {
		this.bannerView.resume();
	}

	@Override
	public final void destroy() {
		this.bannerView.destroy();
	}

	@Override
	public void showTop() {
		// The banner is detached first because addView throws IllegalStateException when the view
		// already has a parent.
		removeFromLayout();
		this.topLayout.addView(this.bannerView);
	}

	@Override
	public void showBottom() {
		removeFromLayout();
		this.bottomLayout.addView(this.bannerView);
	}

	@Override
	public void removeFromLayout() {
		// The slot does not track which container holds the banner, so it asks both containers to
		// remove it.
		if (this.bannerView.getParent() != null) {
			this.topLayout.removeView(this.bannerView);
			this.bottomLayout.removeView(this.bannerView);
		}
	}

	@Override
	public void showInterstitial() {
		// If the ad has not loaded, the call does nothing and does not start a new load.
		if (this.interstitial.isLoaded()) {
			this.interstitial.show();
		}
	}
}
