/*
 * Handles a tap on a playlist row. It stops and releases the activity's current player and clears
 * every track's selected flag, then tells the adapter so the list redraws with no row marked. It
 * then opens LaguDJRemixWallpaper with the tapped row's index as the position extra.
 */
package com.telvoza.terbarukomplit;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PlaylistRowClickListener implements AdapterView.OnItemClickListener {
    final StreamingMain activity;

    PlaylistRowClickListener(StreamingMain activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The field is set to null after release, so later code can test for null instead of
        // calling into a released player.
        if (activity.player != null) {
            activity.player.stop();
            activity.player.release();
            activity.player = null;
        }
        //Reset the playing state of all the tracks
        for (int i = 0; i < activity.tracks.size(); i++) {
            activity.tracks.get(i).setSelected(false);
        }
        activity.ringAdapter.notifyDataSetChanged();
        Intent intent = new Intent(activity.getApplicationContext(), LaguDJRemixWallpaper.class);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }
}
