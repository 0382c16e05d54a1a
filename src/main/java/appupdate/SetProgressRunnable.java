/*
 * Applies a progress value to the update checker's progress dialog when run, throwing if that
 * dialog is null.
 */
package appupdate;

class SetProgressRunnable implements Runnable {
	private final int progress;

	SetProgressRunnable(final DownloadProgressListener job, final int progress) {
		this.job = job;
		this.progress = progress;
	}

	final DownloadProgressListener job;

	@Override
	public void run() {
		this.job.checker.progressDialog.setProgress(this.progress);
	}
}
