/*
 * Cancel button of the download progress dialog: it marks the checker's check as no longer pending
 * and cancels the dialog.
 */
package appupdate;

import android.content.DialogInterface;

class DownloadCancelListener
  implements DialogInterface.OnClickListener
{
  DownloadCancelListener(UpdateChecker checker)
  {
    this.checker = checker;
  }
  
  final UpdateChecker checker;
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.checker.clearCheckPending();
    this.checker.progressDialog.cancel();
  }
}
