/*
 * Android host for the libGDX GameApp: onCreate sets up remote config through StreamingMain's
 * static methods, gives the game this activity and the shared SongEntries, and shows the game
 * view. The game calls back through SongListCallback to report enabled changes, ask for storage
 * permission and reload songs. reloadSongs rebuilds songEntries.entries from the device's music
 * library through loadSongs.
 */
package com.telvoza.terbarukomplit;

import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.telvoza.terbarukomplit.songs.SongEntries;
import com.telvoza.terbarukomplit.songs.SongListCallback;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class MainKendangKoplo extends AndroidApplication implements SongListCallback {
    private final int readRequestCode = 0;
    /**
     * The one request code that requestStoragePermission acts on.
     */
    private final int writeRequestCode = 1;
    SongEntries songEntries = new SongEntries();
    ArrayList<HashMap<String, String>> songs = new ArrayList();

    @Override
    public void onEnabledChanged(boolean enabled) {
        // Sends what = 1 when enabled and what = 0 when not; the handler decides what each value
        // means.
        handler.sendEmptyMessage(enabled ? 1 : 0);
    }

    /**
     * Below API 23, this always returns true. For writeRequestCode (1), it returns true only if write
     * storage is already granted. Otherwise it requests the permission, unless a rationale should
     * be shown, and returns false.
     */
    @Override
    public boolean requestStoragePermission(int requestCode, boolean shouldShowRequestPermissionRationale) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        if (requestCode == writeRequestCode) {
            // 0 is PERMISSION_GRANTED, so an existing grant returns true without asking.
            if (PermissionChecker.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                return true;
            }
            if (!shouldShowRequestPermissionRationale) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, writeRequestCode);
            }
        }
        // Read code 0, or any other code, also ends here and gets false on API 23 and up without a
        // request being made.
        return false;
    }

    @Override
    public void reloadSongs() {
        // loadSongs returns the same songs list every time, so entries ends up pointing at that
        // shared list.
        if (this.songEntries.entries != null) {
            // Clears the shared list early; loadSongs clears it again before refilling.
            this.songEntries.entries.clear();
        }
        this.songEntries.entries = loadSongs();
    }

    /**
     * Queries MediaStore for music rows sorted by title and builds one map per readable file with
     * songTitle, songArtist and songPath. Each call refills and returns the same songs list, so
     * references returned earlier see the new contents.
     */
    public ArrayList<HashMap<String, String>> loadSongs() {
        Uri musicUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        this.songs.clear();
        // The selection keeps only rows whose is_music column is non-zero.
        Cursor musicCursor = getContentResolver().query(musicUri, null, "is_music!= 0", null, "title ASC");
        if (musicCursor != null) {
            if (musicCursor.getCount() > 0) {
                while (musicCursor.moveToNext()) {
                    File audioInfo = new File(musicCursor.getString(musicCursor.getColumnIndex("_data")));
                    HashMap<String, String> hashAudio = new HashMap();
                    MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                    try {
                        metaRetriever.setDataSource(audioInfo.getPath());
                    } catch (RuntimeException e) {
                        // A deleted, unreadable or corrupt file is left out of the list.
                        releaseRetriever(metaRetriever);
                        continue;
                    }
                    // Fall back to the file name without its extension
                    String name = audioInfo.getName();
                    // song.mp3 becomes song; .hidden keeps its whole name because its dot is at
                    // index 0, and a name with no dot stays as it is.
                    String title = name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
                    // A non-empty value for metadata key 7 replaces the title taken from the file
                    // name.
                    if (metaRetriever.extractMetadata(7) != null && metaRetriever.extractMetadata(7).length() > 0) {
                        title = metaRetriever.extractMetadata(7);
                    }
                    hashAudio.put("songTitle", title);
                    // Key 2 becomes songArtist; a missing or empty value gives an empty string,
                    // never null.
                    hashAudio.put("songArtist", (metaRetriever.extractMetadata(2) == null || metaRetriever.extractMetadata(2).length() <= 0) ? "" : metaRetriever.extractMetadata(2));
                    hashAudio.put("songPath", audioInfo.getPath());
                    this.songs.add(hashAudio);
                    releaseRetriever(metaRetriever);
                }
            }
            musicCursor.close();
        }
        return this.songs;
    }

    /**
     * release() is declared to throw IOException here, so it is wrapped and a failure is only
     * printed.
     */
    private static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout layout = new RelativeLayout(this);
        // Remote config is set up and fetched before the game view exists.
        StreamingMain.setupRemoteConfig();
        StreamingMain.fetchRemoteConfig();
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        GameApp game = new GameApp();
        // The game gets the same SongEntries object that reloadSongs refills, and this activity as
        // its callback host.
        game.songEntries = this.songEntries;
        game.host = this;
        layout.addView(initializeForView(game, cfg));
        setContentView(layout);
        cfg.useAccelerometer = false;
        cfg.useCompass = false;
    }
}
