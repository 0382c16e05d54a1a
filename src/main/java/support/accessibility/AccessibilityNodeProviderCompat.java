/*
 * Wraps a platform accessibility node provider picked by SDK level. The no-argument constructor
 * asks the static strategy to build a provider bridged back to this object, and the other
 * constructor wraps a provider that already exists. The base queries report no node, no matches
 * and no handled action.
 */
package support.accessibility;

import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AccessibilityNodeProviderCompat {

	private static ProviderImpl IMPL;
	private final Object provider;

	static {
		if (Build.VERSION.SDK_INT >= 19) {
			IMPL = new KitKatProviderImpl();
		} else if (Build.VERSION.SDK_INT >= 16) {
			IMPL = new JellyBeanProviderImpl();
		} else {
			IMPL = new BaseProviderImpl();
		}

	}

	public AccessibilityNodeProviderCompat() {
		// Below SDK 16 the base strategy returns null, so getProvider then returns null.
		provider = AccessibilityNodeProviderCompat.IMPL.createProvider(this);
	}

	public AccessibilityNodeProviderCompat(Object provider) {
		this.provider = provider;
	}

	public AccessibilityNodeInfoCompat getNodeInfo(int virtualViewId) {
		return null;
	}

	public Object getProvider() {
		return provider;
	}

	public List findByText(String text, int virtualViewId) {
		return new ArrayList();
	}

	public boolean performAction(int virtualViewId, int action, Bundle arguments) {
		return false;
	}
}
