/*
 * Strategy for SDK 19 and above: it passes a KitKat bridge for the given compat object to
 * KitKatBridgeFactory.
 */
package support.accessibility;

class KitKatProviderImpl extends BaseProviderImpl {

	@Override
	public Object createProvider(final AccessibilityNodeProviderCompat compat) {
		return KitKatBridgeFactory.create(new KitKatBridgeImpl(this, compat));
	}
}
