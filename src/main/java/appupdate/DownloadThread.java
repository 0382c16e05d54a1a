/*
 * Downloads a url with a plain HTTP GET on its own thread into a named file under external
 * storage, reporting to a DownloadListener. Between reads it polls the owning UpdateChecker's
 * isCheckPending; once that turns false the loop stops, the partial file is deleted and
 * onCancelled fires, otherwise onComplete receives the file. Protocol and I/O failures go to
 * onError.
 */
package appupdate;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class DownloadThread extends Thread {
	private final String fileName;
	private final DownloadListener listener;
	private final String url;

	DownloadThread(final UpdateChecker owner, final String url,
			final String fileName, final DownloadListener listener) {
		super();
		this.owner = owner;
		this.url = url;
		this.fileName = fileName;
		this.listener = listener;
	}

	final UpdateChecker owner;

	@Override
	public void run() {
		try {
			final HttpClient client = new DefaultHttpClient();
			final HttpGet get = new HttpGet(this.url);
			final HttpResponse response = client.execute(get);
			final HttpEntity entity = response.getEntity();
			// Negative when the server sends no length; onStart then gets that value and no
			// progress is reported.
			final long length = entity.getContentLength();
			final InputStream is = entity.getContent();
			FileOutputStream fos = null;
			// With no content stream, no listener method is called at all.
			if (is != null) {

				final File file = new File(
						Environment.getExternalStorageDirectory(), this.fileName);
				try {
					fos = new FileOutputStream(file);
					final byte[] buf = new byte[1024];
					int ch = -1;
					int count = 0;
					int lastPercent = 0;
					this.listener.onStart((int) length);
					while ((ch = is.read(buf)) != -1) {
						// Polled before each write, so a cancel discards at most the chunk just
						// read.
						if (!this.owner.isCheckPending()) {
							break;
						}
						fos.write(buf, 0, ch);
						count += ch;
						if (length > 0) {
							// E.g. 25600 of 102400 bytes gives 25; onProgress fires only when the
							// percent rises, at most once per value.
							final int percent = (int) (((float) count / length) * 100);
							if (percent > lastPercent) {
								this.listener.onProgress(percent, count);
								lastPercent = percent;
							}
						}
					}
					fos.flush();
				} finally {
					is.close();
					if (fos != null) {
						fos.close();
					}
				}
				if (this.owner.isCheckPending()) {
					this.listener.onComplete(file);
				} else {
					file.delete();
					this.listener.onCancelled();
				}
			}
		} catch (final ClientProtocolException e) {
			this.listener.onError();
		} catch (final IOException e) {
			this.listener.onError();
		}
	}
}
