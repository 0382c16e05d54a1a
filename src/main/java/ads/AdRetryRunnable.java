/*
 * Reloads the owning slot's interstitial with a fresh default AdRequest when run on the UI thread.
 */
package ads;

import com.google.android.gms.ads.AdRequest;

class AdRetryRunnable
  implements Runnable
{
  AdRetryRunnable(AdRetryTask task) {
    this.task = task;
  }
  
  final AdRetryTask task;
  
  @Override
  public void run()
  {
    task.listener.owner.interstitial.loadAd(new AdRequest.Builder().build());
  }
}
