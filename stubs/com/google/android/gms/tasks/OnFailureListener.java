/*
 * Stands in for the Play services tasks API's failure listener.
 */
package com.google.android.gms.tasks;

public interface OnFailureListener {
	void onFailure(Exception exception);
}
