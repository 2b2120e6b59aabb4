/*
 * Serializable record of a track's title, duration string, rawId, thumbnail and selection flag.
 */
package com.telvoza.terbarukomplit.catalog;

import java.io.Serializable;

public class Track implements Serializable {
    String title;
    String duration;
    int rawId;
    boolean selected;
    String thumbnail;

    public Track(String title, int rawId, String duration, String thumbnail) {
        this.duration = duration;
        this.title = title;
        this.rawId = rawId;
        this.thumbnail = thumbnail;
    }

    public int getRawId() {
        return rawId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getDuration() {
        // A duration of exactly "00:00" is rewritten to "00:01" and stored back, so later reads
        // also see "00:01". A null duration throws NullPointerException here.
        duration = duration.equals("00:00") ? "00:01" : duration;
        return duration;
    }

    public boolean isSelected() {
        return selected;
    }
}
