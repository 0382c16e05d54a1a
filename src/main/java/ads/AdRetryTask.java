/*
 * Timer callback that, once its delay ends, moves from the timer thread to the UI thread to retry
 * the interstitial load.
 */
package ads;

import com.valberia.render.GameActivity;

import java.util.TimerTask;

class AdRetryTask
  extends TimerTask
{
  final InterstitialAdListener listener;
  
  AdRetryTask(InterstitialAdListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void run()
  {
    GameActivity.instance.runOnUiThread(new AdRetryRunnable(this));
  }
}
