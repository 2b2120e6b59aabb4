/*
 * Stands in for AndroidX's AlertDialog builder as the code calls it (b(view) sets the view,
 * a(text, listener) the positive button, a() creates); hands on to the framework's AlertDialog.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog {
	public static class Builder {
		private final android.app.AlertDialog.Builder builder;

		public Builder(Context context) {
			builder = new android.app.AlertDialog.Builder(context);
		}

		public Builder b(View view) {
			builder.setView(view);
			return this;
		}

		public Builder a(CharSequence text, DialogInterface.OnClickListener listener) {
			builder.setPositiveButton(text, listener);
			return this;
		}

		public android.app.AlertDialog a() {
			return builder.create();
		}
	}
}
