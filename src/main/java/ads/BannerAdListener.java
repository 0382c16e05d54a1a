/*
 * Listens to an AdMob banner's load events and records in the owning AdmobSlot's bannerLoaded flag
 * whether the banner is loaded, logging each failure.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class BannerAdListener
  extends AdListener
{
  BannerAdListener(AdmobSlot owner) {
    this.owner = owner;
  }
  
  final AdmobSlot owner;
  
  @Override
  public void onAdFailedToLoad(int errorCode)
  {
    super.onAdFailedToLoad(errorCode);
    this.owner.bannerLoaded = false;
    Log.d("AdVender-Admob", "Banner Ad is failed to load");
  }
  
  @Override
  public void onAdLoaded()
  {
    super.onAdLoaded();
    this.owner.bannerLoaded = true;
  }
}
