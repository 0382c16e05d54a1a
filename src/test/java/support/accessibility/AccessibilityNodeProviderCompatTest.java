/*
 * Checks that the platform provider from AccessibilityNodeProviderCompat forwards node lookup,
 * text search and actions to the subclass overrides. It hands back the very platform
 * AccessibilityNodeInfo objects the compat nodes wrap. A base instance's text search returns an
 * empty list. An object given to the constructor comes back unchanged from getProvider.
 */
package support.accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityNodeProviderCompatTest {

	/** A game's provider with one node, id 1, that answers action 16 with its arguments. */
	static class OneNodeProvider extends AccessibilityNodeProviderCompat {
		/**
		 * Two distinct platform nodes let assertSame tell which wrapped node came back through the
		 * platform side.
		 */
		final AccessibilityNodeInfo first = AccessibilityNodeInfo.obtain();
		final AccessibilityNodeInfo second = AccessibilityNodeInfo.obtain();
		Bundle lastArguments;

		@Override
		public AccessibilityNodeInfoCompat getNodeInfo(int virtualViewId) {
			// Only id 1 has a node; any other id returns null, which the platform side passes on
			// as null.
			return virtualViewId == 1 ? new AccessibilityNodeInfoCompat(first) : null;
		}

		@Override
		public List findByText(String text, int virtualViewId) {
			List found = new ArrayList();
			found.add(new AccessibilityNodeInfoCompat(first));
			found.add(new AccessibilityNodeInfoCompat(second));
			return found;
		}

		@Override
		public boolean performAction(int virtualViewId, int action, Bundle arguments) {
			// Kept so the test can check that the platform call forwarded the same Bundle object.
			lastArguments = arguments;
			return virtualViewId == 1 && action == 16;
		}
	}

	@Test
	public void platformProviderAnswersThroughTheSubclass() {
		OneNodeProvider compat = new OneNodeProvider();
		AccessibilityNodeProvider platform = (AccessibilityNodeProvider) compat.getProvider();
		assertSame(compat.first, platform.createAccessibilityNodeInfo(1));
		assertNull(platform.createAccessibilityNodeInfo(2));
		List found = platform.findAccessibilityNodeInfosByText("play", 1);
		assertEquals(2, found.size());
		assertSame(compat.first, found.get(0));
		assertSame(compat.second, found.get(1));
		Bundle arguments = new Bundle();
		assertTrue(platform.performAction(1, 16, arguments));
		assertSame(arguments, compat.lastArguments);
		// Action 32 on node 1 is not the one handled pair, so false comes back.
		assertFalse(platform.performAction(1, 32, arguments));
		platform = (AccessibilityNodeProvider) new AccessibilityNodeProviderCompat().getProvider();
		assertTrue("no text search of its own finds nothing", platform.findAccessibilityNodeInfosByText("play", 1).isEmpty());

		Object given = new Object();
		assertSame(given, new AccessibilityNodeProviderCompat(given).getProvider());
	}
}
