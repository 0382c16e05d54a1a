package support.accessibility;

/**
 * Makes the platform provider for a compat object, or null where the platform has none.
 */
interface ProviderImpl {

	public abstract Object createProvider(AccessibilityNodeProviderCompat compat);
}
