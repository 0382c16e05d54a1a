/*
 * Passes download events to the checker's progress dialog by posting each one as a Runnable to the
 * UI thread. onStart sets the maximum and onProgress sets the current value. onComplete hands the
 * file's Uri to CancelAndOpenRunnable. Cancel and error events do nothing.
 */
package appupdate;

import android.content.Context;
import android.net.Uri;

import com.valberia.render.GameActivity;

import java.io.File;

class DownloadProgressListener
  extends DownloadListener
{
  DownloadProgressListener(UpdateChecker checker, Context context)
  {
    this.checker = checker;
    this.context = context;
  }
  
  final UpdateChecker checker;
  private final Context context;
  
  @Override
  public void onCancelled() {}
  
  @Override
  public void onStart(int max)
  {
    GameActivity.instance.runOnUiThread(new SetMaxRunnable(this, max));
  }
  
  @Override
  public void onProgress(int percent, int bytes)
  {
    // The dialog gets the byte count, not the percent.
    GameActivity.instance.runOnUiThread(new SetProgressRunnable(this, bytes));
  }
  
  @Override
  public void onComplete(File file)
  {
    GameActivity.instance.runOnUiThread(new CancelAndOpenRunnable(this, Uri.fromFile(file), this.context));
  }
  
  @Override
  public void onError() {}
}
