/*
 * Stands in for the image loader b.d.a.C (C.a(context).a(url).a(imageView)): loads the image at a
 * URL off the main thread and sets it on the view on the main thread.
 */
package b.d.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class C {
	private static C instance;
	private final ExecutorService pool = Executors.newFixedThreadPool(2, r -> {
		Thread thread = new Thread(r, "image-loader");
		thread.setDaemon(true);
		return thread;
	});
	private final Handler main = new Handler(Looper.getMainLooper());

	public static synchronized C a(Context context) {
		if (instance == null) {
			instance = new C();
		}
		return instance;
	}

	public Request a(String url) {
		return new Request(url);
	}

	public class Request {
		private final String url;

		Request(String url) {
			this.url = url;
		}

		public void a(ImageView view) {
			pool.execute(() -> {
				try (InputStream in = new URL(url).openStream()) {
					Bitmap bitmap = BitmapFactory.decodeStream(in);
					if (bitmap != null) {
						main.post(() -> view.setImageBitmap(bitmap));
					}
				} catch (Exception e) {
					Log.w("ImageLoader", "cannot load " + url + ": " + e);
				}
			});
		}
	}
}
