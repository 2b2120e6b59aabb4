/*
 * Stands in for the Play services tasks API's Task (also named b.c.a.a.f.h in the code): a result
 * that arrives later and is handed to complete listeners (b.c.a.a.f.c_2); e() tells success.
 * Listeners added after completion are called at once. The only task here is a fetch from a local
 * source, which cannot fail, so failure listeners (b.c.a.a.f.d_2) are taken but never called.
 */
package thirdparty.play.services.common.tasks;

import java.util.ArrayList;
import java.util.List;

import b.c.a.a.f.c_2;
import b.c.a.a.f.d_2;

public class Task<T> {
	private final List<c_2<T>> completeListeners = new ArrayList<>();
	private boolean complete;

	public synchronized Task<T> addOnCompleteListener(c_2<T> listener) {
		if (complete) {
			listener.a(this);
		} else {
			completeListeners.add(listener);
		}
		return this;
	}

	public synchronized Task<T> addOnFailureListener(d_2 listener) {
		return this;
	}

	/** True once the task has completed (it cannot fail). */
	public synchronized boolean e() {
		return complete;
	}

	public synchronized void setResult(T value) {
		complete = true;
		for (c_2<T> listener : completeListeners) {
			listener.a(this);
		}
		completeListeners.clear();
	}
}
