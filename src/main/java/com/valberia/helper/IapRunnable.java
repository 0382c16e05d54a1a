package com.valberia.helper;

import ads2.AdsManager;

class IapRunnable implements Runnable {
	
	private final int productIndex;
	private final int value;
	
	IapRunnable(int productIndex, int value) {
		this.productIndex = productIndex;
		this.value = value;
	}
	
	@Override
	public void run() {
		// Runs on the UI thread with productIndex and value passed unchanged.
		AdsManager.instance.purchaseProduct(productIndex, value);
	}

}
