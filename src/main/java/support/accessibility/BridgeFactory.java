/*
 * Wraps a bridge in the framework provider that forwards calls to it.
 */
package support.accessibility;

class BridgeFactory {

	public static Object create(JellyBeanBridge bridge) {
		return new JellyBeanNodeProvider(bridge);
	}
}
