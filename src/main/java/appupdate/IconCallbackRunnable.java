/*
 * Runs the caller-supplied callback; IconLoadThread posts it to the game's render thread.
 */
package appupdate;

class IconCallbackRunnable
  implements Runnable
{
  IconCallbackRunnable(IconLoadThread thread, Runnable callback)
  {
    this.thread = thread;
    this.callback = callback;
  }
  
  final IconLoadThread thread;
  
  private final Runnable callback;
  
  @Override
  public void run()
  {
    this.callback.run();
  }
}
