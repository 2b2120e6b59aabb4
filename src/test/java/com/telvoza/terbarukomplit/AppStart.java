package com.telvoza.terbarukomplit;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import appserver.AppListServer;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import mediastore.AudioFolderProvider;
import songhost.SongHostServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: does the host's part for the entry point named by -Dstart (StreamingMain by default),
 * lets the main looper run a few seconds, prints what is shown and writes target/start-ENTRY.png.
 * Run as `mvn test -Dtest=AppStart -Dstart=ENTRY` (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	public void start() throws Exception {
		String entry = System.getProperty("start", "StreamingMain");
		Application app = RuntimeEnvironment.getApplication();
		// The host's media: every data source is a 3-minute track; the app-list server on this machine.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(185000, 0));
		FirebaseRemoteConfig.setLocalValue("json_url", AppListServer.start(0, "stubs/appserver/apps.tsv"));
		// The song hosts: the catalog's https addresses answer with a bundled audio file.
		SongHostServer.start("src/main/res/raw/a.ogg");
		// The device's music for the drum game's song list: two songs in a folder the media store lists.
		File music = new File(app.getExternalFilesDir(null), "Music");
		music.mkdirs();
		for (String name : new String[] { "bass_drum_0.ogg", "snare_0.ogg" }) {
			try (InputStream in = app.getAssets().open("sounds/" + name)) {
				Files.copy(in, new File(music, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		AudioFolderProvider.folder = music;
		Robolectric.setupContentProvider(AudioFolderProvider.class, "media");
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);

		View shown;
		if (entry.equals("MusikDjLiveWallpaperService")) {
			MusikDjLiveWallpaperService service = Robolectric.setupService(MusikDjLiveWallpaperService.class);
			// The system's preview runs first; setting the wallpaper starts the home screen's engine.
			WallpaperService.Engine preview = service.onCreateEngine();
			preview.onSurfaceChanged(null, 0, 800, 480);
			preview.onVisibilityChanged(true);
			run(1000);
			WallpaperService.Engine engine = service.onCreateEngine();
			engine.onSurfaceChanged(null, 0, 800, 480);
			engine.onVisibilityChanged(true);
			preview.onVisibilityChanged(false);
			preview.onDestroy();
			run(3000);
			System.out.println("wallpaper running: " + MusikDjLiveWallpaperService.isRunning
					+ ", background: " + LaguDJRemixWallpaper.backgroundFile);
			engine.onVisibilityChanged(false);
			engine.onDestroy();
			service.onDestroy();
			System.out.println("after destroy, running: " + MusikDjLiveWallpaperService.isRunning);
			return;
		} else if (entry.equals("MusikDjWidget")) {
			int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(MusikDjWidget.class, R.layout.widget);
			shown = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
			shown.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
			shown.layout(0, 0, 480, 120);
		} else {
			Intent intent = new Intent(app, Class.forName("com.telvoza.terbarukomplit." + entry));
			intent.putExtra("position", Integer.getInteger("position", 0));
			if (entry.equals("MusikLaguDj")) {
				// Reached from the track list's more button, which also fetched the remote config.
				Activity list = Robolectric.setupActivity(StreamingMain.class);
				list.findViewById(R.id.more_btn).performClick();
				intent = shadowOf(list).getNextStartedActivity();
			}
			Activity activity = Robolectric.buildActivity(Class.forName("com.telvoza.terbarukomplit." + entry)
					.asSubclass(Activity.class), intent).setup().get();
			run(3000);
			shown = activity.getWindow().getDecorView();
			if (activity instanceof MainKendangKoplo) {
				printGame((MainKendangKoplo) activity);
			}
		}
		print(shown, "");
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, shown.getWidth()), Math.max(1, shown.getHeight()),
				Bitmap.Config.ARGB_8888);
		shown.draw(new Canvas(bitmap));
		File out = new File("target/start-" + entry + ".png");
		try (FileOutputStream stream = new FileOutputStream(out)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		System.out.println("screenshot: " + out.getAbsolutePath());
	}

	/** Runs the main looper in 16 ms frames, giving background threads time between them. */
	static void run(long millis) throws InterruptedException {
		for (long t = 0; t < millis; t += 16) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			Thread.sleep(2);
		}
	}

	static void print(View view, String indent) {
		String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
				? view.getResources().getResourceEntryName(view.getId()) : "";
		String visibility = view.getVisibility() == View.VISIBLE ? "visible"
				: view.getVisibility() == View.INVISIBLE ? "invisible" : "gone";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		String items = view instanceof AdapterView ? " items=" + ((AdapterView<?>) view).getCount() : "";
		System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
				+ " " + visibility + (view.isEnabled() && view.getAlpha() == 1f ? "" : " dimmed") + text + items);
		if (view instanceof ViewGroup && view.getVisibility() != View.GONE) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}

	/** The game draws nothing here, so the screen shown and the pads' positions are printed. */
	static void printGame(MainKendangKoplo activity) throws Exception {
		Field listener = activity.getClass().getSuperclass().getDeclaredField("listener");
		listener.setAccessible(true);
		Field screen = b.b.a.g_2.class.getDeclaredField("screen");
		screen.setAccessible(true);
		Object shownScreen = screen.get(listener.get(activity));
		System.out.println("screen: " + shownScreen.getClass().getSimpleName());
		if (shownScreen instanceof GameScreen) {
			for (com.telvoza.terbarukomplit.songs.SoundButton pad : ((GameScreen) shownScreen).pads) {
				System.out.println("pad " + pad.getName() + " at " + pad.getPosX() + "," + pad.getPosY()
						+ (pad.B() ? "" : " (hidden)"));
			}
		}
	}
}
