// Stand-in for the device's MediaStore audio provider (authority "media"), which Robolectric lacks:
// lists the audio files of one folder on external storage as MediaStore.Audio.Media rows with the
// one column the app reads, the file path ("_data").
// The host registers it, e.g. Robolectric.setupContentProvider(AudioFolderProvider.class, "media").
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class AudioFolderProvider extends ContentProvider {

	/** The folder listed; null means external storage's Music folder. */
	public static File folder;

	static final String[] COLUMNS = {"_data"};
	static final String[] AUDIO = {".mp3", ".ogg", ".wav", ".m4a", ".aac", ".flac", ".mid"};

	@Override
	public boolean onCreate() {
		return true;
	}

	/** Every listed file is music, so the "is_music" selection keeps them all; rows are by title (the order the app asks). */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		if (!uri.getPath().startsWith("/external/audio/media")) {
			return null;
		}
		File dir = folder != null ? folder : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
		ArrayList<File> files = new ArrayList<>();
		File[] all = dir.listFiles();
		if (all != null) {
			for (File f : all) {
				String name = f.getName().toLowerCase(Locale.ROOT);
				for (String ext : AUDIO) {
					if (f.isFile() && name.endsWith(ext)) {
						files.add(f);
						break;
					}
				}
			}
		}
		files.sort((a, b) -> title(a).compareToIgnoreCase(title(b)));
		MatrixCursor cursor = new MatrixCursor(COLUMNS);
		for (File f : files) {
			cursor.addRow(new Object[]{f.getAbsolutePath()});
		}
		return cursor;
	}

	static String title(File f) {
		String name = f.getName();
		int dot = name.lastIndexOf('.');
		return dot > 0 ? name.substring(0, dot) : name;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
