/*
 * Runnable that, when run, opens the market URL of the AppInfo it was given through
 * AppUtils.invokeURLOnMarket.
 */
package appupdate;

import com.valberia.helper.AppUtils;

class MarketUpdateRunnable
  implements Runnable
{
  MarketUpdateRunnable(UpdateDialogOkListener listener, AppInfo info)
  {
    this.listener = listener;
    this.info = info;
  }
  
  final UpdateDialogOkListener listener;
  private final AppInfo info;
  
  @Override
  public void run()
  {
    AppUtils.invokeURLOnMarket(this.info.marketUrl);
  }
}
