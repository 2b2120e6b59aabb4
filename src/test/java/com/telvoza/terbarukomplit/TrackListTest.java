/*
 * Tests the track list activity, started fresh before each test after fixing the time zone and
 * making every media source report 247000 ms. Helpers idle the main looper before reading rows,
 * because the list's children exist only after layout. config is static and is reused by the other
 * test classes: it stores remote config values locally, then runs the activity's static setup and
 * fetch so those values take effect before an activity reads them.
 */
package com.telvoza.terbarukomplit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class TrackListTest {
	StreamingMain main;
	ListView list;

	@Before
	public void start() {
		// A half-hour zone: durations must not shift with the device's zone.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		// 247000 ms is 4 minutes 7 seconds, shown on every row as 04:07.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(247000, 0));
		main = Robolectric.setupActivity(StreamingMain.class);
		list = main.findViewById(R.id.gridView);
		idle();
	}

	@After
	public void restoreZone() {
		// null puts the JVM back on its startup default zone, so later test classes are not left
		// on the half-hour zone.
		TimeZone.setDefault(null);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/** Sets remote config values the way a run does and lets the program fetch and apply them. */
	static void config(String... keyValues) {
		// Arguments are alternating key and value; an odd count throws at keyValues[i + 1].
		for (int i = 0; i < keyValues.length; i += 2) {
			FirebaseRemoteConfig.setLocalValue(keyValues[i], keyValues[i + 1]);
		}
		StreamingMain.setupRemoteConfig();
		StreamingMain.fetchRemoteConfig();
		idle();
	}

	/**
	 * getChildAt counts laid-out children, which match list positions only while the list is not
	 * scrolled.
	 */
	View row(int i) {
		idle();
		return list.getChildAt(i);
	}

	/**
	 * Returns null if the click started no activity.
	 */
	Intent clickFor(int id) {
		main.findViewById(id).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void showsBundledTracksWithFooter() {
		// Four bundled tracks plus one footer row.
		assertEquals(4 + 1, list.getCount());
		String[] titles = { "Bukan Tak Mampu", "Sayang sc", "Sayang", "Kebacut Baper" };
		for (int i = 0; i < 4; i++) {
			assertEquals(titles[i], ((TextView) row(i).findViewById(R.id.list_name)).getText().toString());
			assertEquals("04:07", ((TextView) row(i).findViewById(R.id.list_time)).getText().toString());
		}
		ViewGroup dev = row(4).findViewById(R.id.list_item_last);
		ViewGroup policy = row(4).findViewById(R.id.list_item_last1);
		assertEquals("More from the developer", ((TextView) dev.getChildAt(0)).getText().toString());
		assertEquals("Privacy policy", ((TextView) policy.getChildAt(0)).getText().toString());
	}

	@Test
	public void applicationClassIsAttached() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationClass);
	}

	@Test
	public void playIconPlaysOneTrackLoopedAndStopsOnSecondTap() {
		row(0).findViewById(R.id.myring_list_play).performClick();
		assertTrue(main.player.isPlaying());
		assertTrue(main.player.isLooping());
		ImageView anim0 = row(0).findViewById(R.id.myring_list_setting);
		assertEquals(View.VISIBLE, anim0.getVisibility());
		assertTrue(anim0.getDrawable() instanceof AnimationDrawable);

		// Playing a second row moves the selection and hides the first row's animation, leaving
		// one track playing.
		row(1).findViewById(R.id.myring_list_play).performClick();
		assertTrue(main.player.isPlaying());
		assertFalse(main.tracks.get(0).isSelected());
		assertTrue(main.tracks.get(1).isSelected());
		assertEquals(View.INVISIBLE, row(0).findViewById(R.id.myring_list_setting).getVisibility());

		// A second tap on the playing row stops it and clears the player to null.
		row(1).findViewById(R.id.myring_list_play).performClick();
		assertNull(main.player);
		assertFalse(main.tracks.get(1).isSelected());
		assertEquals(View.INVISIBLE, row(1).findViewById(R.id.myring_list_setting).getVisibility());
	}

	@Test
	public void tappingRowStopsTrackAndOpensPlayer() {
		row(2).findViewById(R.id.myring_list_play).performClick();
		// Tapping a row stops any preview before opening the player at that position.
		list.performItemClick(row(2), 2, 0);
		assertNull(main.player);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(LaguDJRemixWallpaper.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, intent.getIntExtra("position", -1));
		// After the player opens, the play icon still starts a fresh preview.
		row(2).findViewById(R.id.myring_list_play).performClick();
		assertTrue(main.player.isPlaying());
	}

	@Test
	public void shareRateAndMoreButtons() {
		Intent share = clickFor(R.id.share_btn);
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
		// endsWith is used because the share text may carry words before the store link.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
				.endsWith("play.google.com/store/apps/details?id=com.telvoza.terbarukomplit"));

		Intent rate = clickFor(R.id.rating_btn);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.telvoza.terbarukomplit",
				rate.getDataString());

		Intent more = clickFor(R.id.more_btn);
		assertEquals(MusikLaguDj.class.getName(), more.getComponent().getClassName());
		// The more button finishes the track list as well as starting the more-apps screen.
		assertTrue(main.isFinishing());
	}

	@Test
	public void developerRowOpensRemoteDevId() {
		config("dev_id", "https://example.org/developer/telvoza");
		row(4).findViewById(R.id.list_item_last).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.org/developer/telvoza", intent.getDataString());
	}

	@Test
	public void policyRowShowsPrivacyPageAndOkFreesWebView() {
		row(4).findViewById(R.id.list_item_last1).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		WebView web = dialog.findViewById(R.id.webview);
		assertEquals("file:///android_asset/privacy.html", shadowOf(web).getLastLoadedUrl());

		((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Confirming closes the dialog, clears policyDialog and destroys its WebView.
		idle();
		assertFalse(dialog.isShowing());
		assertNull(main.policyDialog);
		assertTrue(shadowOf(web).wasDestroyCalled());
	}

	StreamingMain startWith(String lastChoice) {
		// Values are stored before the new activity is set up so it reads them at start; last_url
		// points at the packaged privacy page.
		config("last_choice", lastChoice, "last_url", "file:///android_asset/privacy.html");
		return Robolectric.setupActivity(StreamingMain.class);
	}

	@Test
	public void lastChoiceShowLoadsLastUrl() {
		StreamingMain shown = startWith("show");
		assertEquals(View.VISIBLE, shown.findViewById(R.id.redirect).getVisibility());
		assertEquals("file:///android_asset/privacy.html",
				shadowOf((WebView) shown.findViewById(R.id.webView)).getLastLoadedUrl());
	}

	@Test
	public void lastChoiceNoneHidesAndOtherLeavesPanel() {
		// "none" hides the panel, while any other value such as "later" keeps it visible but loads
		// nothing.
		assertEquals(View.GONE, startWith("none").findViewById(R.id.redirect).getVisibility());
		StreamingMain other = startWith("later");
		assertEquals(View.VISIBLE, other.findViewById(R.id.redirect).getVisibility());
		assertNull(shadowOf((WebView) other.findViewById(R.id.webView)).getLastLoadedUrl());
	}
}
