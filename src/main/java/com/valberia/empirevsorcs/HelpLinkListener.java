/*
 * Click handler for the Learn more button: it opens the stored URI with an ACTION_VIEW intent
 * started from the given activity.
 */
package com.valberia.empirevsorcs;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class HelpLinkListener implements DialogInterface.OnClickListener {

	final GameApp activity;
	private final Uri uri;

	HelpLinkListener(GameApp activity, Uri uri) {
		this.activity = activity;
		this.uri = uri;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
}
