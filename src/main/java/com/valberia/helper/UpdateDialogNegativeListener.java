/*
 * Cancel handler for the update prompt; its empty body leaves the dialog's own dismissal as its
 * only effect.
 */
package com.valberia.helper;

import android.content.DialogInterface;

class UpdateDialogNegativeListener implements DialogInterface.OnClickListener {

	final UpdateDialog dialog;

	UpdateDialogNegativeListener(UpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dlg, int which) {
	}
}
