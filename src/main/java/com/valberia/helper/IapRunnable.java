package com.valberia.helper;

import ads2.AdsManager;

class IapRunnable implements Runnable {
	
	private final int root;
	private final int trade;
	
	IapRunnable(int root, int trade) {
		this.root = root;
		this.trade = trade;
	}
	
	@Override
	public void run() {
		// Runs on the UI thread with the root and trade values passed unchanged.
		AdsManager.instance.purchaseProduct(root, trade);
	}

}
