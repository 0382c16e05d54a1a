/*
 * Initializes the ad manager with the game activity on the UI thread.
 */
package com.valberia.helper;

import ads2.AdsManager;

import com.valberia.empirevsorcs.GameApp;

class ServiceInitRunnable implements Runnable {
	
	@Override
	public void run() {
		AdsManager.instance.init(GameApp.instance);
	}

}
