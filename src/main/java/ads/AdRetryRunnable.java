package ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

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
    InterstitialAdListener listener = task.listener;
    AdmobSlot slot = listener.owner;
    InterstitialAd ad = slot.interstitial;
    AdRequest request = new AdRequest.Builder().build();
    ad.loadAd(request);
  }
}
