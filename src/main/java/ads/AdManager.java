/*
 * Keeps a name-keyed registry of ad slots and sends lifecycle calls (pause, resume, destroy,
 * remove from layout) to every registered slot. Showing a banner at top or bottom first removes
 * all slots from their layouts if one is already marked active, then shows only the named slot.
 * The active flag records whether a banner has been shown since the last hideAll. Every public
 * method is synchronized on the manager, so the map and the flag are always read and changed under
 * one lock.
 */
package ads;

import java.util.Map;
import java.util.TreeMap;

public class AdManager {

	/**
	 * TreeMap keeps slots sorted by name, so the fan-out methods visit them in name order; a null
	 * name makes get and put throw NullPointerException.
	 */
	private final Map slots = new TreeMap();
	private boolean active = false;

	public final synchronized boolean isActive() {
		return active;
	}
	
	public final synchronized boolean isSlotReady(String name) {
		AdSlot slot = (AdSlot) this.slots.get(name);
		// An unknown name reports false instead of failing.
		return slot == null ? false : slot.isReady();
	}

	public final synchronized boolean addSlot(String name, AdSlot slot) {
		// The old slot under the same name is dropped without being hidden or destroyed; the
		// method returns true in every case.
		if (this.slots.containsKey(name)) {
			this.slots.remove(name);
		}
		this.slots.put(name, slot);
		return true;
	}

	public final synchronized void pauseAll() {
		java.util.Iterator it = this.slots.entrySet().iterator();
		while (it.hasNext()) {
			AdSlot slot = (AdSlot) ((Map.Entry) it.next()).getValue();
			if (slot != null) {
				slot.pause();
			}
		}
	}

	public final synchronized void showTop(String name) {
		if (active) {
			hideAll();
		}
		AdSlot slot = (AdSlot)this.slots.get(name);
		if (slot != null) {
			slot.showTop();
			// The flag is set only when the name is found, so an unknown name after hideAll leaves
			// active false.
			active = true;
		}
	}

	public final synchronized void resumeAll() {
		java.util.Iterator it = this.slots.entrySet().iterator();
		while (it.hasNext()) {
			AdSlot slot = (AdSlot) ((Map.Entry) it.next()).getValue();
			if (slot != null) {
				slot.resume();
			}
		}
	}

	public final synchronized void showBottom(String name) {
		if (active) {
			hideAll();
		}
		AdSlot slot = (AdSlot)this.slots.get(name);
		if (slot != null) {
			slot.showBottom();
			active = true;
		}
	}

	public final synchronized void destroyAll() {
		java.util.Iterator it = this.slots.entrySet().iterator();
		while (it.hasNext()) {
			AdSlot slot = (AdSlot) ((Map.Entry) it.next()).getValue();
			if (slot != null) {
				slot.destroy();
			}
		}
	}

	public final synchronized void showInterstitial(String name) {
		AdSlot slot = (AdSlot)this.slots.get(name);
		if (slot != null) {
			slot.showInterstitial();
		}
	}

	public final synchronized void hideAll() {
		java.util.Iterator it = this.slots.entrySet().iterator();
		while (it.hasNext()) {
			AdSlot slot = (AdSlot) ((Map.Entry) it.next()).getValue();
			if (slot != null) {
				slot.removeFromLayout();
			}
		}
		// Cleared here so the next showTop or showBottom skips the extra hideAll.
		active = false;
	}
}
