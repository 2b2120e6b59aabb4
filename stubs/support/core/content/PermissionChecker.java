/*
 * Stands in for the support library's PermissionChecker: asks the framework whether this process
 * holds the permission.
 */
package support.core.content;

import android.content.Context;
import android.os.Process;

public class PermissionChecker {
	public static int checkSelfPermission(Context context, String permission) {
		return context.checkPermission(permission, Process.myPid(), Process.myUid());
	}
}
