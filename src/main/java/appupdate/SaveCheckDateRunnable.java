/*
 * Stores today's date from UpdateChecker.getToday under LastUpdateDate in the update preferences.
 * isCheckDue compares against this value, so the update dialog stays hidden for the rest of the
 * day. commit writes synchronously on the UI thread.
 */
package appupdate;

import android.content.Context;
import android.content.SharedPreferences;

import com.valberia.render.GameActivity;

class SaveCheckDateRunnable
  implements Runnable
{
  SaveCheckDateRunnable(UpdateChecker checker)
  {
    this.checker = checker;
  }
  
  final UpdateChecker checker;
  
  @Override
  public void run()
  {
    String today = this.checker.getToday();
    SharedPreferences preferences = GameActivity.instance.getSharedPreferences("ezjoy.update.preference", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("LastUpdateDate", today);
    editor.commit();
  }
}
