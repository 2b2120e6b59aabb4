/*
 * Stands in for the Play services tasks API's complete listener.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
	void onComplete(Task<T> task);
}
