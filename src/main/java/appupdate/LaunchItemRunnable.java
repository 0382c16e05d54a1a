/*
 * Starts getting an app picked from the more-games list, chosen by updateMode. Mode 0 downloads
 * the APK through UpdateChecker.openDownload. Mode 1 opens the market page when the market app is
 * installed, and otherwise falls back to the same download. Each path logs an analytics event
 * tagged with its source, and any other mode does nothing.
 */
package appupdate;

import com.valberia.empirevsorcs.GameApp;
import com.valberia.helper.AppUtils;

class LaunchItemRunnable
  implements Runnable
{
  LaunchItemRunnable(MoreGameItem item, boolean finishAfter)
  {
    this.item = item;
    this.finishAfter = finishAfter;
  }
  
  final MoreGameItem item;
  private final boolean finishAfter;
  
  @Override
  public void run()
  {
    switch (this.item.info.updateMode) {
    case 0: 
      String apkName = MoreGameItem.getBaseName(this.item.info.apkUrl);
      UpdateChecker.instance.openDownload(this.item.info.apkUrl, GameApp.instance, apkName);
      com.mobclick.android.MobclickAgent.onEvent(GameApp.instance, "moregame_download", "website_" + apkName);
      break;
    case 1: 
      if (UpdateChecker.isMarketInstalled()) {
        AppUtils.invokeURLOnMarket(this.item.info.marketUrl);
        // Only the market path can finish the activity.
        if (this.finishAfter) {
          GameApp.instance.finish();
        }
        String marketSuffix = this.item.info.marketUrl.substring(this.item.info.marketUrl.lastIndexOf('.') + 1);
        com.mobclick.android.MobclickAgent.onEvent(GameApp.instance, "moregame_download", "market_" + marketSuffix);
      }
      else {
        String fileName = MoreGameItem.getBaseName(this.item.info.apkUrl);
        UpdateChecker.instance.openDownload(this.item.info.apkUrl, GameApp.instance, fileName);
        com.mobclick.android.MobclickAgent.onEvent(GameApp.instance, "moregame_download", "website_" + fileName);
      }
      break;
    }
  }
}
