/*
 * Builds and shows the update AlertDialog, which must happen on the UI thread; that is why
 * UpdateChecker.showUpdateDialog posts this Runnable there. OK passes the entry and title to
 * UpdateDialogOkListener, and Cancel goes to UpdateDialogCancelListener.
 */
package appupdate;

import android.app.AlertDialog;
import android.content.Context;

class UpdateDialogRunnable
  implements Runnable
{
  UpdateDialogRunnable(UpdateChecker checker, Context context, String title, String message, AppInfo info)
  {
    this.checker = checker;
    this.context = context;
    this.title = title;
    this.message = message;
    this.info = info;
  }
  
  final UpdateChecker checker;
  private final Context context;
  private final String title;
  private final String message;
  private final AppInfo info;
  
  @Override
  public void run()
  {
    AlertDialog.Builder b = new AlertDialog.Builder(this.context);
    b.setTitle(this.title);
    b.setMessage(this.message);
    b.setPositiveButton("OK", new UpdateDialogOkListener(this, this.info, this.context, this.title));
    b.setNegativeButton("Cancel", new UpdateDialogCancelListener(this));
    b.create().show();
  }
}
