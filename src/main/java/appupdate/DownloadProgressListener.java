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
    SetMaxRunnable setMax = new SetMaxRunnable(this, max);
    GameActivity.instance.runOnUiThread(setMax);
  }
  
  @Override
  public void onProgress(int max, int progress)
  {
    SetProgressRunnable setProgress = new SetProgressRunnable(this, progress);
    GameActivity.instance.runOnUiThread(setProgress);
  }
  
  @Override
  public void onComplete(File file)
  {
    Uri uri = Uri.fromFile(file);
    CancelAndOpenRunnable openRunnable = new CancelAndOpenRunnable(this, uri, this.context);
    GameActivity.instance.runOnUiThread(openRunnable);
  }
  
  @Override
  public void onError() {}
}
