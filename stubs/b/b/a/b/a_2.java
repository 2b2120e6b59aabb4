/** Stand-in for the game engine's music: a MediaPlayer on a file path. */
package b.b.a.b;

import android.media.MediaPlayer;

public class a_2 {
	/** Stand-in for the music completion listener. */
	public interface a_3 {
		void a(a_2 music);
	}

	private final MediaPlayer player = new MediaPlayer();
	private boolean stopped;

	public a_2(String path) {
		try {
			player.setDataSource(path);
			player.prepare();
		} catch (Exception e) {
			player.release();
			throw new RuntimeException("Error loading music " + path, e);
		}
	}

	public void h() {
		try {
			if (stopped) player.prepare();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		stopped = false;
		player.start();
	}

	public void pause() {
		if (player.isPlaying()) player.pause();
	}

	public void stop() {
		if (!stopped) player.stop();
		stopped = true;
	}

	public void b(float volume) {
		player.setVolume(volume, volume);
	}

	public void a(final a_3 listener) {
		player.setOnCompletionListener(mp -> listener.a(a_2.this));
	}

	public void a() {
		player.release();
	}
}
