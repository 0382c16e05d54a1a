/*
 * Keeps AdmobSlot.interstitialReady in step with the interstitial's load state and keeps it
 * reloading. Closing the ad requests a new one at once. A failed load schedules an AdRetryTask on
 * a Timer that is created on first need.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.Timer;

class InterstitialAdListener
  extends AdListener
{
  InterstitialAdListener(AdmobSlot owner) {
    this.owner = owner;
  }
  
  final AdmobSlot owner;
  private Timer retryTimer;
  
  @Override
  public void onAdClosed()
  {
    super.onAdClosed();
    // The flag is cleared before reloading, so isReady stays false until onAdLoaded fires again.
    this.owner.interstitialReady = false;
    this.owner.interstitial.loadAd(new AdRequest.Builder().build());
  }
  
  @Override
  public void onAdFailedToLoad(int errorCode)
  {
    super.onAdFailedToLoad(errorCode);
    this.owner.interstitialReady = false;
    AdRetryTask task = new AdRetryTask(this);
    if (this.retryTimer == null) {
      this.retryTimer = new Timer();
    }
    // The retry runs once, after 45000 ms (45 s). Each failure adds one more task to the same
    // timer thread.
    this.retryTimer.schedule(task, 45000L);
    Log.d("AdVender-Admob", "initInterstitial Ad is failed to load");
  }
  
  @Override
  public void onAdLeftApplication()
  {
    super.onAdLeftApplication();
  }
  
  @Override
  public void onAdLoaded()
  {
    super.onAdLoaded();
    this.owner.interstitialReady = true;
    Log.d("AdVender-Admob", "initInterstitial Ad Ready");
  }
  
  @Override
  public void onAdOpened()
  {
    super.onAdOpened();
  }
}
