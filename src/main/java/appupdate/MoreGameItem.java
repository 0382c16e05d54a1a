/*
 * One entry of the more-games list. It links an AppInfo to cached icon and description paths, and
 * holds a status from comparing the installed versionCode with the feed's. launch starts an
 * up-to-date app's activity directly; otherwise it posts LaunchItemRunnable to the UI thread to
 * download the app or open the market.
 */
package appupdate;

import android.content.ComponentName;
import android.content.Intent;

import com.valberia.empirevsorcs.GameApp;

public class MoreGameItem
{
  public AppInfo info = null;
  public String iconPath = null;
  public String descPath = null;
  
  // 0: not installed, 1: older version installed, 2: up to date
  public int status = -1;
  
  static String getBaseName(String path) {
    // i points just past the last slash and j is the first dot after it, so "a/b/file.tar.gz"
    // gives "file" and "a/b/file" gives "file".
    int i = path.lastIndexOf('/') + 1;
    int j = path.indexOf('.', i);
    
    return j != -1 ? path.substring(i, j) : path.substring(i);
  }
  
  public final void checkStatus() {
    int installedVersion = UpdateChecker.getInstalledVersion(this.info.packageName);
    // getInstalledVersion returns -1 when the package is not installed.
    if (installedVersion == -1) {
      this.status = 0;
    }
    else if (installedVersion < this.info.versionCode) {
      this.status = 1;
    }
    else {
      this.status = 2;
    }
  }
  
  public final void launch(boolean finishAfter) {
    if (this.status == 2) {
      if (this.info.appId == 20) {
        return;
      }
      Intent intent = new Intent("android.intent.action.VIEW");
      // The class name is the package plus the activity name, so "com.a.game" and "Main" give
      // "com.a.game.Main".
      ComponentName component = new ComponentName(this.info.packageName, 
        String.format("%s.%s", this.info.packageName, this.info.activityName));
      intent.setComponent(component);
      // The action set in the constructor is replaced, so the intent is sent as MAIN.
      intent.setAction("android.intent.action.MAIN");
      GameApp.instance.startActivity(intent);
      if (finishAfter) {
        GameApp.instance.runOnUiThread(new FinishActivityRunnable(this));
      }
    }
    else {
      GameApp.instance.runOnUiThread(new LaunchItemRunnable(this, finishAfter));
    }
  }
}
