/*
 * Lists other apps: onCreate shows a progress bar and starts AppLoadTask, which calls
 * searchApps("", 0, 26) off the main thread; onPostExecute hides the bar, drops the entry whose
 * package equals StreamingMain.packageName and binds the rest through AppListAdapter. Row taps go
 * to AppItemClickListener, and Back returns to StreamingMain.
 */
package com.telvoza.terbarukomplit;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.telvoza.terbarukomplit.catalog.AppInfo;
import com.telvoza.terbarukomplit.catalog.AppListAdapter;
import com.telvoza.terbarukomplit.catalog.AppSearchClient;

import java.util.ArrayList;

public class MusikLaguDj extends Activity {
	AppListAdapter adapter;
	ArrayList<AppInfo> apps;
	ProgressBar progressBar;

	AppSearchClient repository;
	ListView listView;

	public MusikLaguDj() {
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_apps);
		progressBar = (ProgressBar) findViewById(R.id.ring_tab2_progress);
		this.repository = new AppSearchClient();
		this.listView = ((ListView) findViewById(R.id.wp_setting_recomend2list));
		this.listView.setOnItemClickListener(new AppItemClickListener(this));
		loadApps();
	}

	public void onBackPressed() {
		// FLAG_ACTIVITY_CLEAR_TOP reuses a StreamingMain already on the stack, closing the
		// activities above it, and otherwise starts a new one.
		Intent intent = new Intent(this, StreamingMain.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	public void loadApps() {
		progressBar.setVisibility(View.VISIBLE);

		new AppLoadTask().execute();
	}

	public class AppLoadTask extends AsyncTask<Void, Void, Void> {

		@Override
		public Void doInBackground(Void... params) {

			// Runs off the main thread; apps is only read in onPostExecute, after this returns.
			apps = repository.searchApps("", 0, 26);

			return null;
		}

		@Override
		public void onPostExecute(Void v) {
			super.onPostExecute(v);
			// onPostExecute runs on the main thread, so views can be touched here; an empty result
			// sets no adapter and the list stays empty.
			progressBar.setVisibility(View.GONE);
			if (apps.size() > 0) {
				for (int i = 0; i < apps.size(); i++) {
					if (apps.get(i).getPackageName()
							.equals(StreamingMain.packageName)) {
						apps.remove(i);
					}
				}
				adapter = new AppListAdapter(MusikLaguDj.this, apps);
				listView.setAdapter(adapter);
			}
		}
	}

}
