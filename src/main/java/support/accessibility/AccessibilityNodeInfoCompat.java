package support.accessibility;

/**
 * Wraps a platform AccessibilityNodeInfo, held as Object so callers need no platform type.
 */
public class AccessibilityNodeInfoCompat {

	private final Object info;

	public AccessibilityNodeInfoCompat(Object info) {
		this.info = info;
	}

	/**
	 * Callers cast the result back to the platform type.
	 */
	public Object getInfo() {
		return info;
	}
}
