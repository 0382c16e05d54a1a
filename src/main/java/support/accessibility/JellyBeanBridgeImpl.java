/*
 * Adapts the compat provider to the bridge interface by unwrapping each compat node into its
 * framework object through getInfo.
 */
package support.accessibility;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

class JellyBeanBridgeImpl implements JellyBeanBridge {

	final JellyBeanProviderImpl owner;
	final AccessibilityNodeProviderCompat provider;

	JellyBeanBridgeImpl(JellyBeanProviderImpl owner,
			AccessibilityNodeProviderCompat provider) {
		this.owner = owner;
		this.provider = provider;
	}

	@Override
	public Object getNodeInfo(int virtualViewId) {
		AccessibilityNodeInfoCompat result = provider
				.getNodeInfo(virtualViewId);
		// A null compat node is passed through as null instead of being dereferenced.
		if (result == null) {
			return null;
		}
		return result.getInfo();
	}

	@Override
	public List findByText(String text, int virtualViewId) {
		List compatInfos = provider.findByText(text,
				virtualViewId);
		List result = new ArrayList();
		int count = compatInfos.size();
		// Converts each match in turn, so the result has the same size and order as the compat
		// list.
		for (int i = 0; i < count; i++) {
			result.add(
					((AccessibilityNodeInfoCompat) compatInfos.get(i))
							.getInfo());
		}
		return result;
	}

	@Override
	public boolean performAction(int virtualViewId, int action, Bundle arguments) {
		return provider.performAction(virtualViewId,
				action, arguments);
	}
}
