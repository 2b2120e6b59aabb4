/*
 * Row click handler for StreamingMain's ring list. Tapping a row makes it the current track. If
 * that track was selected, the shared player is stopped and cleared; otherwise any old player is
 * released and the track's raw resource starts looping. Selection is then rebuilt and the adapter
 * refreshed so the rows redraw.
 */
package com.telvoza.terbarukomplit;

import android.media.MediaPlayer;
import android.view.View;

import com.telvoza.terbarukomplit.catalog.Track;

class PlaylistItemClickListener
		implements View.OnClickListener
{
	final StreamingMain.RingAdapter adapter;
	final int position;

	PlaylistItemClickListener(StreamingMain.RingAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view)
	{
		StreamingMain main = this.adapter.streamingMain;
		main.currentTrack = main.tracks.get(this.position);
		Track track = this.adapter.streamingMain.currentTrack;
		if (track != null) {
			if (track.isSelected())
			{
				// Tapping the playing track stops it
				this.adapter.streamingMain.player.stop();
				this.adapter.streamingMain.player.release();
				StreamingMain current = this.adapter.streamingMain;
				current.player = null;
				current.tracks.get(this.position).setSelected(false);
				System.out.println("1" + this.adapter.streamingMain.currentTrack.isSelected());
			}
			else
			{
				MediaPlayer player = this.adapter.streamingMain.player;
				if (player != null)
				{
					player.stop();
					this.adapter.streamingMain.player.release();
					this.adapter.streamingMain.player = null;
				}
				StreamingMain current = this.adapter.streamingMain;
				// getRawId() is passed to MediaPlayer.create as the resource id.
				current.player = MediaPlayer.create(current, current.currentTrack.getRawId());
				this.adapter.streamingMain.player.setLooping(true);
				this.adapter.streamingMain.player.start();
				this.adapter.streamingMain.tracks.get(this.position).setSelected(true);
			}
		}
		// Every flag is cleared and only this row is marked again while the player is playing, so
		// at most one row stays selected; after a stop the player is null and no row stays
		// selected.
		for (int i = 0; i < this.adapter.streamingMain.tracks.size(); i++) {
			this.adapter.streamingMain.tracks.get(i).setSelected(false);
		}
		MediaPlayer player = this.adapter.streamingMain.player;
		if ((player != null) && (player.isPlaying())) {
			this.adapter.streamingMain.tracks.get(this.position).setSelected(true);
		}
		this.adapter.streamingMain.ringAdapter.notifyDataSetChanged();
	}
}
