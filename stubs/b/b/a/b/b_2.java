/** Stand-in for the game engine's sound: plays a SoundPool sample at a volume and stops its streams. */
package b.b.a.b;

import android.media.SoundPool;

import java.util.ArrayList;

public class b_2 {
	private final SoundPool pool;
	private final int id;
	private final ArrayList<Integer> streams = new ArrayList<>();

	public b_2(SoundPool pool, int id) {
		this.pool = pool;
		this.id = id;
	}

	public long a(float volume) {
		int stream = pool.play(id, volume, volume, 1, 0, 1f);
		streams.add(stream);
		return stream;
	}

	public void stop() {
		for (int stream : streams) pool.stop(stream);
		streams.clear();
	}
}
