package com.valberia.helper;

/**
 * Opens a web URL the same way as a market URL: the system picks the handler for it.
 */
class WebUrlRunnable extends MarketUrlRunnable {
	
	WebUrlRunnable(String url) {
		// Behaves exactly as MarketUrlRunnable; only the type differs.
		super(url);
	}

}
