/*
 * Runs on the UI thread after the feed load. It shows the update dialog only when no check date is
 * saved for today, the feed has loaded, and it lists this app with a higher versionCode than the
 * one installed.
 */
package appupdate;

import com.valberia.render.GameActivity;

class UpdateCheckRunnable
  implements Runnable
{
  UpdateCheckRunnable(UpdateCheckThread thread) {
    this.thread = thread;
  }
  
  final UpdateCheckThread thread;
  
  @Override
  public void run()
  {
    if ((thread.owner.isCheckDue()) && (AppList.instance.isLoaded())) {
      int ver = thread.owner.getCurrentVersion();
      AppInfo info = AppList.instance.findApp(thread.owner.appId);
      // For example, installed 5 and feed 6 shows the dialog; equal versions do nothing.
      if ((info != null) && (info.versionCode > ver)) {
        thread.owner.showUpdateDialog(info, "Game Update", "A new version of this game is available, please update!", GameActivity.instance);
      }
    }
  }
}
