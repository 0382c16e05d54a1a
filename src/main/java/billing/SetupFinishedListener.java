/*
 * Receives the setup result, either from onServiceConnected or straight from startSetup when no
 * billing service exists.
 */
package billing;

public interface SetupFinishedListener {
	void onSetupFinished(BillingResult result);
}
