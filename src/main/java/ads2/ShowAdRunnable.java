/*
 * Shows the named ad slot in the bottom position on the UI thread, doing nothing if release has
 * already cleared the ad manager.
 */
package ads2;

class ShowAdRunnable implements Runnable {
    final AdsManager adsManager;
    private final String adName;

    ShowAdRunnable(final AdsManager adsManager, final String adName) {
        this.adsManager = adsManager;
        this.adName = adName;
    }

    @Override
    public void run() {
        if (this.adsManager.ads != null) {
            this.adsManager.ads.showBottom(this.adName);
        }
    }
}
