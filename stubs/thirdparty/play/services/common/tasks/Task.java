/*
 * Stands in for the Play services tasks API's Task (also named b.c.a.a.f.h in the code): a result
 * that arrives later and is handed to complete listeners (b.c.a.a.f.c_2) and, on failure, to failure
 * listeners (b.c.a.a.f.d_2); e() tells success. Listeners added after completion are called at once.
 */
package thirdparty.play.services.common.tasks;

import java.util.ArrayList;
import java.util.List;

import b.c.a.a.f.c_2;
import b.c.a.a.f.d_2;

public class Task<T> {
	private final List<c_2<T>> completeListeners = new ArrayList<>();
	private final List<d_2> failureListeners = new ArrayList<>();
	private boolean complete;
	private T result;
	private Exception exception;

	public synchronized Task<T> addOnCompleteListener(c_2<T> listener) {
		if (complete) {
			listener.a(this);
		} else {
			completeListeners.add(listener);
		}
		return this;
	}

	public synchronized Task<T> addOnFailureListener(d_2 listener) {
		if (!complete) {
			failureListeners.add(listener);
		} else if (exception != null) {
			listener.a(exception);
		}
		return this;
	}

	/** True once the task has completed without an exception. */
	public synchronized boolean e() {
		return complete && exception == null;
	}

	public synchronized void setResult(T value) {
		result = value;
		finish();
	}

	public synchronized void setException(Exception e) {
		exception = e;
		finish();
	}

	private void finish() {
		complete = true;
		for (c_2<T> listener : completeListeners) {
			listener.a(this);
		}
		if (exception != null) {
			for (d_2 listener : failureListeners) {
				listener.a(exception);
			}
		}
		completeListeners.clear();
		failureListeners.clear();
	}
}
