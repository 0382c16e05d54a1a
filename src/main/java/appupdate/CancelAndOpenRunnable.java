/*
 * Closes the update progress dialog, then hands the downloaded file's uri to
 * UpdateChecker.startInstaller.
 */
package appupdate;

import android.content.Context;
import android.net.Uri;

class CancelAndOpenRunnable implements Runnable {
	private final Uri uri;
	private final Context context;

	CancelAndOpenRunnable(final DownloadProgressListener job, final Uri uri,
			final Context context) {
		this.job = job;
		this.uri = uri;
		this.context = context;
	}

	final DownloadProgressListener job;

	@Override
	public void run() {
		// Any failure to cancel the dialog is swallowed so that the installer still starts.
		try {
			this.job.checker.progressDialog.cancel();
		} catch (final Exception e) {
		}
		UpdateChecker.startInstaller(this.job.checker, this.uri, this.context);
	}
}
