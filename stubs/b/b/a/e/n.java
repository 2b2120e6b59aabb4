/** Stand-in for the game engine's texture: keeps the width and height read from the image file. */
package b.b.a.e;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class n {
	public final int width, height;

	public n(String internalPath) {
		this(b.b.a.h.e.a(internalPath));
	}

	public n(b.b.a.d.b_2 file) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try (InputStream in = file.read()) {
			BitmapFactory.decodeStream(in, null, o);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		if (o.outWidth <= 0) throw new RuntimeException("Couldn't load image: " + file.h());
		width = o.outWidth;
		height = o.outHeight;
	}

	public void a() {}
}
