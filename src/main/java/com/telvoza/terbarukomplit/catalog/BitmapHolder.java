/*
 * Serializable type with one getBitmap accessor declared to return a Bitmap.
 */
package com.telvoza.terbarukomplit.catalog;

import android.graphics.Bitmap;

import java.io.Serializable;

public class BitmapHolder implements Serializable {

    public Bitmap getBitmap() {
        throw null;
    }
}
