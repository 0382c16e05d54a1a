/*
 * Framework AccessibilityNodeProvider that forwards each of its three callbacks unchanged to the
 * bridge.
 */
package support.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

final class JellyBeanNodeProvider extends AccessibilityNodeProvider {

	/**
	 * Set once in the constructor; every callback goes through it.
	 */
	final JellyBeanBridge bridge;

	JellyBeanNodeProvider(JellyBeanBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
		// The cast requires the bridge to return a framework AccessibilityNodeInfo or null;
		// anything else throws ClassCastException.
		return (AccessibilityNodeInfo) this.bridge.getNodeInfo(virtualViewId);
	}

	@Override
	public List findAccessibilityNodeInfosByText(String text,
			int virtualViewId) {
		return bridge.findByText(text, virtualViewId);
	}

	@Override
	public boolean performAction(int virtualViewId, int action, Bundle arguments) {
		return bridge.performAction(virtualViewId, action, arguments);
	}
}
