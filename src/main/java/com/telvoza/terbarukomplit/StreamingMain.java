/*
 * Main screen: a fullscreen list of bundled audio tracks with a footer holding developer and
 * privacy links, plus share, rating and more-apps buttons. onCreate sets up the shared Firebase
 * Remote Config and starts a fetch, measures each raw resource with a MediaPlayer to build tracks,
 * binds them through RingAdapter, and lastly lets the last_choice value show a web page or hide
 * the redirect area. remoteConfig and packageName are static and read by other classes, so
 * setupRemoteConfig has to run before any read of remoteConfig.
 */
package com.telvoza.terbarukomplit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telvoza.terbarukomplit.catalog.BitmapHolder;
import com.telvoza.terbarukomplit.catalog.Track;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class StreamingMain extends Activity implements View.OnClickListener {
	RingAdapter ringAdapter;
	Context context;
	ListView trackList;
	View footerView;
	ArrayList<BitmapHolder> ringEntries = new ArrayList<>();
	int index = 0;

	protected Dialog policyDialog = null;

	/**
	 * Null until setupRemoteConfig runs; every read of it in this class happens after onCreate has
	 * called that method.
	 */
	public static FirebaseRemoteConfig remoteConfig;
	/**
	 * Set only in onCreate; MusikLaguDj compares app entries against it, so it stays null until
	 * this activity has been created once.
	 */
	public static String packageName;

	public static void fetchRemoteConfig() {
		// A cache expiration of 0 seconds asks the service for fresh values instead of reusing a
		// cached fetch; the fetch completes asynchronously and the listeners handle the result.
		com.google.android.gms.tasks.Task<Void> fetchTask = remoteConfig.fetch(0L);
		fetchTask.addOnCompleteListener(new PlaylistConfigCompleteListener());
		fetchTask.addOnFailureListener(new PlaylistConfigFailureListener());
	}

	public static void setupRemoteConfig() {
		remoteConfig = FirebaseRemoteConfig.getInstance();
		FirebaseRemoteConfigSettings.Builder remoteConfigSettingsBuilder = new FirebaseRemoteConfigSettings.Builder();
		remoteConfigSettingsBuilder.setDeveloperModeEnabled(false);
		FirebaseRemoteConfigSettings remoteConfigSettings = remoteConfigSettingsBuilder.build();
		remoteConfig.setConfigSettings(remoteConfigSettings);
		// Defaults from R.xml.defaults supply last_choice, last_url and dev_id until fetched
		// values are activated.
		remoteConfig.setDefaults(R.xml.defaults);
	}

	private WebView webView;
	private RelativeLayout redirectLayout;
	private RelativeLayout devButton;
	private RelativeLayout policyButton;

	private void updateRedirect(String[] values) {
		String LAST_CHOICE = remoteConfig.getString("last_choice");
		int option = -1;

		// The switch on hashCode is followed by equals in each case because different strings can
		// share a hash; "show" gives 0, "none" gives 1 and anything else keeps -1.
		switch (LAST_CHOICE.hashCode()) {
		case 3387192:
			if (LAST_CHOICE.equals("none")) {
				option = 1;
			}
			break;
		case 3529469:
			if (LAST_CHOICE.equals("show")) {
				option = 0;
			}
		}

		switch (option) {
		case 0:
			// The page is loaded with JavaScript on and scaled to fit through initial scale 1,
			// overview mode and a wide viewport; the cache is cleared so earlier content is not
			// reused, and the transparent background lets the layout behind show.
			String url = remoteConfig.getString("last_url");
			redirectLayout = (RelativeLayout) findViewById(R.id.redirect);
			webView = (WebView) findViewById(R.id.webView);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setInitialScale(1);
			webView.getSettings().setLoadWithOverviewMode(true);
			webView.getSettings().setUseWideViewPort(true);
			webView.clearCache(true);
			webView.setBackgroundColor(0x00000000);
			webView.loadUrl(url);
			break;
		case 1:
			redirectLayout = (RelativeLayout) findViewById(R.id.redirect);
			redirectLayout.setVisibility(View.GONE);
			break;
		default:
			// Any other last_choice value leaves the redirect area as the layout defines it.
			System.out.println("no match");
			break;
		}
	}

	SongCatalog songCatalog = new SongCatalog();
	DateFormat timeFormat;
	MediaPlayer player;
	Track currentTrack;
	List<Track> tracks = new ArrayList<>();
	/**
	 * Indexed in parallel with ringNames and backgrounds in onCreate, so R.array.ring_names needs
	 * at least as many entries as rawIds.
	 */
	int[] rawIds = { R.raw.a, R.raw.a, R.raw.a, R.raw.a };
	String[] ringNames;
	Integer[] icons = { R.drawable.icon, R.drawable.icon, R.drawable.icon,
			R.drawable.icon, R.drawable.icon, R.drawable.icon };
	String[] backgrounds = { "bg1.jpg", "bg2.jpg", "bg3.jpg", "bg4.jpg",
			"bg1.jpg", "bg2.jpg" };

	ImageView shareButton;
	ImageView ratingButton;
	ImageView moreButton;

	/**
	 * Stored as the row's tag so a recycled row reuses its views without another findViewById.
	 */
	class RingViewHolder {
		TextView titleView;
		TextView timeView;
		ImageView listIcon;
		ImageView playIcon;
		ImageView settingIcon;
		public AnimationDrawable playAnimation;
	}

	/**
	 * Row count comes from tracks, but titles come from songCatalog.songTitles and icons from
	 * icons by the same position, so both arrays must be at least as long as tracks.
	 */
	class RingAdapter extends BaseAdapter {
		final StreamingMain streamingMain = StreamingMain.this;

		public RingAdapter() {
		}

		@Override
		public int getCount() {
			return tracks.size();
		}

		@Override
		public Object getItem(int index) {
			return null;
		}

		@Override
		public long getItemId(int id) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			RingViewHolder ringHolder;
			View localConvertView = convertView;
			if (convertView == null) {
				ringHolder = new RingViewHolder();
				localConvertView = LayoutInflater.from(StreamingMain.this)
						.inflate(R.layout.main_ring_row, null);
				ringHolder.titleView = (TextView) localConvertView
						.findViewById(R.id.list_name);
				ringHolder.timeView = (TextView) localConvertView
						.findViewById(R.id.list_time);
				ringHolder.listIcon = (ImageView) localConvertView
						.findViewById(R.id.list_icon);
				ringHolder.playIcon = (ImageView) localConvertView
						.findViewById(R.id.myring_list_play);
				ringHolder.settingIcon = (ImageView) localConvertView
						.findViewById(R.id.myring_list_setting);
				// The setting icon's drawable in main_ring_row must be an AnimationDrawable, or
				// this cast throws.
				ringHolder.playAnimation = (AnimationDrawable) ringHolder.settingIcon
						.getDrawable();
				localConvertView.setTag(ringHolder);
			} else {
				ringHolder = (RingViewHolder) localConvertView.getTag();
			}
			// Binding a row overwrites the activity's currentTrack field with that row's track.
			currentTrack = tracks.get(position);
			ringHolder.titleView
					.setText(StreamingMain.this.songCatalog.songTitles[position]);
			ringHolder.titleView.setLinkTextColor(Color.WHITE);
			ringHolder.timeView.setText(currentTrack.getDuration());
			ringHolder.listIcon.setImageDrawable(getResources().getDrawable(
					icons[position]));
			// A selected track shows the play background and a running animated icon; others show
			// the stop background with the animation stopped and hidden.
			if (currentTrack.isSelected()) {
				ringHolder.playIcon.setBackgroundResource(R.drawable.playbutton);
				ringHolder.settingIcon.setVisibility(View.VISIBLE);
				ringHolder.playAnimation.start();
			} else {
				ringHolder.playIcon
						.setBackgroundResource(R.drawable.stopbutton);
				ringHolder.settingIcon.setVisibility(View.INVISIBLE);
				ringHolder.playAnimation.stop();
			}
			// A new listener is made on each bind because recycled row views are rebound to
			// different positions.
			ringHolder.playIcon.setOnClickListener(new PlaylistItemClickListener(
					this, position));
			return localConvertView;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must precede setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main_music);

		setupRemoteConfig();
		fetchRemoteConfig();

		this.context = getApplicationContext();
		packageName = getPackageName();
		ringNames = getResources().getStringArray(R.array.ring_names);
		footerView = LayoutInflater.from(this.context).inflate(
				R.layout.footer_row, null);

		devButton = (RelativeLayout) footerView
				.findViewById(R.id.list_item_last);

		policyButton = (RelativeLayout) footerView
				.findViewById(R.id.list_item_last1);

		// With the zone fixed at GMT, millisecond durations print as elapsed minutes and seconds:
		// 185000 ms gives "03:05"; an hour or more loses the hour part, since mm is
		// minute-of-hour.
		timeFormat = new SimpleDateFormat("mm:ss");
		timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
		// Each pass releases the previous player; MediaPlayer.create returns null when a resource
		// cannot be prepared, and that track is skipped, so tracks can be shorter than rawIds. The
		// last player stays in player until onDestroy.
		for (int i = 0; i < rawIds.length; i++) {
			if (player != null) {
				player.release();
				player = null;
			}
			player = new MediaPlayer();
			player = MediaPlayer.create(this, rawIds[i]);
			if (player != null) {
				currentTrack = new Track(ringNames[i] + ".mp3", rawIds[i],
						timeFormat.format(player.getDuration()), backgrounds[i]);
				tracks.add(currentTrack);
			}
		}
		this.trackList = ((ListView) findViewById(R.id.gridView));
		// The footer is added before setAdapter, which older Android versions require.
		this.trackList.addFooterView(footerView);
		this.ringAdapter = new RingAdapter();
		this.trackList.setAdapter(this.ringAdapter);
		this.trackList.setOnItemClickListener(new PlaylistRowClickListener(this));

		ratingButton = (ImageView) findViewById(R.id.rating_btn);
		moreButton = (ImageView) findViewById(R.id.more_btn);
		shareButton = (ImageView) findViewById(R.id.share_btn);
		shareButton.setOnClickListener(this);

		ratingButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		devButton.setOnClickListener(this);
		policyButton.setOnClickListener(this);

		// Reads the values active now, not the result of the fetch started above, which finishes
		// asynchronously.
		updateRedirect(null);
	}

	protected void onDestroy() {
		super.onDestroy();
		// Releases the player left over from measuring durations in onCreate.
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Shows the bundled privacy.html in a WebView inside a dialog; DialogDismissClickListener is
	 * attached to the button passed to builder.a, and WebViewDismissListener receives the WebView
	 * when the dialog is dismissed.
	 */
	public void showPolicy() {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				this);
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.policy, null);
		builder.b(view);
		WebView webview = (WebView) view.findViewById(R.id.webview);
		webview.setWebViewClient(new WebViewClient());
		webview.getSettings().setLoadsImagesAutomatically(true);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

		// Render priority is set only below Jelly Bean MR2; KitKat and later get a hardware layer,
		// Honeycomb up to KitKat a software layer, and earlier versions neither.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
			webview.getSettings().setRenderPriority(
					WebSettings.RenderPriority.HIGH);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		webview.loadUrl("file:///android_asset/privacy.html");
		builder.a(getResources().getString(R.string.btnOK),
				new DialogDismissClickListener(this));
		policyDialog = builder.a();
		policyDialog.setOnDismissListener(new WebViewDismissListener(this,
				webview));

		// Not cancelable, so Back and outside touches leave it open.
		policyDialog.setCancelable(false);
		policyDialog.setOwnerActivity(this);
		policyDialog.show();
	}

	@Override
	public void onClick(View v) {
		Intent i;
		// Dispatch is by view id; rating_btn has no case and falls to default, which opens this
		// package's store page.
		switch (v.getId()) {
		case R.id.more_btn:
			i = new Intent(this, MusikLaguDj.class);
			startActivity(i);
			// This activity finishes when More opens MusikLaguDj, whose Back handler starts
			// StreamingMain again.
			super.finish();
			return;
		case R.id.list_item_last1:
			showPolicy();
			return;
		case R.id.list_item_last:
			String devAccount = remoteConfig.getString("dev_id");
			// dev_id comes from remote config and is opened as a URI with a VIEW intent.
			i = new Intent("android.intent.action.VIEW", Uri.parse(devAccount));
			startActivity(i);
			return;
		case R.id.share_btn:
			Intent sendIntent = new Intent("android.intent.action.SEND", null);
			sendIntent.setType("text/plain");
			sendIntent
					.putExtra(
							"android.intent.extra.TEXT",
							"Download at https://play.google.com/store/apps/details?id="
									+ getPackageName());
			sendIntent.putExtra("android.intent.extra.SUBJECT",
					"Drum Kendang Koplo");
			// The text carries a store link built from this package name, offered through a
			// chooser.
			startActivity(Intent.createChooser(sendIntent, "Share Via"));
			return;
		default:
			startActivity(new Intent("android.intent.action.VIEW", Uri
					.parse("https://play.google.com/store/apps/details?id="
							+ context.getPackageName())));
			return;
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

}
