/*
 * Drives the drum game activity the way a user would, under Robolectric: each test launches
 * MainKendangKoplo, advances the main looper in 16 ms frames and sends touches and keys to the
 * engine's view. It then checks the sounds recorded by the shadowed sound pool, the created media
 * players, which screen is shown and the saved JSON layout file. The helpers share state: launch
 * sets ctl, act, view and game, touch asks the current screen for the world size, and downTime
 * ties each move and up to its down. Tests that rewrite the layout destroy the first activity
 * before editing the file and starting again.
 */
package com.telvoza.terbarukomplit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;


import com.telvoza.terbarukomplit.songs.SongLabel;
import com.telvoza.terbarukomplit.songs.SoundButton;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mediastore.AudioFolderProvider;
import com.badlogic.gdx.backends.android.AndroidApplication;

/** The drum game as a user drives it: MainKendangKoplo under Robolectric, touches and keys on the engine's view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-mdpi")
public class DrumGameTest {
	/**
	 * Kept so a test can pause, stop and destroy the activity before relaunching.
	 */
	org.robolectric.android.controller.ActivityController<MainKendangKoplo> ctl;
	MainKendangKoplo act;
	View view;
	GameApp game;
	/**
	 * The time of the last down event, reused by every later move and up.
	 */
	long downTime;
	/**
	 * Filled by the create listener in setUp, so the most recently created player is the last
	 * entry.
	 */
	final List<MediaPlayer> players = new ArrayList<>();

	@Before
	public void setUp() {
		Robolectric.setupContentProvider(AudioFolderProvider.class, "media");
		// Every data source reports 2000 ms, so a song ends after 125 frames of 16 ms.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		ShadowMediaPlayer.setCreateListener((p, shadow) -> players.add(p));
	}

	void launch() {
		ctl = Robolectric.buildActivity(MainKendangKoplo.class).setup();
		act = ctl.get();
		// The engine's view is the first child of the first child of the content frame.
		view = ((ViewGroup) ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		// The game is read from the listener field declared in AndroidApplication.
		game = (GameApp) field(act, AndroidApplication.class, "listener");
	}

	GameScreen start() {
		launch();
		// Thirty frames, 480 ms, get past the splash to the drum screen.
		frames(30);
		return game.gameScreen;
	}

	/**
	 * Looks the field up in the given class rather than in o's runtime class, so fields declared
	 * in a superclass can be read. Reflection failures become AssertionError, so callers need no
	 * checked handling.
	 */
	static Object field(Object o, Class<?> c, String name) {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	Object screen() {
		// Reads the field named screen declared in b.b.a.g_2.
		return field(game, b.b.a.g_2.class, "screen");
	}

	void frames(int n) {
		// Each idleFor moves the looper clock 16 ms and runs what is due.
		for (int i = 0; i < n; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
	}

	/** A touch at world (x, y) of the current screen (y up; the editor's world is 1000 x 600), sent as the host view's pixels. */
	void touch(int action, float x, float y) {
		// The height is always 0.6 of the width: 480 for 800, 600 for 1000.
		float worldW = screen() instanceof DrumEditScreen ? 1000 : 800, worldH = worldW * 0.6f;
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) downTime = now;
		MotionEvent e = MotionEvent.obtain(downTime, now, action,
				x * view.getWidth() / worldW, view.getHeight() - y * view.getHeight() / worldH, 0);
		view.dispatchTouchEvent(e);
		// The event is returned to the pool only after dispatch has finished with it.
		e.recycle();
	}

	/** A tap as a person makes it: the finger down about 100 ms (six frames), then up as long. */
	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(6);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(6);
	}

	void tapCentre(b.b.a.g.a.b_2 a) {
		tap(a.z() + a.y() / 2, a.A() + a.o() / 2);
	}

	void drag(float x, float y, float dx, float dy) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// The frames between the down, the two moves and the up let each step be handled in its
		// own frames.
		frames(2);
		touch(MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2);
		frames(1);
		touch(MotionEvent.ACTION_MOVE, x + dx, y + dy);
		frames(2);
		touch(MotionEvent.ACTION_UP, x + dx, y + dy);
		frames(2);
	}

	void key(int code) {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		// The key is held six frames, about 96 ms.
		frames(6);
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		frames(1);
	}

	/** Volumes the pad sound file was played at. */
	List<Float> played(String sound) {
		ShadowSoundPool pool = shadowOf(b.b.a.h.c.pool);
		List<Float> volumes = new ArrayList<>();
		// Playbacks are matched by the path of the ogg file in the activity's cache sounds folder,
		// so the argument is the file name without extension; each play adds one entry.
		for (ShadowSoundPool.Playback p : pool.getPathPlaybacks(new File(act.getCacheDir(), "sounds/" + sound + ".ogg").getPath())) {
			volumes.add(p.leftVolume);
		}
		return volumes;
	}

	File saved() {
		// The layout file sits under the app's files directory, not among the packaged assets.
		return new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "assets/files/game_data.json");
	}

	JSONObject savedJson() throws Exception {
		return new JSONObject(new String(Files.readAllBytes(saved().toPath()), "UTF-8"));
	}

	void editSaved(String pad, String key, Object value) throws Exception {
		JSONObject json = savedJson();
		(pad == null ? json : json.getJSONObject(pad)).put(key, value);
		Files.write(saved().toPath(), json.toString().getBytes("UTF-8"));
	}

	// splash, then the drum screen
	@Test
	public void splashGivesWayToTheDrumScreen() {
		launch();
		frames(10);
		// After 160 ms the splash is still shown and no game screen exists yet.
		assertTrue(screen() instanceof KoploScreen);
		assertNull(game.gameScreen);
		frames(20);
		assertSame(game.gameScreen, screen());
		// By 480 ms the editor screen has been built as well.
		assertNotNull(game.drumEditScreen);
	}

	// touching a pad plays its sound at its volume
	@Test
	public void touchingAPadPlaysItsSoundAtItsVolume() {
		GameScreen s = start();
		tapCentre(s.snare);
		tapCentre(s.openHat);
		// One tap on each pad gives one playback, at volume 1 for the snare and 0.8 for the open
		// hat.
		assertEquals(List.of(1f), played("snare_0"));
		assertEquals(List.of(0.8f), played("open_hh_0"));
		// An untouched pad records nothing.
		assertTrue(played("crash1_0").isEmpty());
	}

	// keyboard keys play pads
	@Test
	public void keysPlayTheirPads() {
		start();
		// The test expects M to sound the bass drum and K the snare, once each.
		key(KeyEvent.KEYCODE_M);
		key(KeyEvent.KEYCODE_K);
		assertEquals(1, played("bass_drum_0").size());
		assertEquals(1, played("snare_0").size());
		assertTrue(played("ride_0").isEmpty());
	}

	// preferences panel: volume sliders, saved on close
	@Test
	public void preferencesPanelSetsVolumesAndSavesThemOnClose() throws Exception {
		GameScreen s = start();
		tapCentre(s.optionButton);
		assertTrue(s.preferencesGroup.B());
		b.b.a.g.a.b.d_2 knob = s.masterSlider.knob;
		// Dragging the knob left by half the slider's width leaves the master level strictly
		// between 0 and 100.
		drag(knob.z() + knob.y() / 2, knob.A() + knob.o() / 2, -s.masterSlider.y() / 2, 0);
		assertTrue(s.masterSlider.getPercent() > 0 && s.masterSlider.getPercent() < 100);
		// The open hat's volume is its 80 scaled by the master percent and rounded; at 50 percent
		// it would be 40.
		assertEquals(Math.round(80 * s.masterSlider.getPercent() / 100f), s.openHat.getVolume());
		knob = s.songsSlider.knob;
		// A drag by the full slider width to the left takes the songs level to 0.
		drag(knob.z() + knob.y() / 2, knob.A() + knob.o() / 2, -s.songsSlider.y(), 0);
		// Moving a slider leaves the panel open.
		assertTrue(s.preferencesGroup.B());
		tapCentre(s.closeButton);
		assertFalse(s.preferencesGroup.B());
		// Both levels are written only when Close is tapped.
		assertEquals(s.masterSlider.getPercent(), savedJson().getInt("masterVolume"));
		assertEquals(0, savedJson().getInt("songsVolume"));
	}

	// song list: device music, picking, play controls
	@Test
	public void songButtonListsDeviceMusicAndPlaysThePickedSong() throws Exception {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
		dir.mkdirs();
		Files.write(new File(dir, "Zed beat.ogg").toPath(), new byte[]{1});
		Files.write(new File(dir, "Alpha mix.mp3").toPath(), new byte[]{1});
		// Letters b to o add 14 files, 16 in all, more than one screen of rows.
		for (char c = 'b'; c < 'p'; c++) Files.write(new File(dir, "Mid " + c + ".ogg").toPath(), new byte[]{1});
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		GameScreen s = start();
		tapCentre(s.songListButton);
		assertTrue(s.songPlayer.isEnabled());
		// Dragging upward by 380 scrolls to the end of the list; the tap near the bottom is
		// expected to pick Zed beat, the last name in alphabetical order.
		drag(400, 30, 0, 380);
		tap(200, 15);
		frames(2);
		// Picking a song closes the list.
		assertFalse(s.songPlayer.isEnabled());
		// The song player is the most recently created MediaPlayer.
		MediaPlayer p = players.get(players.size() - 1);
		assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(new File(dir, "Zed beat.ogg").getPath()), shadowOf(p).getDataSource());
		assertTrue(p.isPlaying());
		b.b.a.g.a.e controls = s.playerControls;
		tapCentre(controls.b("btn_pause"));
		assertFalse(p.isPlaying());
		assertTrue(controls.b("btn_play").B());
		tapCentre(controls.b("btn_play"));
		assertTrue(p.isPlaying());
		// 130 frames are 2080 ms, past the 2000 ms duration, so the song ends on its own.
		frames(130);
		assertFalse(p.isPlaying());
		assertTrue("a finished song shows the stopped state", controls.b("btn_play").B());
		tapCentre(controls.b("btn_delete"));
		// Delete drops the song and shows the song list button again.
		assertNull(s.music);
		assertTrue(s.songListButton.B());
	}

	@Test
	public void songListIsEmptyWithoutReadableMusicAndBackClosesIt() throws Exception {
		File broken = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Broken.mp3");
		broken.getParentFile().mkdirs();
		Files.write(broken.toPath(), new byte[]{1});
		// The retriever throws for this file, so it is left out of the list.
		ShadowMediaMetadataRetriever.addException(org.robolectric.shadows.util.DataSource.toDataSource(broken.getPath()), new IllegalArgumentException());
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		GameScreen s = start();
		tapCentre(s.songListButton);
		assertTrue(s.songPlayer.isEnabled());
		assertTrue(((SongLabel) field(s.songPlayer, s.songPlayer.getClass(), "emptyLabel")).B());
		// The tap near the top left, the back of the test name, closes the list.
		tap(30, 455);
		assertFalse(s.songPlayer.isEnabled());
	}

	@Test
	public void songListWaitsForStoragePermission() {
		GameScreen s = start();
		tapCentre(s.songListButton);
		// Without the storage permission the list stays closed and the permission is requested.
		assertFalse(s.songPlayer.isEnabled());
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(act).getLastRequestedPermission().requestedPermissions[0]);
	}

	// first start seeds the saved layout, later starts read it (and master volume rounding: stored 75 at master 33 gives round(24.75) = 25)
	@Test
	public void firstStartSeedsTheLayoutAndLaterStartsReadIt() throws Exception {
		assertFalse(saved().exists());
		start();
		// The buffer is sized from the saved file, so matching bytes mean it is a copy of the
		// packaged backup.
		byte[] shipped = new byte[(int) saved().length()];
		act.getAssets().open("game_data_backup.json").read(shipped);
		assertArrayEquals(shipped, Files.readAllBytes(saved().toPath()));
		// The activity is destroyed first, so the next start reads the edited file.
		ctl.pause().stop().destroy();
		editSaved("tambourine", "x", 300);
		editSaved(null, "masterVolume", 33);
		GameScreen s = start();
		assertEquals(300, s.tambourine.z(), 0);
		tapCentre(s.tambourine);
		assertEquals(List.of(0.25f), played("tambourine_0"));
	}

	// hits: the top pad under the finger wins, hidden pads never sound, the closed hi-hat chokes the open one
	@Test
	public void hitRules() {
		GameScreen s = start();
		// After this call the tap at the snare's centre is expected to sound only the rimshot, the
		// pad on top.
		s.rimshot.b(s.snare.z(), s.snare.A());
		tapCentre(s.snare);
		assertEquals(1, played("rimshot_0").size());
		assertTrue(played("snare_0").isEmpty());
		// A tap where the hidden second bass drum sits must stay silent.
		tap(380, 214);
		assertTrue(played("bass_drum2_0").isEmpty());
		final boolean[] stopped = new boolean[1];
		// The open hat's sound is replaced with one whose stop records the call, so choking can be
		// observed.
		s.openHat.setSound(new b.b.a.b.b_2(b.b.a.h.c.pool, 0) {
			@Override
			public void stop() {
				stopped[0] = true;
			}
		});
		tapCentre(s.midTom);
		// Another pad does not choke the open hat; only the closed hat does.
		assertFalse(stopped[0]);
		tapCentre(s.closeHat);
		assertTrue(stopped[0]);
	}

	// load orders pads by z-index; missing volumes and sound ids are filled in and saved
	@Test
	public void loadRules() throws Exception {
		start();
		ctl.pause().stop().destroy();
		JSONObject json = savedJson();
		json.remove("masterVolume");
		json.getJSONObject("snare").remove("soundid");
		// The snare and crash swap places in the stacking through their z-index values.
		json.getJSONObject("snare").put("z-index", 0);
		json.getJSONObject("crash1").put("z-index", 6);
		Files.write(saved().toPath(), json.toString().getBytes("UTF-8"));
		GameScreen s = start();
		// Visible pads are ordered by z-index, so the snare comes first and the crash at index 6.
		assertSame(s.snare, s.visiblePads.get(0));
		assertSame(s.crash1, s.visiblePads.get(6));
		// A missing master volume is filled in as 100 and a missing sound id as "0", and both are
		// written back.
		assertEquals(100, savedJson().getInt("masterVolume"));
		assertEquals("0", savedJson().getJSONObject("snare").getString("soundid"));
	}

	DrumEditScreen openEditor() {
		GameScreen s = start();
		tapCentre(s.optionButton);
		// The editor is reached through the options panel, then the edit drums button.
		tapCentre(s.editDrumsButton);
		assertSame(game.drumEditScreen, screen());
		return game.drumEditScreen;
	}

	void tapRow(DrumEditScreen e, int row) {
		// Taps 24 units right of and above the row's position.
		tap(e.soundRows[row].z() + 24, e.soundRows[row].A() + 24);
	}

	// drum editor: select, translate, sound, volume, stacking, Save
	@Test
	public void editorEditsAPadAndSaveWritesTheLayout() throws Exception {
		DrumEditScreen e = openEditor();
		GameScreen s = game.gameScreen;
		SoundButton snare = s.snare;
		tapCentre(snare);
		assertSame(snare, e.selected);
		tapCentre(e.translateButton);
		// The 120 by 100 drag starts inside the pad, 60 units from its corner.
		drag(snare.z() + 60, snare.A() + 60, 120, 100);
		tapRow(e, 2);
		// Choosing row 2 plays that sound once as a preview.
		assertEquals(1, played("snare_2").size());
		b.b.a.g.a.b.d_2 knob = e.volumeSlider.knob;
		// A drag by the full slider width to the left takes the pad's volume to 0.
		drag(knob.z() + knob.y() / 2, knob.A() + knob.o() / 2, -e.volumeSlider.y(), 0);
		assertEquals(0, snare.getVolume());
		tapCentre(e.moveToBottomButton);
		// Save writes the layout and returns to the game screen.
		tapCentre(e.saveLabel.G());
		assertSame(s, screen());
		JSONObject saved = savedJson().getJSONObject("snare");
		// The drag ends with the snare saved at about 260, 220, within 2 units.
		assertEquals(260, saved.getDouble("x"), 2);
		assertEquals(220, saved.getDouble("y"), 2);
		assertEquals("2", saved.getString("soundid"));
		assertEquals(0, saved.getInt("volume"));
		assertEquals(0, saved.getInt("z-index"));
		// Moving the snare to the bottom shifts the crash from 0 to 1.
		assertEquals(1, savedJson().getJSONObject("crash1").getInt("z-index"));
		tap(340, 310);
		// The snare now sits below, so a tap where they overlap sounds the mid tom.
		assertEquals("the saved stacking: the mid tom is over the snare", 1, played("mid_tom_0").size());
		tap(300, 240);
		// The second snare_2 playback, after the preview, is at the saved volume 0.
		assertEquals(List.of(0f), played("snare_2").subList(1, 2));
	}

	@Test
	public void editorRemovesAPadToTheBarAndDragsAHiddenOneBack() throws Exception {
		DrumEditScreen e = openEditor();
		GameScreen s = game.gameScreen;
		tapCentre(s.snare);
		tapCentre(e.removeButton);
		// Remove puts the pad in the editor's bar of hidden pads.
		assertTrue(e.hiddenItems.contains(s.snare));
		SoundButton kick2 = s.bassDrum2;
		tapCentre(kick2);
		// Dragging the hidden second bass drum 150 units up brings it back onto the kit.
		drag(kick2.z() + kick2.y() / 2, kick2.A() + kick2.o() / 2, 0, 150);
		assertFalse(e.hiddenItems.contains(kick2));
		tapCentre(e.saveLabel.G());
		assertFalse(savedJson().getJSONObject("snare").getBoolean("visible"));
		assertTrue(savedJson().getJSONObject("bass_drum2").getBoolean("visible"));
		// The returned pad is saved at size 0.8.
		assertEquals(0.8, savedJson().getJSONObject("bass_drum2").getDouble("size"), 0.001);
		int kicks = played("bass_drum2_0").size(), snares = played("snare_0").size();
		tapCentre(kick2);
		// A tap where the removed snare stood must add no snare playback.
		tap(200, 180);
		assertEquals(kicks + 1, played("bass_drum2_0").size());
		assertEquals(snares, played("snare_0").size());
	}

	// editor rules: size stays within 0.30..1.2, rotation follows the finger, move to top stays under the hidden pads, Exit discards
	@Test
	public void editorSizeClampAndRotation() {
		DrumEditScreen e = openEditor();
		SoundButton tom = game.gameScreen.midTom;
		tapCentre(tom);
		tapRow(e, 2);
		// Rows beyond a pad's sounds are hidden, so tapping row 2 keeps sound id 0.
		assertEquals("the mid tom has one sound: its hidden rows don't answer", 0, tom.getSoundId());
		tapCentre(e.sizeButton);
		drag(tom.z() + tom.q() + 30, tom.A() + tom.r(), 300, 0);
		// A 300 unit drag outward stops at the 1.2 maximum.
		assertEquals(1.2f, tom.getScale(), 0.001f);
		drag(tom.z() + tom.q() + 90, tom.A() + tom.r(), -90, 0);
		// A drag back inward stops at the 0.30 minimum.
		assertEquals(0.3f, tom.getScale(), 0.001f);
		tapCentre(e.rotateButton);
		drag(tom.z() + tom.q() + 100, tom.A() + tom.r(), -100, 100);
		// Adding 720 keeps the remainder non-negative for angles down to -720, so -270 also reads
		// as 90.
		assertEquals(90, (tom.t() + 720) % 360, 2);
	}

	@Test
	public void editorMoveToTopAndExit() throws Exception {
		DrumEditScreen e = openEditor();
		SoundButton crash = game.gameScreen.crash1;
		tapCentre(crash);
		tapCentre(e.moveToTopButton);
		tapCentre(e.saveLabel.G());
		// Move to top places the crash at 13, still below the stick at 17.
		assertEquals(13, savedJson().getJSONObject("crash1").getInt("z-index"));
		assertEquals(17, savedJson().getJSONObject("stick").getInt("z-index"));
		// The file is kept to show that Exit leaves it unchanged.
		byte[] before = Files.readAllBytes(saved().toPath());
		tapCentre(game.gameScreen.optionButton);
		tapCentre(game.gameScreen.editDrumsButton);
		tapCentre(crash);
		tapCentre(e.translateButton);
		drag(crash.z() + 75, crash.A() + 75, 60, 0);
		tapCentre(e.exitLabel.G());
		assertSame(game.gameScreen, screen());
		// Exit puts the crash back at x 10, discarding the 60 unit drag.
		assertEquals(10, crash.z(), 0);
		assertArrayEquals(before, Files.readAllBytes(saved().toPath()));
	}
}
