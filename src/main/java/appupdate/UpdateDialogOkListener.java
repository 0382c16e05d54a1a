/*
 * OK on the update dialog. Mode 0 downloads the APK directly. Mode 1 posts MarketUpdateRunnable
 * when the market app is installed, and otherwise downloads. It then logs app_update for this app,
 * or app_suggest for another one. No check date is saved, so a later check the same day can show
 * the dialog again.
 */
package appupdate;

import android.content.Context;
import android.content.DialogInterface;

import com.valberia.render.GameActivity;

class UpdateDialogOkListener
  implements DialogInterface.OnClickListener
{
  UpdateDialogOkListener(UpdateDialogRunnable runnable, AppInfo info, Context context, String title)
  {
    this.dialogRunnable = runnable;
    this.info = info;
    this.context = context;
    this.title = title;
  }
  
  final UpdateDialogRunnable dialogRunnable;
  private final AppInfo info;
  private final Context context;
  private final String title;
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    switch (this.info.updateMode) {
    case 0: 
      this.dialogRunnable.checker.openDownload(this.info.apkUrl, this.context, this.title);
      break;
    case 1: 
      if (UpdateChecker.isMarketInstalled())
      {
        GameActivity.instance.runOnUiThread(new MarketUpdateRunnable(this, this.info));
      }
      else {
        this.dialogRunnable.checker.openDownload(this.info.apkUrl, this.context, this.title);
      }
      break;
    }
    // For example, checker appId 7 with entry appId 7 and versionCode 12 logs "app_update" with
    // "version_12"; entry appId 9 logs "app_suggest" with "app_9_12".
    if (this.info.appId == this.dialogRunnable.checker.appId) {
      com.mobclick.android.MobclickAgent.onEvent(GameActivity.instance, "app_update", "version_" + 
        this.info.versionCode);
    }
    else {
      com.mobclick.android.MobclickAgent.onEvent(GameActivity.instance, "app_suggest", "app_" + this.info.appId + 
        "_" + this.info.versionCode);
    }
  }
}
