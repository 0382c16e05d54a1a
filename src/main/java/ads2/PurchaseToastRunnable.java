/*
 * Shows a long toast confirming that purchased coins or crystals arrived, posted by
 * PurchaseRunnable after a successful credit.
 */
package ads2;

import android.widget.Toast;

import com.valberia.empirevsorcs.GameApp;

class PurchaseToastRunnable implements Runnable {
    final PurchaseRunnable purchaseTask;

    PurchaseToastRunnable(final PurchaseRunnable purchaseRunnable) {
        this.purchaseTask = purchaseRunnable;
    }

    @Override
    public void run() {
        // No format arguments are given, so the text is shown as written.
        Toast.makeText(GameApp.instance,
                String.format("Congratulations, the coins or crystals you purchased have been received!"),
                Toast.LENGTH_LONG).show();
    }
}
