/*
 * Cancel on the update dialog saves today's date, so isCheckDue turns false and the dialog stays
 * hidden until the next day.
 */
package appupdate;

import android.content.DialogInterface;

class UpdateDialogCancelListener
  implements DialogInterface.OnClickListener
{
  UpdateDialogCancelListener(UpdateDialogRunnable dialogRunnable)
  {
    this.dialogRunnable = dialogRunnable;
  }
  
  final UpdateDialogRunnable dialogRunnable;
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.dialogRunnable.checker.recordCheckDate();
  }
}
