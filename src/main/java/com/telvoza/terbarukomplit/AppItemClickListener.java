/*
 * Turns a tap on a list row into a view intent for the store details page of that row's package,
 * started from the owning activity.
 */
package com.telvoza.terbarukomplit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the store page of the tapped app in the more-apps list.
 */
class AppItemClickListener implements AdapterView.OnItemClickListener {
	final MusikLaguDj activity;

	AppItemClickListener(MusikLaguDj activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes activity.apps directly, so the rows must follow that list's order.
		activity.startActivity(new Intent("android.intent.action.VIEW", Uri
				.parse("https://play.google.com/store/apps/details?id="
						+ activity.apps.get(position).getPackageName())));
	}
}
