/*
 * Strategy for SDK levels below 16: no framework provider is built, so it returns null.
 */
package support.accessibility;

class BaseProviderImpl implements ProviderImpl {

	@Override
	public Object createProvider(AccessibilityNodeProviderCompat compat) {
		return null;
	}
}
