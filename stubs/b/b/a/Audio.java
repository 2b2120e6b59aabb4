/** Stand-in for the game engine's audio: sounds on one SoundPool, music on MediaPlayer. */
package b.b.a;

import android.media.AudioManager;
import android.media.SoundPool;

public class Audio {
	public final SoundPool pool = new SoundPool(16, AudioManager.STREAM_MUSIC, 0);

	/** Loads the sound by its file path (packaged assets are copied out first). */
	public b.b.a.b.b_2 a(b.b.a.d.b_2 file) {
		return new b.b.a.b.b_2(pool, pool.load(file.file().getPath(), 1));
	}

	public b.b.a.b.a_2 b(b.b.a.d.b_2 file) {
		return new b.b.a.b.a_2(file.file().getPath());
	}
}
