/*
 * Full-screen player for a fixed SongCatalog: onCreate reads the start index from the intent extra
 * position, wires the views, shows the track's asset image in a KenBurnsView and streams its URL
 * through a new MediaPlayer. Next, previous, the completion listeners and advanceTrack move
 * position, rebuild the player through preparePlayer and refresh the title, background and button
 * states. position must stay within 0..songCount-1 because it indexes the catalog arrays. The same
 * screen cycles lyrics views, runs a sleep timer set from a time picker, downloads the current
 * song with a progress dialog, chooses the live wallpaper background and reads remote config
 * values.
 */
package com.telvoza.terbarukomplit;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.telvoza.terbarukomplit.catalog.BitmapHolder;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import thirdparty.ads.sdk.AdsInitializer;
import com.google.android.gms.tasks.Task;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class LaguDJRemixWallpaper
		extends Activity
		implements View.OnClickListener
{
	/**
	 * Shared static instance set by initRemoteConfig; fetchRemoteConfig and the dev_id lookup in
	 * onClick both need it to be set first.
	 */
	public static FirebaseRemoteConfig remoteConfig;
	/**
	 * Static and shared; the set-wallpaper button stores the current track's image name here
	 * before it refreshes or opens the wallpaper picker.
	 */
	public static String backgroundFile = "bg1.jpg";
	private Typeface typeface;
	/**
	 * True while a sleep timer is running; the timer button cancels the timer when this is set and
	 * opens the picker otherwise.
	 */
	boolean timerRunning;
	TimePickerDialog timePickerDialog;
	long sleepTimeMillis;
	DateFormat timeFormat;
	BitmapHolder bitmapHolder;
	private ProgressDialog progressDialog;
	/**
	 * Index into the catalog arrays for the current track; every helper that loads a title, URL or
	 * image reads it.
	 */
	int position;
	int timerHour;
	int timerMinute;
	public CountDownTimer sleepTimer;
	ImageView sleepTimerButton;
	ImageView nextButton;
	ImageView prevButton;
	ImageView playButton;
	ImageView wallpaperButton;
	ImageView ringtoneButton;
	ImageView lyricsButton;
	MediaPlayer mediaPlayer;
	TextView titleText;
	TextView lyricsText;
	TextView alarmTimeText;
	TextView altLyricsText;
	Context appContext;
	KenBurnsView kenBurnsView;
	ProgressBar loadingBar;
	LinearLayout mainLayout;
	LinearLayout alarmLayout;
	/**
	 * When true, advanceTrack swaps only the player and leaves the views alone.
	 */
	boolean inBackground = false;
	/**
	 * Taken from songUrls.length during onCreate setup; the range checks and button states compare
	 * position against it.
	 */
	private int songCount = 0;
	SongCatalog playlist = new SongCatalog();
	int counter = 0;
	/**
	 * Receives message 0 with a 1.6 second delay when the wallpaper service is already running.
	 */
	Handler handler = new WallpaperToastHandler(this);
	private CallStateListener callStateListener;

	/**
	 * Steps forward without wrapping, unlike advanceTrack. Button states are refreshed first;
	 * title, background and a new player are set only while position is within 0..songCount-1.
	 * With 5 songs, going from 3 to 4 loads track 4 and greys the next button.
	 */
	private void playNext()
	{
		this.position++;
		updateNextButton();
		updatePrevButton();
		if ((this.position >= 0) && (this.position < this.songCount))
		{
			this.titleText.setText(this.playlist.songTitles[this.position]);
			loadBackground();
			preparePlayer();
			this.mediaPlayer.setOnCompletionListener(new WallpaperCompletionListener(this));
		}
	}

	/**
	 * Mirrors playNext going back one, but the new player gets a WallpaperRestartListener; going
	 * from 1 to 0 greys the previous button.
	 */
	private void playPrevious()
	{
		this.position--;
		updateNextButton();
		updatePrevButton();
		if ((this.position >= 0) && (this.position < this.songCount))
		{
			this.titleText.setText(this.playlist.songTitles[this.position]);
			loadBackground();
			preparePlayer();
			this.mediaPlayer.setOnCompletionListener(new WallpaperRestartListener(this));
		}
	}

	/**
	 * Puts a new player for songUrls[position] into mediaPlayer and prepares it asynchronously, so
	 * this returns before the stream is ready. A failing setDataSource only shows a toast or
	 * prints a stack trace, and prepareAsync is still attempted.
	 */
	private void preparePlayer()
	{
		this.mediaPlayer = new MediaPlayer();
		this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		try
		{
			this.mediaPlayer.setDataSource(this.playlist.songUrls[this.position]);
		}
		catch (IllegalArgumentException e)
		{
			Toast.makeText(this.appContext, "Loading..", Toast.LENGTH_LONG).show();
		}
		catch (SecurityException | IllegalStateException e)
		{
			Toast.makeText(this.appContext, "You might not set the URI correctly!", Toast.LENGTH_LONG).show();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		try
		{
			this.mediaPlayer.prepareAsync();
		}
		catch (IllegalStateException e)
		{
			Toast.makeText(this.appContext, "You might not set the URI correctly!", Toast.LENGTH_LONG).show();
		}
		this.mediaPlayer.setOnPreparedListener(new WallpaperPreparedListener(this));
	}

	/**
	 * Stops and frees the player and nulls the field; with no player it does nothing, so calling
	 * it twice in a row is fine.
	 */
	private void releaseMedia()
	{
		if (this.mediaPlayer != null)
		{
			this.mediaPlayer.stop();
			this.mediaPlayer.release();
			this.mediaPlayer = null;
		}
	}

	/**
	 * Greys out and disables next only at the last index, e.g. position 4 when songCount is 5.
	 */
	private void updateNextButton()
	{
		if (this.position == this.songCount - 1)
		{
			this.nextButton.setAlpha(0.5F);
			this.nextButton.setClickable(false);
		}
		else
		{
			this.nextButton.setAlpha(1.0F);
			this.nextButton.setClickable(true);
		}
	}

	/**
	 * Greys out and disables previous only at index 0.
	 */
	private void updatePrevButton()
	{
		if (this.position == 0)
		{
			this.prevButton.setAlpha(0.5F);
			this.prevButton.setClickable(false);
		}
		else
		{
			this.prevButton.setAlpha(1.0F);
			this.prevButton.setClickable(true);
		}
	}

	/**
	 * Wraps to the start after the last track: with 5 songs, position 4 becomes (4 + 1) % 5 = 0,
	 * so songCount must be non-zero. The player is rebuilt even in the background; the views
	 * change only when inBackground is false.
	 */
	public void advanceTrack()
	{
		this.position = (this.position + 1) % this.songCount;
		preparePlayer();
		if (!this.inBackground)
		{
			this.titleText.setText(this.playlist.songTitles[this.position]);
			loadBackground();
			updateNextButton();
			updatePrevButton();
		}
	}

	/**
	 * Below Jelly Bean this opens the generic live wallpaper chooser; from Jelly Bean on it asks
	 * to switch straight to the given service component. If the activity can't be started, the
	 * exception is dropped and nothing happens.
	 */
	public void openLiveWallpaperPicker(Activity activity, String packageName, String className)
	{
		ComponentName component = new ComponentName(packageName, className);
		Intent intent;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			intent = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
		}
		else
		{
			intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", component);
		}
		try
		{
			activity.startActivity(intent);
		}
		catch (Exception e) {}
	}

	/**
	 * fetch(0) asks for values with a zero cache expiry; the outcome goes to the complete or
	 * failure listener. initRemoteConfig must have run first.
	 */
	public void fetchRemoteConfig() {
        Task<Void> fetchTask = remoteConfig.fetch(0L);
        fetchTask.addOnCompleteListener(new RemoteConfigCompleteListener(this));
        fetchTask.addOnFailureListener(new RemoteConfigFailureListener(this));
    }

	/**
	 * Looks up the KenBurnsView again on each call and shows backgroundImages[position] from
	 * assets. If the asset can't be opened, it returns before the transition listener is set.
	 */
	public void loadBackground() {
        this.kenBurnsView = (KenBurnsView)findViewById(R.id.image);
        AssetManager assets = getAssets();
        try {
            Drawable drawable = Drawable.createFromStream(assets.open(this.playlist.backgroundImages[this.position]), null);
            this.kenBurnsView.setImageDrawable(drawable);
        } catch (IOException e) {
            return;
        }

        this.kenBurnsView.setTransitionListener(new BackgroundTransitionListener(this));
    }

	/**
	 * Must run before fetchRemoteConfig or any getString call; default values come from
	 * R.xml.defaults.
	 */
	public void initRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.setDeveloperModeEnabled(false);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        remoteConfig.setConfigSettings(settings);
        remoteConfig.setDefaults(R.xml.defaults);
    }

	@Override
	public void onBackPressed()
	{
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// The old player is released before stepping, so each track starts on a fresh player.
			case R.id.prevBtn:
				releaseMedia();
				playPrevious();
				return;
			case R.id.playBtn:
				// Pause and start also call kenBurnsView.a() and c() respectively and swap the
				// play icon; mediaPlayer must be non-null here.
				if (this.mediaPlayer.isPlaying()) {
					this.mediaPlayer.pause();
					this.kenBurnsView.a();
					this.playButton.setImageResource(R.drawable.play_btn);
					return;
				}
				this.mediaPlayer.start();
				this.kenBurnsView.c();
				this.playButton.setImageResource(R.drawable.pause_btn);
				return;
			// Cycles through three states: main lyrics shown, then the alternate shown, then both
			// hidden, then main shown again, changing the icon each time. Any other visibility mix
			// falls through to break and changes nothing.
			case R.id.setLirik:
				if (this.lyricsText.getVisibility() == View.VISIBLE) {
					this.lyricsText.setVisibility(View.GONE);
					this.altLyricsText.setVisibility(View.VISIBLE);
					this.lyricsButton.setImageResource(R.drawable.lyrics_off);
					return;
				}
				if (this.altLyricsText.getVisibility() == View.VISIBLE) {
					this.altLyricsText.setVisibility(View.GONE);
					this.lyricsText.setVisibility(View.GONE);
					this.lyricsButton.setImageResource(R.drawable.lyrics);
					return;
				}
				if ((this.altLyricsText.getVisibility() != View.GONE) || (this.lyricsText.getVisibility() != View.GONE)) break;
				this.lyricsText.setVisibility(View.VISIBLE);
				this.lyricsButton.setImageResource(R.drawable.lyrics_kor);
				return;
			case R.id.nextBtn:
				releaseMedia();
				playNext();
				return;

			case R.id.sleepTimerBtn:

				// A second press cancels the running timer, hides its time text and resets the
				// icon. Otherwise an AlarmTimePickerDialog opens that a touch outside won't close,
				// and its AlarmTimeSetListener handles the chosen time.
				if (this.timerRunning) {
					this.timerRunning = false;
					this.sleepTimerButton.setImageResource(R.drawable.ring_info_alarmn);
					this.alarmTimeText.setVisibility(View.GONE);
					this.sleepTimer.cancel();
					this.sleepTimer = null;
				} else {
					this.timePickerDialog = new AlarmTimePickerDialog(this, this, new AlarmTimeSetListener(this), 0, 0, true);
					this.timePickerDialog.setCanceledOnTouchOutside(false);
					this.timePickerDialog.setTitle(getString(R.string.sleeptimer_title));
					this.timePickerDialog.show();
				}
				return;
			case R.id.setringBtn:
				// Downloads the current song's URL in the background; DownloadSongTask saves it
				// under the song's title with .mp3 in external storage.
				new DownloadSongTask().execute(new String[]{this.playlist.songUrls[this.position]});
				return;

			case R.id.setwallBtn:
				// The image name is stored first so it is already in place for both branches.
				backgroundFile = this.playlist.backgroundImages[this.position];
				// If the service is already running, only the delayed handler message is sent
				// instead of opening the picker.
				if (MusikDjLiveWallpaperService.isRunning) {
					this.handler.sendEmptyMessageDelayed(0, 1600L);
				} else {
					openLiveWallpaperPicker(this, getPackageName(), getPackageName() + ".MusikDjLiveWallpaperService");
				}
				return;

			case R.id.ring_info_more1:
				// The dev_id value is opened as a VIEW intent only if some activity can handle it,
				// so a value no app can open does nothing.
				String developerUrl = remoteConfig.getString("dev_id");
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(developerUrl));
				if (intent.resolveActivity(getPackageManager()) != null) {
					startActivity(intent);
				}
				return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.music_lyrics);
		initRemoteConfig();
		fetchRemoteConfig();
		this.appContext = getApplicationContext();
		// getExtras() must be non-null and carry position, which picks the starting track.
		this.position = getIntent().getExtras().getInt("position");
		try
		{
			AdsInitializer.initialize(this);
			new StringBuilder().append("file:///android_asset/");
			this.bitmapHolder.getBitmap();
		}
		catch (Exception e)
		{
			// The screen is set up when the block above throws
			this.kenBurnsView = ((KenBurnsView)findViewById(R.id.image));
			AssetManager assets = getAssets();
			try
			{
				Drawable drawable = Drawable.createFromStream(assets.open(this.playlist.backgroundImages[this.position]), null);
				this.kenBurnsView.setImageDrawable(drawable);
			}
			catch (IOException ioException)
			{
				return;
			}
			this.kenBurnsView.setTransitionListener(new FirstBackgroundTransitionListener(this));
			// songCount has to be set before the button updates and before any advanceTrack call.
			this.songCount = this.playlist.songUrls.length;
			this.playButton = ((ImageView)findViewById(R.id.playBtn));
			this.nextButton = ((ImageView)findViewById(R.id.nextBtn));
			this.prevButton = ((ImageView)findViewById(R.id.prevBtn));
			this.sleepTimerButton = ((ImageView)findViewById(R.id.sleepTimerBtn));
			this.wallpaperButton = ((ImageView)findViewById(R.id.setwallBtn));
			this.ringtoneButton = ((ImageView)findViewById(R.id.setringBtn));
			this.lyricsButton = ((ImageView)findViewById(R.id.setLirik));
			this.alarmLayout = ((LinearLayout)findViewById(R.id.alarm_ring));
			// Formatting in GMT means a millisecond count prints with no zone offset, e.g. 90000
			// gives 00:01:30.
			this.timeFormat = new SimpleDateFormat("HH:mm:ss");
			this.timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
			this.titleText = ((TextView)findViewById(R.id.titleSong));
			this.titleText.setText(this.playlist.songTitles[this.position]);
			this.typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "calibri.ttf");
			this.titleText.setTypeface(this.typeface);
			preparePlayer();
			// The first player gets a PlaybackCompletionListener, not the listeners that next and
			// previous install.
			this.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
			this.playButton.setOnClickListener(this);
			this.nextButton.setOnClickListener(this);
			this.prevButton.setOnClickListener(this);
			this.ringtoneButton.setOnClickListener(this);
			this.wallpaperButton.setOnClickListener(this);
			this.sleepTimerButton.setOnClickListener(this);
			this.lyricsButton.setOnClickListener(this);
			this.lyricsText = ((TextView)findViewById(R.id.lyrics_text));
			this.altLyricsText = ((TextView)findViewById(R.id.alt_lyrics_text));
			findViewById(R.id.ring_info_more1).setOnClickListener(this);
			this.alarmTimeText = ((TextView)findViewById(R.id.alarmtimetext));
			this.loadingBar = ((ProgressBar)findViewById(R.id.loading));
			this.mainLayout = ((LinearLayout)findViewById(R.id.mainUI));
			// The main UI is shown and the loading bar hidden only after every view is wired.
			this.mainLayout.setVisibility(View.VISIBLE);
			this.loadingBar.setVisibility(View.GONE);
			// The call state listener is kept in a field so onDestroy can unregister it with
			// LISTEN_NONE.
			this.callStateListener = new CallStateListener(this);
			((TelephonyManager)getSystemService("phone")).listen(this.callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
			updateNextButton();
			updatePrevButton();
			return;
		}
		throw null;
	}

	/**
	 * Only id 0 is built: a horizontal 0 to 100 progress dialog that DownloadSongTask opens with
	 * showDialog(0) and closes with dismissDialog(0). It is kept in a field so onProgressUpdate
	 * can set its progress.
	 */
	@Override
	protected Dialog onCreateDialog(int id)
	{
		if (id != 0) {
			return null;
		}
		this.progressDialog = new ProgressDialog(this);
		this.progressDialog.setMessage("Downloading file. Please wait...");
		this.progressDialog.setIndeterminate(false);
		this.progressDialog.setMax(100);
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		this.progressDialog.setCancelable(true);
		this.progressDialog.show();
		return this.progressDialog;
	}

	@Override
	protected void onDestroy()
	{
		// The call listener and sleep timer are stopped before the player is released, so neither
		// calls back into a destroyed activity.
		if (this.callStateListener != null)
		{
			((TelephonyManager)getSystemService("phone")).listen(this.callStateListener, PhoneStateListener.LISTEN_NONE);
		}
		if (this.sleepTimer != null)
		{
			this.sleepTimer.cancel();
		}
		// A paused or still preparing player is released too; stop() is only valid once prepared.
		if (this.mediaPlayer != null)
		{
			if (this.mediaPlayer.isPlaying())
			{
				this.mediaPlayer.stop();
			}
			this.mediaPlayer.reset();
			this.mediaPlayer.release();
			this.mediaPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		getWindow().getDecorView().setSystemUiVisibility(5638);
	}

	/**
	 * Streams urls[0] into a file in 1 KB chunks and publishes the percent done after each chunk.
	 * It returns null on success or a message after any exception, and onPostExecute shows that
	 * message.
	 */
	class DownloadSongTask
			extends AsyncTask<String, String, String>
	{
		@Override
		protected String doInBackground(String... urls)
		{
			try
			{
				URL url = new URL(urls[0]);
				URLConnection connection = url.openConnection();
				connection.connect();
				int contentLength = connection.getContentLength();
				// The data comes from a second stream opened by openStream; the first connection
				// is only used to get the length.
				BufferedInputStream input = new BufferedInputStream(url.openStream(), 8192);
				String directory = Environment.getExternalStorageDirectory() + "/";
				// The file name is the current title, read from the activity when the task runs.
				FileOutputStream output = new FileOutputStream(directory + LaguDJRemixWallpaper.this.playlist.songTitles[LaguDJRemixWallpaper.this.position] + ".mp3");
				byte[] buffer = new byte[1024];
				long total = 0L;
				while (true)
				{
					int read = input.read(buffer);
					if (read == -1) {
						break;
					}
					total += read;
					// The percent is worked out in long before the int cast, e.g. 512000 of
					// 1024000 bytes gives 100 * 512000 / 1024000 = 50.
					publishProgress(new String[] { "" + (int)(100L * total / contentLength) });
					output.write(buffer, 0, read);
				}
				output.flush();
				output.close();
				input.close();
				return null;
			}
			catch (Exception e)
			{
				Log.e("Error: ", e.getMessage());
				return "Download failed";
			}
		}

		@Override
		protected void onPostExecute(String result)
		{
			// Closes dialog 0 either way; a failed download also says so.
			LaguDJRemixWallpaper.this.dismissDialog(0);
			if (result != null)
			{
				Toast.makeText(LaguDJRemixWallpaper.this.appContext, result, Toast.LENGTH_LONG).show();
			}
		}

		@Override
		protected void onProgressUpdate(String... values)
		{
			// Progress arrives on the UI thread as a string and is parsed back into the int
			// percent.
			LaguDJRemixWallpaper.this.progressDialog.setProgress(Integer.parseInt(values[0]));
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			// showDialog(0) makes the activity build the progress dialog in onCreateDialog before
			// the download starts.
			LaguDJRemixWallpaper.this.showDialog(0);
		}
	}
}
