/*
 * Stands in for the Play services tasks API's Task: a result that arrives later and is
 * handed to complete listeners; isSuccessful() tells success.
 * Listeners added after completion are called at once. The only task here is a fetch from a local
 * source, which cannot fail, so failure listeners are taken but never called.
 */
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
	private final List<OnCompleteListener<T>> completeListeners = new ArrayList<>();
	private boolean complete;

	public synchronized Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
		if (complete) {
			listener.onComplete(this);
		} else {
			completeListeners.add(listener);
		}
		return this;
	}

	public synchronized Task<T> addOnFailureListener(OnFailureListener listener) {
		return this;
	}

	/** True once the task has completed (it cannot fail). */
	public synchronized boolean isSuccessful() {
		return complete;
	}

	public synchronized void setResult(T value) {
		complete = true;
		for (OnCompleteListener<T> listener : completeListeners) {
			listener.onComplete(this);
		}
		completeListeners.clear();
	}
}
