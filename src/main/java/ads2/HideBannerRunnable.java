/*
 * Hides all ad slots on the UI thread, doing nothing if release has already cleared the ad
 * manager.
 */
package ads2;

class HideBannerRunnable implements Runnable {
    final AdsManager adsManager;

    HideBannerRunnable(final AdsManager adsManager) {
        this.adsManager = adsManager;
    }

    @Override
    public void run() {
        if (this.adsManager.ads != null) {
            this.adsManager.ads.hideAll();
        }
    }
}
