/*
 * Strategy for SDK 16 to 18: it builds a framework provider bridged to the given compat object.
 */
package support.accessibility;

class JellyBeanProviderImpl extends BaseProviderImpl {

	@Override
	public Object createProvider(final AccessibilityNodeProviderCompat compat) {
		return BridgeFactory.create(new JellyBeanBridgeImpl(this, compat));
	}
}
