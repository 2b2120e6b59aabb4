package com.telvoza.terbarukomplit;

import b.b.a.g_2;

import com.telvoza.terbarukomplit.songs.SongEntries;
import com.telvoza.terbarukomplit.songs.SongListCallback;

public class GameApp extends g_2 {

	public GameScreen 			introScreen;

	public DrumEditScreen 	mainScreen;
	public SongEntries		settingsScreen;

	public SongListCallback		loadingScreen;

	/**
	 * Starts on the KoploScreen splash, which later fills introScreen and mainScreen.
	 */
	@Override
	public void c() {
		this.a(new KoploScreen(this));
	}
}
