/*
 * Stands in for the Play services tasks API's complete listener (OnCompleteListener).
 */
package b.c.a.a.f;

import thirdparty.play.services.common.tasks.Task;

public interface c_2<T> {
	void a(Task<T> task);
}
