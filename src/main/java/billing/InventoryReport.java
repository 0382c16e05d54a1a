/*
 * Delivers an inventory result on the main thread, ending the helper's pending operation first so
 * the listener may start the next one, such as a consume.
 */
package billing;

class InventoryReport implements Runnable {
	final BillingHelper helper;
	private final InventoryListener listener;
	private final BillingResult result;
	private final Inventory inventory;

	InventoryReport(BillingHelper helper, InventoryListener listener, BillingResult result,
			Inventory inventory) {
		this.helper = helper;
		this.listener = listener;
		this.result = result;
		this.inventory = inventory;
	}

	@Override
	public void run() {
		helper.endOperation();
		listener.onInventoryReceived(result, inventory);
	}
}
