/*
 * Finishes the GameApp activity when run on the UI thread.
 */
package appupdate;

import com.valberia.empirevsorcs.GameApp;

class FinishActivityRunnable
  implements Runnable
{
  FinishActivityRunnable(MoreGameItem item) {
    this.item = item;
  }
  
  final MoreGameItem item;
  
  @Override
  public void run()
  {
    GameApp.instance.finish();
  }
}
