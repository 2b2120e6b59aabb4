/*
 * Dialog button handler that closes the clicked dialog whichever button was pressed, keeping a
 * reference to its StreamingMain.
 */
package com.telvoza.terbarukomplit;

import android.content.DialogInterface;

class DialogDismissClickListener
		implements DialogInterface.OnClickListener
{
	final StreamingMain streamingMain;

	DialogDismissClickListener(StreamingMain streamingMain)
	{
		this.streamingMain = streamingMain;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
