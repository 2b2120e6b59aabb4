package com.telvoza.terbarukomplit;

import b.b.a.g_2;

import com.telvoza.terbarukomplit.songs.SongEntries;
import com.telvoza.terbarukomplit.songs.SongListCallback;

public class GameApp extends g_2 {

	public GameScreen 			gameScreen;

	public DrumEditScreen 	drumEditScreen;
	public SongEntries		songEntries;

	public SongListCallback		host;

	/**
	 * Starts on the KoploScreen splash, which later fills gameScreen and drumEditScreen.
	 */
	@Override
	public void c() {
		this.a(new KoploScreen(this));
	}
}
