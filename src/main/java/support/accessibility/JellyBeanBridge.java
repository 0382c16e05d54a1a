/*
 * Framework-neutral callbacks that JellyBeanNodeProvider forwards to, with node types given as
 * Object.
 */
package support.accessibility;

import android.os.Bundle;

import java.util.List;

interface JellyBeanBridge {

	public abstract Object getNodeInfo(int virtualViewId);

	public abstract List findByText(String text,
			int virtualViewId);

	public abstract boolean performAction(int virtualViewId, int action, Bundle arguments);
}
