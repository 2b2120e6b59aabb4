/*
 * Stands in for the Play services tasks API's failure listener (OnFailureListener).
 */
package b.c.a.a.f;

public interface d_2 {
	void a(Exception exception);
}
