/*
 * Checks the more-apps screen against a local app-list server started from a TSV stub on a free
 * port, whose returned URL is set as the json_url remote config value. openFromTrackList goes the
 * way a user does: start the track list, press its more button, build the more-apps activity from
 * the intent that button started, then wait until the progress view is gone. Because the server
 * answers on other threads, await alternates real sleeps with looper idling so network results and
 * the posts they make can both arrive.
 */
package com.telvoza.terbarukomplit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import appserver.AppListServer;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
	@Before
	public void media() {
		// Every media source reports a duration of 185000 ms with no preparation delay, so players
		// made by the track list screen prepare at once.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(185000, 0));
	}

	/** Waits until the check holds, letting the main looper run the posted results. */
	static void await(java.util.function.BooleanSupplier check) throws InterruptedException {
		// At most 250 rounds of 20 ms, about five seconds of real time; sleeping lets background
		// threads move on, and idling runs whatever they posted to the main looper.
		for (int i = 0; i < 250 && !check.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		// Fails the test if the check never held within the rounds.
		assertTrue(check.getAsBoolean());
	}

	/** Opens the more-apps screen from the track list's more button and waits for the search. */
	static MusikLaguDj openFromTrackList(String jsonUrl) throws InterruptedException {
		TrackListTest.config("json_url", jsonUrl);
		StreamingMain main = Robolectric.setupActivity(StreamingMain.class);
		main.findViewById(R.id.more_btn).performClick();
		// The more-apps activity is built from the exact intent the track list started, so it sees
		// the same extras.
		Intent intent = shadowOf(main).getNextStartedActivity();
		MusikLaguDj more = Robolectric.buildActivity(MusikLaguDj.class, intent).setup().get();
		// The progress view going to GONE is taken as the end of the search, whether it found
		// anything or not.
		await(() -> more.findViewById(R.id.ring_tab2_progress).getVisibility() == View.GONE);
		return more;
	}

	@Test
	public void listsServerAppsWithIconsMinusOwnPackage() throws Exception {
		MusikLaguDj more = openFromTrackList(AppListServer.start(0, "stubs/appserver/apps.tsv"));
		ListView list = more.findViewById(R.id.wp_setting_recomend2list);
		// Four rows are expected from the stub list.
		assertEquals(4, list.getAdapter().getCount());
		// Lets the list lay out its rows; getChildAt returns nothing before layout.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		String[] names = { "Kendang Practice", "Drum Pads Lite", "Radio Dangdut", "Gamelan Notes" };
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], ((TextView) list.getChildAt(i)
					.findViewById(R.id.wp_setting_item_recomname)).getText().toString());
		}
		ImageView icon = list.getChildAt(0).findViewById(R.id.wp_setting_item_recomicon);
		// Icons arrive after the rows do, so the test waits for a drawable before sampling a pixel
		// from its bitmap.
		await(() -> icon.getDrawable() != null);
		Bitmap bitmap = ((BitmapDrawable) icon.getDrawable()).getBitmap();
		assertEquals(0xFF388E3C, bitmap.getPixel(24, 24));
	}

	@Test
	public void tappingAppOpensItsStorePage() throws Exception {
		MusikLaguDj more = openFromTrackList(AppListServer.start(0, "stubs/appserver/apps.tsv"));
		ListView list = more.findViewById(R.id.wp_setting_recomend2list);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		// The second row, position 1, must open the store page of that app's package.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent intent = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.drumpads", intent.getDataString());
	}

	@Test
	public void backReturnsToTrackList() throws Exception {
		MusikLaguDj more = openFromTrackList(AppListServer.start(0, "stubs/appserver/apps.tsv"));
		// Back does not just finish: it starts the track list with FLAG_ACTIVITY_CLEAR_TOP and
		// finishes this screen.
		more.onBackPressed();
		Intent intent = shadowOf(more).getNextStartedActivity();
		assertEquals(StreamingMain.class.getName(), intent.getComponent().getClassName());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(more.isFinishing());
	}

	@Test
	public void emptyFailedOrNonArrayAnswerLeavesListEmpty() throws Exception {
		File empty = File.createTempFile("apps", ".tsv");
		// A stub holding only a comment line, so the server's list has no apps.
		Files.write(empty.toPath(), "# no apps\n".getBytes(StandardCharsets.UTF_8));
		String emptyServer = AppListServer.start(0, empty.getPath());
		// A second server on a free loopback port that answers every path with a JSON object
		// rather than an array.
		HttpServer objectServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		objectServer.createContext("/", exchange -> {
			byte[] body = "{\"apps\":[]}".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		objectServer.start();
		// Three cases: an empty list, the same server asked for a path with "search" replaced by
		// "missing", and the object-answering server.
		String[] urls = { emptyServer, emptyServer.replace("search", "missing"),
				"http://127.0.0.1:" + objectServer.getAddress().getPort() + "/" };
		for (String url : urls) {
			MusikLaguDj more = openFromTrackList(url);
			// In each case the adapter must stay null, not merely hold zero rows; the URL is the
			// failure message.
			assertNull(url, ((ListView) more.findViewById(R.id.wp_setting_recomend2list)).getAdapter());
		}
		objectServer.stop(0);
	}
}
