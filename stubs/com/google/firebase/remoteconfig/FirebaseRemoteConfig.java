/*
 * Stands in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig).
 * Defaults come from an XML resource of <entry><key/><value/></entry> (res/xml/defaults.xml).
 * A fetch takes the values this run has set locally (setLocalValue) and completes its task at once,
 * so the listeners run as they are added; fetchRemoteConfig() applies the fetched values. getString
 * answers applied, else default, else "". The settings (developer mode) change nothing here.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.android.gms.tasks.Task;

public class FirebaseRemoteConfig {
	private static FirebaseRemoteConfig instance;
	private static final Map<String, String> localSource = new ConcurrentHashMap<>();

	private final Map<String, String> defaults = new ConcurrentHashMap<>();
	private final Map<String, String> applied = new ConcurrentHashMap<>();
	private volatile Map<String, String> fetched;

	public static synchronized FirebaseRemoteConfig getInstance() {
		if (instance == null) {
			instance = new FirebaseRemoteConfig();
		}
		return instance;
	}

	/** Sets a value the next fetch brings. */
	public static void setLocalValue(String key, String value) {
		localSource.put(key, value);
	}

	public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
	}

	public void setDefaults(int xmlResId) {
		try (XmlResourceParser parser = appContext().getResources().getXml(xmlResId)) {
			String key = null, value = null, tag = null;
			for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
				if (ev == XmlPullParser.START_TAG) {
					tag = parser.getName();
				} else if (ev == XmlPullParser.TEXT && "key".equals(tag)) {
					key = parser.getText().trim();
				} else if (ev == XmlPullParser.TEXT && "value".equals(tag)) {
					value = parser.getText().trim();
				} else if (ev == XmlPullParser.END_TAG) {
					tag = null;
					if ("entry".equals(parser.getName()) && key != null) {
						defaults.put(key, value == null ? "" : value);
						key = null;
						value = null;
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalArgumentException("cannot read defaults " + xmlResId, e);
		}
	}

	public Task<Void> fetch(long cacheExpirationSeconds) {
		// The source is local, so the fetch has its answer at once; listeners added later still run.
		Task<Void> task = new Task<>();
		fetched = new HashMap<>(localSource);
		task.setResult(null);
		return task;
	}

	/** Applies the last fetched values; false when nothing new was fetched. */
	public boolean fetchRemoteConfig() {
		Map<String, String> values = fetched;
		if (values == null) {
			return false;
		}
		fetched = null;
		applied.putAll(values);
		return true;
	}

	public String getString(String key) {
		String value = applied.get(key);
		if (value == null) {
			value = defaults.get(key);
		}
		return value == null ? "" : value;
	}

	private static Context appContext() throws ReflectiveOperationException {
		return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
	}
}
