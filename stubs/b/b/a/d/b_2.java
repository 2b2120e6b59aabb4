/** Stand-in for the game engine's file handle: internal = packaged assets, local = the app's files folder, absolute = a path. */
package b.b.a.d;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class b_2 {
	public static final int INTERNAL = 0, ABSOLUTE = 1, LOCAL = 2;
	final int type;
	final String path;

	public b_2(int type, String path) {
		this.type = type;
		this.path = path;
	}

	static Context context() {
		return b.b.a.h.a.context;
	}

	private String assetPath() {
		String p = path;
		while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
		return p;
	}

	/** A real file for this handle; a packaged asset is copied to the app's cache folder first. */
	public File file() {
		if (type == ABSOLUTE) return new File(path);
		if (type == LOCAL) return new File(context().getFilesDir(), path);
		File copy = new File(context().getCacheDir(), assetPath());
		if (!copy.exists()) a(new b_2(ABSOLUTE, copy.getPath()));
		return copy;
	}

	public InputStream read() {
		try {
			if (type == INTERNAL) return context().getAssets().open(assetPath());
			return new FileInputStream(file());
		} catch (IOException e) {
			throw new RuntimeException("File not found: " + path + " (" + type + ")", e);
		}
	}

	public String readString() {
		try (InputStream in = read()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
			return out.toString("UTF-8");
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public boolean a() {
		if (type != INTERNAL) return file().exists();
		try {
			context().getAssets().open(assetPath()).close();
			return true;
		} catch (IOException e) {
			return f().length > 0;
		}
	}

	/** Copies this file to dest. */
	public void a(b_2 dest) {
		File target = dest.file();
		target.getParentFile().mkdirs();
		try (InputStream in = read(); OutputStream out = new FileOutputStream(target)) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
		} catch (IOException e) {
			throw new RuntimeException("Error copying " + path + " to " + dest.path, e);
		}
	}

	public void a(String text, boolean append) {
		if (type == INTERNAL) throw new RuntimeException("Cannot write to an internal file: " + path);
		File target = file();
		target.getParentFile().mkdirs();
		try (Writer out = new OutputStreamWriter(new FileOutputStream(target, append), "UTF-8")) {
			out.write(text);
		} catch (IOException e) {
			throw new RuntimeException("Error writing " + path, e);
		}
	}

	public String h() {
		String p = assetPath();
		return p.substring(p.lastIndexOf('/') + 1);
	}

	public b_2[] f() {
		String[] names;
		if (type == INTERNAL) {
			try {
				names = context().getAssets().list(assetPath());
			} catch (IOException e) {
				names = null;
			}
		} else {
			names = file().list();
		}
		ArrayList<b_2> list = new ArrayList<>();
		String dir = assetPath().isEmpty() ? "" : assetPath() + "/";
		if (names != null) for (String name : names) list.add(new b_2(type, dir + name));
		return list.toArray(new b_2[0]);
	}
}
