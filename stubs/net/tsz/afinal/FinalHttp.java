/*
 * Stand-in for the afinal HTTP library's FinalHttp (not served by any registry here):
 * a form POST with HttpURLConnection on a background thread, answered on the main thread.
 */
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Unlike afinal's FinalHttp, which sends requests through Apache HttpClient on a thread pool, this
 * stub opens a new thread and an HttpURLConnection for each post.
 */
public class FinalHttp {
	private final Handler handler = new Handler(Looper.getMainLooper());

	public void post(final String url, final AjaxParams params, final AjaxCallBack<String> callBack) {
		new Thread(new Runnable() {
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					OutputStream out = conn.getOutputStream();
					out.write(params.getParamString().getBytes(StandardCharsets.UTF_8));
					out.close();
					final int status = conn.getResponseCode();
					final boolean ok = status / 100 == 2;
					final String body = read(ok ? conn.getInputStream() : conn.getErrorStream());
					handler.post(new Runnable() {
						public void run() {
							if (ok) {
								callBack.onSuccess(body);
							} else {
								callBack.onFailure(new IOException("HTTP " + status), status, body);
							}
						}
					});
				} catch (final IOException e) {
					handler.post(new Runnable() {
						public void run() {
							callBack.onFailure(e, 0, e.getMessage());
						}
					});
				}
			}
		}).start();
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		if (in != null) {
			byte[] chunk = new byte[4096];
			for (int n; (n = in.read(chunk)) != -1;) {
				buffer.write(chunk, 0, n);
			}
			in.close();
		}
		return buffer.toString("UTF-8");
	}
}
