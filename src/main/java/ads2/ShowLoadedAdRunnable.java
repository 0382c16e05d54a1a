/*
 * Shows the named slot as an interstitial on the UI thread; showIfLoaded posts it only after a
 * readiness check, and it re-checks the ad manager.
 */
package ads2;

class ShowLoadedAdRunnable implements Runnable {
    final AdsManager adsManager;
    private final String adName;

    ShowLoadedAdRunnable(final AdsManager adsManager, final String adName) {
        this.adsManager = adsManager;
        this.adName = adName;
    }

    @Override
    public void run() {
        if (this.adsManager.ads != null) {
            this.adsManager.ads.showInterstitial(this.adName);
        }
    }
}
