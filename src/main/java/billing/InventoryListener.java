/*
 * Callback for an inventory refresh, which InventoryReport runs on the main thread.
 */
package billing;

public interface InventoryListener {
	void onInventoryReceived(BillingResult result, Inventory inventory);
}
