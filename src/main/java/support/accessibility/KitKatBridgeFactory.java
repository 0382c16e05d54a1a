package support.accessibility;

class KitKatBridgeFactory {

	/**
	 * Returns the API 19 provider typed as Object, so the caller needs no platform type.
	 */
	public static Object create(KitKatBridge bridge) {
		return new KitKatNodeProvider(bridge);
	}
}
