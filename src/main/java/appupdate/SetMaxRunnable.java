/*
 * Applies a maximum value to the update checker's progress dialog when run.
 */
package appupdate;

class SetMaxRunnable implements Runnable {
	private final int max;

	SetMaxRunnable(final DownloadProgressListener job, final int max) {
		this.job = job;
		this.max = max;
	}

	final DownloadProgressListener job;

	@Override
	public void run() {
		this.job.checker.progressDialog.setMax(this.max);
	}
}
