/*
 * Shows the named ad slot in the top position on the UI thread, doing nothing if release has
 * already cleared the ad manager.
 */
package ads2;

class ShowAdTopRunnable implements Runnable {
    final AdsManager adsManager;
    private final String adName;

    ShowAdTopRunnable(final AdsManager adsManager, final String adName) {
        this.adsManager = adsManager;
        this.adName = adName;
    }

    @Override
    public void run() {
        if (this.adsManager.ads != null) {
            this.adsManager.ads.showTop(this.adName);
        }
    }
}
