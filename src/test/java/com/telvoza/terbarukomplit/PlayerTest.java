/*
 * Opens the player activity with a position extra while every media source reports 2000 ms and
 * prepares at once, then checks title, data source, play state and button images after each
 * action. Time is moved only by idling the paused main looper, so song completion, the sleep-timer
 * countdown and delayed toasts happen exactly when a test idles. The static isRunning flag is
 * reset before each test because one test sets it, and the chooser test depends on it being false.
 */
package com.telvoza.terbarukomplit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flaviofaria.kenburnsview.KenBurnsView;
import songhost.SongHostServer;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
	/**
	 * Indexed by the position extra from 0 to 5; assertPlaying compares the shown title with it.
	 */
	static final String[] TITLES = { "Bukan Tak Mampu", "Sayang sc", "Sayang", "Kebacut Baper",
			"Indah Pada Waktunya", "Bisane Mung Nyawang" };
	LaguDJRemixWallpaper player;
	ActivityController<LaguDJRemixWallpaper> controller;

	@Before
	public void media() {
		// A 2000 ms song means an idle of 2500 ms always runs past its end.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		MusikDjLiveWallpaperService.isRunning = false;
	}

	/**
	 * setup runs the activity through create, start and resume; the short idle lets the prepared
	 * player start before a test checks it.
	 */
	void open(int position) {
		Intent intent = new Intent().putExtra("position", position);
		controller = Robolectric.buildActivity(LaguDJRemixWallpaper.class, intent).setup();
		player = controller.get();
		idle(10);
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	void click(int id) {
		player.findViewById(id).performClick();
		idle(10);
	}

	String title() {
		return ((TextView) player.findViewById(R.id.titleSong)).getText().toString();
	}

	int imageOf(int id) {
		return shadowOf(((ImageView) player.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * One song is checked four ways together: title, the data source taken from playlist.songUrls
	 * at that position, playing state and the pause image.
	 */
	void assertPlaying(int position) {
		assertEquals(TITLES[position], title());
		assertEquals(DataSource.toDataSource(player.playlist.songUrls[position]),
				shadowOf(player.mediaPlayer).getDataSource());
		assertTrue(player.mediaPlayer.isPlaying());
		assertEquals(R.drawable.pause_btn, imageOf(R.id.playBtn));
	}

	@Test
	public void showsSongAndBackgroundAndStartsWhenPrepared() {
		open(2);
		assertPlaying(2);
		KenBurnsView image = player.findViewById(R.id.image);
		// Samples pixel (5, 5) of the background for song 2; each channel may differ by 8 from the
		// expected value, which leaves room for decoding and scaling.
		int pixel = ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(5, 5);
		assertEquals(0xAD, Color.red(pixel), 8);
		assertEquals(0x14, Color.green(pixel), 8);
		assertEquals(0x57, Color.blue(pixel), 8);
	}

	@Test
	public void playButtonTogglesPlayback() {
		open(0);
		click(R.id.playBtn);
		assertFalse(player.mediaPlayer.isPlaying());
		assertEquals(R.drawable.play_btn, imageOf(R.id.playBtn));
		click(R.id.playBtn);
		assertPlaying(0);
	}

	@Test
	public void nextAndPreviousChangeSong() {
		open(2);
		click(R.id.nextBtn);
		assertPlaying(3);
		click(R.id.prevBtn);
		// Two previous taps from position 3 land on 1.
		click(R.id.prevBtn);
		assertPlaying(1);
	}

	@Test
	public void nextAndPreviousDisabledAtTheEnds() {
		open(0);
		View prev = player.findViewById(R.id.prevBtn);
		assertFalse(prev.isClickable());
		// The end buttons are shown at half alpha and stop being clickable.
		assertEquals(0.5f, prev.getAlpha(), 0f);
		assertTrue(player.findViewById(R.id.nextBtn).isClickable());
		// Opening again builds a fresh activity at the last position 5 and replaces player and
		// controller.
		open(5);
		View next = player.findViewById(R.id.nextBtn);
		assertFalse(next.isClickable());
		assertEquals(0.5f, next.getAlpha(), 0f);
		assertTrue(player.findViewById(R.id.prevBtn).isClickable());
	}

	@Test
	public void finishedSongAdvances() {
		open(2);
		// 2500 ms passes the 2000 ms song, so completion moves from 2 to 3.
		idle(2500);
		assertPlaying(3);
	}

	@Test
	public void lastSongWrapsAroundOnCompletion() {
		open(5);
		idle(2500);
		// After the last song, completion wraps to 0, and since 0 is the first song the previous
		// button is disabled again.
		assertPlaying(0);
		assertFalse(player.findViewById(R.id.prevBtn).isClickable());
	}

	@Test
	public void lyricsButtonCyclesLyricViews() {
		open(0);
		View lyrics = player.findViewById(R.id.lyrics_text);
		View alt = player.findViewById(R.id.alt_lyrics_text);
		// Each row holds the expected main-lyrics visibility, alt-lyrics visibility and button
		// image after one more tap; three taps go through them all and end with both views hidden.
		int[][] states = { { View.VISIBLE, View.GONE, R.drawable.lyrics_kor },
				{ View.GONE, View.VISIBLE, R.drawable.lyrics_off }, { View.GONE, View.GONE, R.drawable.lyrics } };
		for (int[] state : states) {
			click(R.id.setLirik);
			assertEquals(state[0], lyrics.getVisibility());
			assertEquals(state[1], alt.getVisibility());
			assertEquals(state[2], imageOf(R.id.setLirik));
		}
	}

	/**
	 * Opens the time picker, sets hours and minutes, confirms with the positive button, and
	 * returns the dialog so the caller can check that it closed.
	 */
	TimePickerDialog pickSleepTime(int hour, int minute) {
		click(R.id.sleepTimerBtn);
		TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateTime(hour, minute);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(10);
		return dialog;
	}

	@Test
	public void sleepTimerCountsDownThenStopsAndCloses() {
		open(0);
		// 0 hours and 1 minute starts a one-minute timer.
		assertFalse(pickSleepTime(0, 1).isShowing());
		TextView countdown = player.findViewById(R.id.alarmtimetext);
		assertEquals(View.VISIBLE, countdown.getVisibility());
		assertEquals(R.drawable.ring_info_alarmy, imageOf(R.id.sleepTimerBtn));
		// Halfway through, the countdown text shows under a minute left.
		idle(30_000);
		assertTrue(countdown.getText().toString().startsWith("00:00:"));
		// 61 s in total passes the minute: the player is released to null and the activity
		// finishes.
		idle(31_000);
		assertNull(player.mediaPlayer);
		assertTrue(player.isFinishing());
	}

	@Test
	public void sleepTimerAtZeroIsOffAndButtonCancelsRunningTimer() {
		open(0);
		// A zero time leaves the timer off: no countdown and timerRunning false.
		pickSleepTime(0, 0);
		assertEquals(View.GONE, player.findViewById(R.id.alarmtimetext).getVisibility());
		assertFalse(player.timerRunning);

		pickSleepTime(0, 1);
		// Tapping the button while a timer runs cancels it, so 61 s later the activity is still
		// open.
		click(R.id.sleepTimerBtn);
		assertEquals(View.GONE, player.findViewById(R.id.alarmtimetext).getVisibility());
		assertEquals(R.drawable.ring_info_alarmn, imageOf(R.id.sleepTimerBtn));
		idle(61_000);
		assertFalse(player.isFinishing());
	}

	@Test
	public void sleepTimerSetAgainReplacesTheRunningOne() {
		open(0);
		click(R.id.sleepTimerBtn);
		// The first dialog is kept while a second one sets one minute; confirming the first with
		// two minutes afterwards must replace that timer, so nothing finishes at 61 s but it does
		// by 121 s.
		TimePickerDialog first = (TimePickerDialog) ShadowDialog.getLatestDialog();
		pickSleepTime(0, 1);
		first.updateTime(0, 2);
		first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(61_000);
		assertFalse(player.isFinishing());
		idle(60_000);
		assertTrue(player.isFinishing());
	}

	@Test
	public void downloadSavesSongWithProgressDialog() throws Exception {
		// A local song host serves a.ogg, so the saved file can be compared with it byte count for
		// byte count.
		SongHostServer.start("src/main/res/raw/a.ogg");
		open(3);
		click(R.id.setringBtn);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ProgressDialog);
		// The file is named after the title at position 3 and saved in external storage.
		File saved = new File(Environment.getExternalStorageDirectory(), "Kebacut Baper.mp3");
		// The progress dialog closes when the download ends, by which time its progress must read
		// 100.
		MoreAppsTest.await(() -> !dialog.isShowing());
		assertEquals(100, ((ProgressDialog) dialog).getProgress());
		assertEquals(new File("src/main/res/raw/a.ogg").length(), saved.length());
	}

	@Test
	public void setWallpaperOpensChooserForOurService() {
		open(2);
		click(R.id.setwallBtn);
		// Position 2 picks bg3.jpg; the static field is put back at the end so later tests see
		// bg1.jpg.
		assertEquals("bg3.jpg", LaguDJRemixWallpaper.backgroundFile);
		Intent intent = shadowOf(player).getNextStartedActivity();
		assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
		assertEquals(new ComponentName(player, MusikDjLiveWallpaperService.class),
				intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
		LaguDJRemixWallpaper.backgroundFile = "bg1.jpg";
	}

	@Test
	public void setWallpaperWhileServiceRunsShowsToast() {
		open(1);
		// Set after open; with the service already running, the button must show a toast instead
		// of the chooser, and the 1700 ms idle lets delayed work run first.
		MusikDjLiveWallpaperService.isRunning = true;
		click(R.id.setwallBtn);
		idle(1700);
		assertNull(shadowOf(player).getNextStartedActivity());
		assertEquals("Live wallpaper set", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void developerButtonOpensDevId() {
		// dev_id is set through remote config before the activity opens.
		TrackListTest.config("dev_id", "https://example.org/developer/telvoza");
		open(0);
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/developer/telvoza"));
		// A browser activity is registered for the view intent so the package manager can resolve
		// it; the click must then start an intent with the same data.
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "org.example.browser";
		browser.activityInfo.name = "Browser";
		shadowOf(player.getPackageManager()).addResolveInfoForIntent(view, browser);
		click(R.id.ring_info_more1);
		assertEquals(view.getDataString(), shadowOf(player).getNextStartedActivity().getDataString());
	}

	@Test
	public void incomingCallPausesPlayback() {
		open(0);
		assertTrue(player.mediaPlayer.isPlaying());
		TelephonyManager phone = (TelephonyManager) player.getSystemService(Context.TELEPHONY_SERVICE);
		// Robolectric tells registered phone-state listeners that the phone is ringing, which must
		// pause playback and show the play image.
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
		idle(10);
		assertFalse(player.mediaPlayer.isPlaying());
		assertEquals(R.drawable.play_btn, imageOf(R.id.playBtn));
	}

	@Test
	public void closingReleasesAPausedPlayerAndStopsListeningForCalls() {
		open(0);
		click(R.id.playBtn);
		// A reference kept before teardown, so the player's state can be read after the activity
		// is gone.
		MediaPlayer paused = player.mediaPlayer;
		TelephonyManager phone = (TelephonyManager) player.getSystemService(Context.TELEPHONY_SERVICE);
		// Full teardown of a paused player: it must reach END, and no phone-state event flags may
		// remain registered.
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(paused).getState());
		assertEquals(0, shadowOf(phone).getEventFlags());
	}
}
