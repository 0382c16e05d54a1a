/*
 * Callbacks for a download run: start with its length, percent progress, then cancellation,
 * completion with the file, or error.
 */
package appupdate;

import java.io.File;

//听下载时的动作
public abstract class DownloadListener {

	public abstract void onStart(int length);

	public abstract void onProgress(int percent, int bytes);

	public abstract void onCancelled();

	public abstract void onComplete(File file);

	public abstract void onError();
}
