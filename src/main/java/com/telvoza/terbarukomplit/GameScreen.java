/*
 * Runs a drum-pad screen. The constructor loads or seeds the saved JSON settings and builds
 * eighteen pads, a preferences panel, player controls and a song list, then loads each pad's sound
 * variants. Each frame, a(float) tracks ten pointer indices and toggles and applies the
 * preferences panel. It sends new hits with the visible pads to HitListenerHolder.listener, runs
 * the checks in handleDrumKeys, handles song selection and playback, and then draws in a fixed
 * layer order. settings is the shared state: sliders change it in memory, and saveSettings passes
 * it to saveFile and reparses it from saveFilePath.
 */
package com.telvoza.terbarukomplit;

import b.b.a.e.n;
import b.b.a.g.a.b.d_2;
import b.b.a.g.a.b_2;
import b.b.a.g.a.e;
import com.telvoza.terbarukomplit.songs.HitListenerHolder;
import com.telvoza.terbarukomplit.songs.ProgressSlider;
import com.telvoza.terbarukomplit.songs.SongLabel;
import com.telvoza.terbarukomplit.songs.SongListView;
import com.telvoza.terbarukomplit.songs.SoundButton;
import com.telvoza.terbarukomplit.songs.TouchTracker;

import java.util.ArrayList;
import java.util.HashMap;

public class GameScreen implements b.b.a.p {
	b.b.a.b.a_2 music;
	GameApp game;
	b.b.a.e.k camera;
	com.badlogic.gdx.graphics.g2d.j batch;
	b.b.a.g.a.g stage;
	SoundButton bassDrum, bassDrum2, snare, rimshot, hiTom, midTom, lowTom, floorTom, openHat,
		closeHat, crash1, crash2, splash, ride, china, cowbell, tambourine, stick;
	TouchTracker touchInput;
	/**
	 * One entry per pointer index, built lazily by updateHitTracking: slot 0 is a held flag (0 or
	 * 1), and slots 1 and 2 hold the previous frame's b.b.a.h.d.c(i) and b.b.a.h.d.b(i).
	 */
	ArrayList<ArrayList<Integer>> hitHistory = new ArrayList<ArrayList<Integer>>();
	int counter = 0;
	ArrayList<SoundButton> pads = new ArrayList<SoundButton>();
	ArrayList<SoundButton> visiblePads = new ArrayList<SoundButton>();
	String saveFilePath;
	b.b.a.d.b_2 saveFile;
	com.badlogic.gdx.utils.n settings;
	d_2 background, titleBar, optionButton;
	ProgressSlider masterSlider, songsSlider;
	d_2 editDrumsButton, closeButton;
	e preferencesGroup;
	d_2 songListButton;
	e playerControls;
	SongLabel statusLabel;
	boolean blockHits = false;
	/**
	 * Set when songListButton is pressed, and cleared only after reloadSongs has run.
	 */
	boolean reloadPending = false;
	String text = "";
	/**
	 * While true for a pointer, that pointer can neither produce justPressed nor a hit, and
	 * updatePlayback ignores it.
	 */
	boolean[] released = new boolean[10];
	/**
	 * Maps each pad name to its loaded variants, in file index order, so soundid n selects element
	 * n.
	 */
	public HashMap<String, ArrayList<b.b.a.b.b_2>> soundsByPad = new HashMap<String, ArrayList<b.b.a.b.b_2>>();
	int hitCount = 0;
	int hitCount2 = 0;
	int touchIndex = 0;
	boolean hasTouched = false;
	boolean isRunning = false;
	b.b.a.d.b_2[] soundFiles;
	/**
	 * justPressed is true only on the frame where pressFrames reaches 1; pressFrames counts
	 * consecutive frames in which b.b.a.h.d.a(i) holds.
	 */
	boolean[] justPressed = new boolean[10];
	int[] pressFrames = new int[10];

	SongListView songPlayer;

	public GameScreen(GameApp game) {
		// All save-file paths are built from this prefix, so the Android build reads and writes
		// under "assets/files/".
		final String assetsPath = b.b.a.h.a.getType() == b.b.a.a_2.a_3.Android ? "assets/files/" : "files/";
		this.game = game;

		camera = new b.b.a.e.k();
		camera.a(false, 800f, 480f);
		batch = new com.badlogic.gdx.graphics.g2d.j();
		stage = new b.b.a.g.a.g(new com.badlogic.gdx.utils.viewport.StretchViewport(camera.j, camera.k));
		b.b.a.h.d.a(stage);
		saveFilePath = assetsPath + "game_data.json";
		touchInput = new TouchTracker(camera);
		// This must run before saveFilePath is parsed below. When the check on saveFilePath fails,
		// the shipped game_data_backup.json (packaged assets) is copied to the local game_data.json.
		if (!b.b.a.h.e.d(saveFilePath).a()) {
			b.b.a.h.e.a("game_data_backup.json")
				.a(b.b.a.h.e.d(assetsPath + "game_data.json"));
		}
		saveFile = b.b.a.h.e.d(saveFilePath);
		settings = new com.badlogic.gdx.utils.l().a(b.b.a.h.e.d(saveFilePath));
		createPads();
		// Missing defaults are added one key at a time. After each one, the text is passed to
		// saveFile and both saveFile and settings are rebuilt from saveFilePath, the same steps
		// saveSettings runs.
		if (!settings.f("masterVolume")) {
			settings.a("masterVolume", new com.badlogic.gdx.utils.n("100"));
			saveFile.a(settings.toString(), false);
			saveFile = b.b.a.h.e.d(saveFilePath);
			settings = new com.badlogic.gdx.utils.l().a(b.b.a.h.e.d(saveFilePath));
		}
		if (!settings.f("songsVolume")) {
			settings.a("songsVolume", new com.badlogic.gdx.utils.n("100"));
			saveFile.a(settings.toString(), false);
			saveFile = b.b.a.h.e.d(saveFilePath);
			settings = new com.badlogic.gdx.utils.l().a(b.b.a.h.e.d(saveFilePath));
		}
		// A pad entry without soundid gets "0". loadPads parses it as a list index, and index 0
		// always exists because its do-while loads variant 0 unconditionally.
		for (int i = 0; i < pads.size(); i++) {
			if (!settings.a(pads.get(i).getName()).f("soundid")) {
				settings.a(pads.get(i).getName()).a("soundid", new com.badlogic.gdx.utils.n("0"));
				saveFile.a(settings.toString(), false);
				saveFile = b.b.a.h.e.d(saveFilePath);
				settings = new com.badlogic.gdx.utils.l().a(b.b.a.h.e.d(saveFilePath));
			}
		}

		background = new d_2(new n("wallpaper.png"));
		background.c(camera.j, camera.k);
		titleBar = new d_2(new n("titlebar.png"));
		titleBar.c(camera.j, 70f);
		titleBar.b(0f, camera.k - titleBar.o());
		titleBar.c(1f, 1f, 1f, .9f);
		optionButton = new d_2(new n("btn_option.png"));
		optionButton.c(45f, 45f);
		optionButton.b(10f, titleBar.A() + (titleBar.o() / 2 - optionButton.o() / 2));
		b_2 bgLayer = new d_2(new n("bg_blue.png"));
		bgLayer.a("bg");
		bgLayer.c(1f, 1f, 1f, .95f);
		bgLayer.c(600f, 200f);
		bgLayer.b(camera.j / 2 - bgLayer.y() / 2, camera.k / 2 - bgLayer.o() / 2);
		b_2 titleLayer = new d_2(new n("bg_blue.png"));
		titleLayer.a("title");
		titleLayer.a(b.b.a.e.b_2.x);
		titleLayer.c(bgLayer.y(), 40f);
		titleLayer.b(bgLayer.z(), bgLayer.A() + bgLayer.o());
		SongLabel headerLabel = new SongLabel(b.b.a.h.e.a("fonts/tahoma.fnt"));
		headerLabel.setText("Preferences");
		headerLabel.font.l().a(0.7f);
		headerLabel.a("title");
		// X centres the label in titleLayer: left edge plus half of titleLayer.y(), minus half of
		// the label's y().
		headerLabel.b(
			(titleLayer.z() + (titleLayer.y() / 2)) - (headerLabel.y() / 2),
			titleLayer.A() + (titleLayer.o() / 2) + (headerLabel.o() / 2)
		);
		SongLabel doneLabel = new SongLabel(b.b.a.h.e.a("fonts/tahoma.fnt"));
		doneLabel.setText("Done");
		doneLabel.font.l().a(0.7f);
		doneLabel.font.a(b.b.a.e.b_2.l);
		doneLabel.a("btn_done");
		doneLabel.b(titleLayer.z() + 10f,
			titleLayer.A() + (titleLayer.o() / 2) + (doneLabel.o() / 2)
		);
		b_2 drumsVolumeIcon = new d_2(new n("img_drumsVolume.png"));
		drumsVolumeIcon.c(32f, 32f);
		drumsVolumeIcon.b(
			bgLayer.z() + 30f,
			bgLayer.A() + (bgLayer.o() - (drumsVolumeIcon.o() + 10f))
		);
		SongLabel drumsVolumeLabel = new SongLabel(b.b.a.h.e.a("fonts/tahoma.fnt"));
		drumsVolumeLabel.setText("Drums Volume");
		drumsVolumeLabel.font.l().a(0.7f);
		drumsVolumeLabel.a("txt_drums_volume");
		drumsVolumeLabel.b(
			drumsVolumeIcon.z() + drumsVolumeIcon.y() + 10f,
			drumsVolumeIcon.A() + (drumsVolumeIcon.o() / 2) + (drumsVolumeLabel.o() / 2)
		);
		b_2 songsVolumeIcon = new d_2(new n("img_songsVolume.png"));
		songsVolumeIcon.c(32f, 32f);
		songsVolumeIcon.b(
			bgLayer.z() + 30f,
			drumsVolumeIcon.A() - (drumsVolumeIcon.o() + 20f)
		);
		SongLabel songsVolumeLabel = new SongLabel(b.b.a.h.e.a("fonts/tahoma.fnt"));
		songsVolumeLabel.setText("Songs Volume");
		songsVolumeLabel.font.l().a(0.7f);
		songsVolumeLabel.a("txt_songs_volume");
		songsVolumeLabel.b(
			songsVolumeIcon.z() + songsVolumeIcon.y() + 10f,
			songsVolumeIcon.A() + (songsVolumeIcon.o() / 2) + (songsVolumeLabel.o() / 2)
		);
		masterSlider = new ProgressSlider(
			new d_2(new n("img_trackbar_bg.png")),
			new d_2(new n("img_scrollbar.png")),
			touchInput
		);
		masterSlider.resize(300f, 10f);
		// Puts the slider's right end 30 in from bgLayer's right end. For example, z() 100, y()
		// 600 and a slider y() of 300 give 100 + 270 = 370, so the slider ends at 670.
		masterSlider.b(
			bgLayer.z() + ((bgLayer.y() - masterSlider.y()) - 30f),
			drumsVolumeLabel.A() - (drumsVolumeLabel.o() / 2) - (masterSlider.o() / 2)
		);
		masterSlider.setPercent(settings.d("masterVolume"));
		masterSlider.a("tb_drums_volume");
		songsSlider = new ProgressSlider(
			new d_2(new n("img_trackbar_bg.png")),
			new d_2(new n("img_scrollbar.png")),
			touchInput
		);
		songsSlider.resize(300f, 10f);
		songsSlider.b(
			bgLayer.z() + ((bgLayer.y() - songsSlider.y()) - 30f),
			songsVolumeLabel.A() - (songsVolumeLabel.o() / 2) - (songsSlider.o() / 2)
		);
		songsSlider.setPercent(settings.d("songsVolume"));
		songsSlider.a("tb_songs_volume");
		editDrumsButton = new d_2(new n("btn_edit_drums.png"));
		editDrumsButton.a("btn_edit_drums");
		// The first value is y() / (o() / 42), so the y():o() ratio is kept with 42 as the second
		// value; for example, 120 and 60 become 84 and 42.
		editDrumsButton.c(
			editDrumsButton.y() / (editDrumsButton.o() / 42f),
			42f
		);
		editDrumsButton.b(
			bgLayer.z() + bgLayer.y() - (editDrumsButton.y() + 30f),
			(songsSlider.A()) - (editDrumsButton.o() + 40f)
		);
		closeButton = new d_2(new n("btn_tutup.png"));
		closeButton.a("btn_exit");
		closeButton.c(
			closeButton.y() / (closeButton.o() / 42f),
			42f
		);
		closeButton.b(
			bgLayer.z() + 30f,
			(songsSlider.A()) - (editDrumsButton.o() + 40f)
		);
		preferencesGroup = new e();
		preferencesGroup.b(bgLayer);
		preferencesGroup.b(titleLayer);
		preferencesGroup.b(headerLabel);
		preferencesGroup.b(doneLabel);
		preferencesGroup.b(drumsVolumeIcon);
		preferencesGroup.b(drumsVolumeLabel);
		preferencesGroup.b(songsVolumeIcon);
		preferencesGroup.b(songsVolumeLabel);
		preferencesGroup.b(masterSlider);
		preferencesGroup.b(songsSlider);
		preferencesGroup.b(editDrumsButton);
		preferencesGroup.b(closeButton);
		// The panel starts with b(false), the same call updateOptionsPanel uses to close it.
		preferencesGroup.b(false);
		songListButton = new d_2(new n("btn_lagu.png"));
		songListButton.c(40f, 40f);
		songListButton.b(
			optionButton.z() + optionButton.y() + 10f,
			titleBar.A() + (titleBar.o() / 2) - (songListButton.o() / 2)
		);
		songListButton.b(true);
		b_2 playLocalButton = new d_2(new n("btn_play.png"));
		playLocalButton.a("btn_play");
		playLocalButton.c(32f, 32f);
		playLocalButton.b(
			songListButton.z(),
			songListButton.A()
		);
		playLocalButton.b(false);
		b_2 pauseLocalButton = new d_2(new n("btn_pause.png"));
		pauseLocalButton.a("btn_pause");
		pauseLocalButton.c(32f, 32f);
		pauseLocalButton.b(
			playLocalButton.z(),
			playLocalButton.A()
		);
		b_2 stopLocalButton = new d_2(new n("btn_stop.png"));
		stopLocalButton.a("btn_stop");
		stopLocalButton.c(32f, 32f);
		stopLocalButton.b(
			pauseLocalButton.z() + pauseLocalButton.y() + 5f,
			pauseLocalButton.A()
		);
		b_2 deleteLocalButton = new d_2(new n("btn_delete.png"));
		deleteLocalButton.a("btn_delete");
		deleteLocalButton.c(32f, 32f);
		deleteLocalButton.b(
			stopLocalButton.z() + stopLocalButton.y() + 5f,
			stopLocalButton.A()
		);
		playerControls = new e();
		playerControls.b(playLocalButton);
		playerControls.b(pauseLocalButton);
		playerControls.b(stopLocalButton);
		playerControls.b(deleteLocalButton);
		playerControls.b(false);
		int mainVolume = settings.d("masterVolume");
		b_2 alertBg = new d_2(new n("bg_black.png"));
		alertBg.a("bg");
		alertBg.c(500f, 200f);
		alertBg.b(camera.j / 2 - alertBg.y() / 2, camera.k / 2 - alertBg.o() / 2);
		SongLabel alertMessageLabel = new SongLabel(b.b.a.h.e.a("fonts/arial_black.fnt"));
		alertMessageLabel.setText("Master Volume");
		alertMessageLabel.font.l().a(0.6f, 0.6f);
		alertMessageLabel.b(
			alertBg.z() + (alertBg.y() / 2) - (alertMessageLabel.y() / 2),
			alertBg.A() + alertBg.o() - 40f
		);
		b_2 alertScrollbarBg = new d_2(new n("img_trackbar_bg.png"));
		alertScrollbarBg.c(
			alertScrollbarBg.y() / 1.5f,
			alertScrollbarBg.o() / 1.5f
		);
		alertScrollbarBg.b(
			alertBg.z() + (alertBg.y() / 2) - (alertScrollbarBg.y() / 2),
			alertMessageLabel.A() - 80f
		);
		alertScrollbarBg.a("scoller_bg");
		b_2 alertScrollbar = new d_2(new n("img_scrollbar.png"));
		alertScrollbar.a("scoller");
		alertScrollbar.c(
			alertScrollbar.y() / 1.5f,
			alertScrollbar.o() / 1.5f
		);
		// X puts the knob centre at mainVolume percent along the track. For example, volume 50
		// with a track z() of 100 and y() of 300 gives 100 + 150 minus half the knob's y().
		alertScrollbar.b(
			alertScrollbarBg.z() + ((mainVolume / 100f) * alertScrollbarBg.y()) - (alertScrollbar.y() / 2),
			alertScrollbarBg.A() + (alertScrollbarBg.o() / 2) - (alertScrollbar.o() / 2)
		);
		b_2 yesAlertButton = new d_2(new n("btn_yes.png"));
		yesAlertButton.a("btn_yes");
		yesAlertButton.c(48f, 48f);
		yesAlertButton.b(
			alertBg.z() + alertBg.y() - (yesAlertButton.y() + 5f),
			alertBg.A() + alertBg.o() - (yesAlertButton.o() + 5f)
		);
		b_2 noAlertButton = new d_2(new n("btn_no.png"));
		noAlertButton.a("btn_no");
		noAlertButton.c(48f, 48f);
		noAlertButton.b(
			alertBg.z() + 5f,
			yesAlertButton.A()
		);
		statusLabel = new SongLabel(b.b.a.h.e.a("fonts/arial_black.fnt"));
		statusLabel.setText("");
		statusLabel.font.l().a(0.8f, 0.8f);
		statusLabel.b(
			camera.j - statusLabel.y() - 20f,
			titleBar.A() + statusLabel.o() + ((titleBar.o() / 2) - (statusLabel.o() / 2))
		);
		// findSound searches this list inside loadPads, so it must be filled before loadPads runs.
		soundFiles = b.b.a.h.e.a("sounds/").f();
		loadPads();
		songPlayer = new SongListView(camera.j, camera.k);
		songPlayer.setInputSource(camera);
		songPlayer.setViewSize(camera.j, camera.k);
		songPlayer.setEnabled(false);
	}

	/**
	 * String.matches treats name as a regular expression that must match all of h(), so the '.' in
	 * "snare_1.ogg" matches any character. Returns null when nothing matches, which ends the
	 * variant loop in loadPads.
	 */
	public b.b.a.d.b_2 findSound(b.b.a.d.b_2[] sounds, String name) {
		for (b.b.a.d.b_2 sound : sounds) {
			if (sound.h().matches(name)) {
				return sound;
			}
		}
		return null;
	}

	@Override
	public void a() {
		// touches already down when the screen is shown are ignored until they are lifted
		for (int i = 0; i < 10; i++) {
			released[i] = true;
		}
		saveFile = b.b.a.h.e.d(saveFilePath);
		settings = new com.badlogic.gdx.utils.l().a(b.b.a.h.e.d(saveFilePath));
		int mainVolume = settings.d("masterVolume");
		for (int i = 0; i < pads.size(); i++) {
			pads.get(i).b(
				settings.a(pads.get(i).getName()).c("x"),
				settings.a(pads.get(i).getName()).c("y")
			);
			pads.get(i).setVolume(java.lang.Math.round(
				settings.a(pads.get(i).getName()).d("volume") * mainVolume / 100f
			));
		}
		for (int i = 0; i < 10; i++) {
			justPressed[i] = false;
		}
	}

	@Override
	public void a(float delta) {
		b.b.a.h.g.glClearColor(0f, 0f, 0f, 1f);
		b.b.a.h.g.glClear(16384); // GL_COLOR_BUFFER_BIT
		camera.a();
		batch.b(camera.f);
		touchInput.update();
		// The host is told onEnabledChanged(true) exactly when songPlayer is not enabled.
		if (game.host != null) {
			if (songPlayer.isEnabled()) {
				game.host.onEnabledChanged(false);
			} else {
				game.host.onEnabledChanged(true);
			}
		}
		float optionsX = 0f;
		if (playerControls.B()) {
			for (b_2 actor : playerControls.K()) {
				if (actor.z() + actor.y() > optionsX)
					optionsX = actor.z() + actor.y();
			}
		} else {
			songListButton.B();
		}
		updateOptionsPanel();
		// If the check holds for three frames, pressFrames goes 1, 2, 3 and justPressed is true
		// only on the first. When the check fails and touchInput.isReleased(i) is false, released
		// drops to false, which lets the next press count.
		for (int i = 0; i < 10; i++) {
			if (b.b.a.h.d.a(i)) {
				pressFrames[i]++;
			} else {
				pressFrames[i] = 0;
				if (!touchInput.isReleased(i)) {
					released[i] = false;
				}
			}
			justPressed[i] = false;
			if (pressFrames[i] == 1 && !released[i]) {
				justPressed[i] = true;
			}
		}
		updateHitTracking();
		handleDrumKeys();
		updatePlayback();
		if (music != null) {
			music.a(new StopListener(this));
		}
		drawStage();
	}

	/**
	 * Each pad's volume is its own saved "volume" scaled by mainVolume and rounded; for example,
	 * 80 with a master of 50 gives 40.
	 */
	public void applyMasterVolume(int mainVolume) {
		for (int i = 0; i < pads.size(); i++) {
			pads.get(i).setVolume(java.lang.Math.round(
				settings.a(pads.get(i).getName()).d("volume") * mainVolume / 100f
			));
		}
	}

	@Override
	public void a(int width, int height) {
	}

	@Override
	public void b() {
	}

	@Override
	public void c() {
	}

	@Override
	public void pause() {
	}

	/**
	 * Pauses any song, through handlePlayerAction, before passing screen to game.a.
	 */
	public void openScreen(b.b.a.p screen) {
		handlePlayerAction("pause");
		game.a(screen);
	}


	/**
	 * optionButton toggles the panel, but only while the song list is off. Any close, whether by a
	 * toggle, an outside press, the edit button or the close button, calls saveSettings, so slider
	 * changes held in memory reach the file.
	 */
	public void updateOptionsPanel() {
		for (int pointer = 0; pointer < 10; pointer++) {
			if (justPressed[pointer]) {
				if (!songPlayer.isEnabled() && touchInput.isTouchedIn(optionButton, pointer)) {
					if (!preferencesGroup.B()) {
						preferencesGroup.b(true);
					} else {
						preferencesGroup.b(false);
						saveSettings();
					}
				// A press still held on the panel (a slider drag) keeps it open; one outside closes it.
				} else if (preferencesGroup.B() && !touchInput.wasTapped((b_2) preferencesGroup.b("bg"), pointer) && !touchInput.isTouchedIn((b_2) preferencesGroup.b("bg"), pointer)) {
					preferencesGroup.b(false);
					saveSettings();
				}
			}
		}
		// Dragging stores the percentage as text in settings and applies it at once; the file is
		// only written on a later close.
		if (preferencesGroup.B()) {
			if (masterSlider.isDragging()) {
				settings.a("masterVolume").g(String.valueOf(masterSlider.getPercent()));
				applyMasterVolume(masterSlider.getPercent());
			}
			if (songsSlider.isDragging()) {
				settings.a("songsVolume").g(String.valueOf(songsSlider.getPercent()));
				if (music != null) {
					// The slider percentage becomes a 0–1 value; for example, 75 gives 0.75.
					music.b(songsSlider.getPercent() / 100f);
				}
			}
			for (int pointer = 0; pointer < 10; pointer++) {
				if (justPressed[pointer]) {
					// Closes and saves before openScreen, which also pauses the song.
					if (touchInput.isTouchedIn(editDrumsButton, pointer)) {
						preferencesGroup.b(false);
						saveSettings();
						openScreen(game.drumEditScreen);
					}
					if (touchInput.isTouchedIn(closeButton, pointer)) {
						saveSettings();
						preferencesGroup.b(false);
					}
				}
			}
		}
	}

	/**
	 * Each check is independent, so several pads can play in one frame.
	 */
	public void handleDrumKeys() {
		if (b.b.a.h.d.d(33)) {
			ride.play(); //Ride
		}
		if (b.b.a.h.d.d(32)) {
			openHat.play(); //Open Hi-Hat
		}
		if (b.b.a.h.d.d(31)) {
			// Playing closeHat also stops openHat.
			closeHat.play(); //Close Hi-Hat
			openHat.stop();
		}
		if (b.b.a.h.d.d(41)) {
			bassDrum.play(); //Bass Drum
		}
		if (b.b.a.h.d.d(39) || b.b.a.h.d.d(40)) {
			snare.play(); //Snare
		}
		if (b.b.a.h.d.d(48) || b.b.a.h.d.d(53)) {
			crash1.play(); //Crash 1
		}
		if (b.b.a.h.d.d(49) || b.b.a.h.d.d(37)) {
			crash2.play(); //Crash 2
		}
		if (b.b.a.h.d.d(34)) {
			hiTom.play(); //Hi-Tom
		}
		if (b.b.a.h.d.d(35)) {
			midTom.play(); //Mid-Tom
		}
		if (b.b.a.h.d.d(36)) {
			lowTom.play(); //Low-Tom
		}
		if (b.b.a.h.d.d(38)) {
			floorTom.play(); //Floor-Tom
		}
		if (b.b.a.h.d.d(43)) {
			china.play(); //China
		}
	}
	/**
	 * Reparsing afterwards makes settings match exactly what saveFilePath now holds.
	 */
	public void saveSettings() {
		saveFile.a(settings.toString(), false);
		saveFile = b.b.a.h.e.d(saveFilePath);
		settings = new com.badlogic.gdx.utils.l().a(b.b.a.h.e.d(saveFilePath));
	}

	public void updatePlayback() {
		for (int pointer = 0; pointer < 10; pointer++) {
			// This uses !released rather than justPressed, so a held press repeats the permission
			// call each frame while it stays on the button.
			if (!released[pointer] && touchInput.isTouchedIn(songListButton, pointer) && !songPlayer.isEnabled()) {
				if (game.songEntries != null) {
					game.host.requestStoragePermission(1, false);
					reloadPending = true;
				}
			}
		}
		// reloadPending carries the request across frames until
		// requestStoragePermission(1, true) returns true; reloadSongs() then runs once.
		if (reloadPending && game.host.requestStoragePermission(1, true)) {
			game.host.reloadSongs();
			reloadPending = false;
		}

		// The song list from songEntries is copied once, then cleared and set to null so it is
		// not added again next frame.
		if (game.songEntries.entries != null) {
			songPlayer.clearSongs();
			for (HashMap<String, String> song : game.songEntries.entries) {
				songPlayer.addSong(song.get("songTitle"), song.get("songArtist"), song.get("songPath"));
			}
			songPlayer.layoutRows(0f, camera.k);
			songPlayer.setEnabled(true);
			game.songEntries.entries.clear();
			game.songEntries.entries = null;
		}

		// Picking a song closes the list, builds music from its path, sets the volume from
		// songsVolume (60 gives 0.6) and starts it through "play".
		if (songPlayer.isEnabled()) {
			if (songPlayer.selectedSong != null) {
				music = b.b.a.h.c.b(b.b.a.h.e.b(songPlayer.selectedSong.get("songPath")));
				songPlayer.selectedSong = null;
				songPlayer.setEnabled(false);
				music.b(settings.c("songsVolume") / 100f);
				handlePlayerAction("play");
			}
		}

		// The player controls and songListButton swap places: exactly one group is shown,
		// depending on whether music exists.
		if (music != null) {
			playerControls.b(true);
			songListButton.b(false);
		} else {
			playerControls.b(false);
			songListButton.b(true);
		}


		for (int pointer = 0; pointer < 10; pointer++) {
			if (playerControls.B() && justPressed[pointer]) {
				// The else-if lets one press trigger either play or pause, never both;
				// handlePlayerAction keeps only one of them visible.
				if (playerControls.b("btn_play").B() && touchInput.isTouchedIn((b_2) playerControls.b("btn_play"))) {
					handlePlayerAction("play");
				} else if (playerControls.b("btn_pause").B() && touchInput.isTouchedIn((b_2) playerControls.b("btn_pause"))) {
					handlePlayerAction("pause");
				}
				if (touchInput.isTouchedIn((b_2) playerControls.b("btn_stop"))) {
					handlePlayerAction("stop");
				}
				if (touchInput.isTouchedIn((b_2) playerControls.b("btn_delete"))) {
					handlePlayerAction("delete");
				}
			}
		}
	}

	/**
	 * Any string other than the four cases does nothing. After "delete", music is null, so the
	 * next updatePlayback shows songListButton again.
	 */
	public void handlePlayerAction(String action) {
		switch(action) {
			case "play":
				if (music != null) {
					music.h();
				}
				playerControls.b("btn_play").b(false);
				playerControls.b("btn_pause").b(true);
				break;
			case "pause":
				if (music != null) {
					music.pause();
				}
				playerControls.b("btn_play").b(true);
				playerControls.b("btn_pause").b(false);
				break;
			case "stop":
				if (music != null) {
					music.stop();
				}
				playerControls.b("btn_play").b(true);
				playerControls.b("btn_pause").b(false);
				break;
			case "delete":
				playerControls.b("btn_play").b(false);
				playerControls.b("btn_pause").b(true);
				if (music != null) {
					music.a();
					music = null;
				}
		}
	}

	/**
	 * The order of pads fixes the order used by loadPads, applyMasterVolume and the constructor's
	 * default loop. Each pad's getName() keys both its settings entry and its sound file names.
	 */
	public void createPads() {
		// Bass Drum
		bassDrum = new SoundButton(new d_2(new n("bass_drum.png")));
		bassDrum.a("bass_drum");
		// Bass Drum 2
		bassDrum2 = new SoundButton(new d_2(new n("bass_drum2.png")));
		bassDrum2.a("bass_drum2");
		// Snare
		snare = new SoundButton(new d_2(new n("snare.png")));
		snare.a("snare");
		// Rimshot
		rimshot = new SoundButton(new d_2(new n("rimshot.png")));
		rimshot.a("rimshot");
		// Hi Tom
		hiTom = new SoundButton(new d_2(new n("hi_tom.png")));
		hiTom.a("hi_tom");
		// Mid Tom
		midTom = new SoundButton(new d_2(new n("mid_tom.png")));
		midTom.a("mid_tom");
		// Low Tom
		lowTom = new SoundButton(new d_2(new n("low_tom.png")));
		lowTom.a("low_tom");
		// Floor Tom
		floorTom = new SoundButton(new d_2(new n("floor_tom.png")));
		floorTom.a("floor_tom");
		// Open Hi-Hat
		openHat = new SoundButton(new d_2(new n("open_hh.png")));
		openHat.a("open_hh");
		// Close Hi-Hat
		closeHat = new SoundButton(new d_2(new n("close_hh.png")));
		closeHat.a("close_hh");
		// Crash 1
		crash1 = new SoundButton(new d_2(new n("crash1.png")));
		crash1.a("crash1");
		// Crash 2
		crash2 = new SoundButton(new d_2(new n("crash2.png")));
		crash2.a("crash2");
		// Splash
		splash = new SoundButton(new d_2(new n("splash.png")));
		splash.a("splash");
		// Ride
		ride = new SoundButton(new d_2(new n("ride.png")));
		ride.a("ride");
		// China
		china = new SoundButton(new d_2(new n("china.png")));
		china.a("china");
		// Cowbell
		cowbell = new SoundButton(new d_2(new n("cowbell.png")));
		cowbell.a("cowbell");
		// Tambourine
		tambourine = new SoundButton(new d_2(new n("tambourine.png")));
		tambourine.a("tambourine");
		// Sticks
		stick = new SoundButton(new d_2(new n("stick.png")));
		stick.a("stick");
		pads.clear();
		pads.add(bassDrum);
		pads.add(bassDrum2);
		pads.add(snare);
		pads.add(rimshot);
		pads.add(hiTom);
		pads.add(midTom);
		pads.add(lowTom);
		pads.add(floorTom);
		pads.add(openHat);
		pads.add(closeHat);
		pads.add(crash1);
		pads.add(crash2);
		pads.add(splash);
		pads.add(ride);
		pads.add(china);
		pads.add(cowbell);
		pads.add(tambourine);
		pads.add(stick);
	}


	/**
	 * Later draws cover earlier ones. Pads follow visiblePads order, the title bar and controls
	 * come above them, and the preferences panel is drawn last.
	 */
	public void drawStage() {
		batch.i();
		background.a(batch, 1f);
		// Only pads that pass B() are drawn, but every pad stays in visiblePads.
		for (int i = 0; i < visiblePads.size(); i++) {
			if (visiblePads.get(i).B()) {
				visiblePads.get(i).a(batch, 1f);
			}
		}
		titleBar.a(batch, 1f);
		optionButton.a(batch, 1f);
		if (songListButton.B()) {
			songListButton.a(batch, 1f);
		}
		if (playerControls.B()) {
			for (b_2 actor : playerControls.K()) {
				if (actor.B()) {
					actor.a(batch, 1f);
				}
			}
		}
		statusLabel.a(batch, 1f);
		if (songPlayer.isEnabled()) {
			songPlayer.render(batch, 1f);
		}
		if (preferencesGroup.B()) {
			preferencesGroup.a(batch, 1f);
		}
		batch.end();
	}

	/**
	 * For each pad, loads "<name>_0.ogg" and then each further index that findSound finds,
	 * stopping at the first gap. A gap at _2 means _3 and later are never loaded.
	 */
	public void loadPads() {
		soundsByPad.clear();
		b.b.a.d.b_2 padSoundFile;
		int index;
		ArrayList<b.b.a.b.b_2> sounds;
		// each pad has the sound variants <name>_0.ogg, <name>_1.ogg, ... in sounds/
		for (SoundButton pad : pads) {
			sounds = new ArrayList<b.b.a.b.b_2>();
			index = 0;
			padSoundFile = b.b.a.h.e.a("sounds/" + pad.getName() + "_" + String.valueOf(index) + ".ogg");
			do {
				sounds.add(b.b.a.h.c.a(padSoundFile));
				index++;
				padSoundFile = findSound(soundFiles, pad.getName() + "_" + String.valueOf(index) + ".ogg");
			} while (padSoundFile != null);
			soundsByPad.put(pad.getName(), sounds);
		}
		int appGeneralVolume = settings.d("masterVolume");
		for (int i = 0; i < pads.size(); i++) {
			pads.get(i).applyScale(
				settings.a(pads.get(i).getName()).c("size")
			);
			pads.get(i).b(
				settings.a(pads.get(i).getName()).c("x"),
				settings.a(pads.get(i).getName()).c("y")
			);
			pads.get(i).c(
				settings.a(pads.get(i).getName()).c("rotate")
			);
			pads.get(i).setVolume(java.lang.Math.round(
				settings.a(pads.get(i).getName()).d("volume") * appGeneralVolume / 100f
			));
			String soundIndexStr = settings.a(pads.get(i).getName()).e("soundid");
			// parseInt throws on non-numeric text, and get throws when soundid is at least the
			// variant count.
			pads.get(i).setSoundId(Integer.parseInt(soundIndexStr));
			pads.get(i).setSound(
				soundsByPad.get(pads.get(i).getName()).get(Integer.parseInt(soundIndexStr))
			);
			pads.get(i).c(1f, 1f, 1f, .9f);
		}
		// Builds visiblePads in z-index order. In one pass, each pad whose z-index equals padIndex
		// is appended and padIndex advances. With snare at 0 and bass_drum at 1, the first pass
		// adds snare, and bass_drum (already passed) is added on the next pass. This relies on the
		// z-index values covering 0 to pads.size() - 1.
		visiblePads.clear();
		int padIndex = 0;
		do {
			for (int i = 0; i < pads.size(); i++) {
				if (settings.a(pads.get(i).getName()).d("z-index") == padIndex) {
					pads.get(i).b(
						settings.a(pads.get(i).getName()).b("visible")
					);
					visiblePads.add(pads.get(i));
					padIndex++;
				}
			}
		} while (padIndex < pads.size());
	}

	/**
	 * A hit is reported once per new press, or per jump of more than 80 on either coordinate; a
	 * press held still reports nothing after its first frame.
	 */
	public void updateHitTracking() {
		Integer zero = 0;
		for (int i = 0; i < 10; i++) {
			// The first call fills ten entries of zeros; later calls add nothing.
			if (hitHistory.size() < 10) {
				ArrayList<Integer> hitPointData = new ArrayList<Integer>();
				hitPointData.add(0, zero);
				hitPointData.add(1, zero);
				hitPointData.add(2, zero);
				hitHistory.add(i, hitPointData);
			}
		}
		for (int i = 0; i < 10; i++) {
			if (!b.b.a.h.d.a(i))
				hitHistory.get(i).set(0, zero);
		}
		for (int i = 0; i < 10; i++) {
			if (b.b.a.h.d.a(i)) {
				// a new touch, or one that moved more than 80 units since the last frame, counts as a hit
				if (hitHistory.get(i).get(0).intValue() == 0 ||
					hitHistory.get(i).get(1).intValue() < b.b.a.h.d.c(i) - 80 ||
					hitHistory.get(i).get(1).intValue() > b.b.a.h.d.c(i) + 80 ||
					hitHistory.get(i).get(2).intValue() < b.b.a.h.d.b(i) - 80 ||
					hitHistory.get(i).get(2).intValue() > b.b.a.h.d.b(i) + 80
				) {
					// A hit is dropped when it lands on the shown panel's bg or title, when the
					// song list is on, when blockHits is set, when the pointer is still released,
					// or when it was tapped on the title bar.
					boolean canHit = !(preferencesGroup.B() && (
						touchInput.isTouchedIn((b_2) preferencesGroup.b("bg")) ||
						touchInput.isTouchedIn((b_2) preferencesGroup.b("title"))
					));
					if (songPlayer.isEnabled()) {
						canHit = false;
					}
					if (blockHits) {
						canHit = false;
					}
					if (released[i]) {
						canHit = false;
					}
					if (touchInput.wasTapped(titleBar, i)) {
						canHit = false;
					}
					if (canHit) {
						HitListenerHolder.listener.onHit(touchInput, i, visiblePads);
					}
				}
				// Setting the flag to 1 stops the same held press counting as new next frame.
				hitHistory.get(i).set(0, 1);
			}
			if (!b.b.a.h.d.a(i))
				hitHistory.get(i).set(0, zero);
			// Coordinates are stored every frame, so the 80 test compares against the previous
			// frame, not the press start.
			hitHistory.get(i).set(1, b.b.a.h.d.c(i));
			hitHistory.get(i).set(2, b.b.a.h.d.b(i));
		}
	}
}
