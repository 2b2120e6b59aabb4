/*
 * When the policy dialog is dismissed, clears StreamingMain.policyDialog and tears down its
 * WebView: loading stops, history and cache are cleared, and destroy() runs last because the
 * WebView can't be used after it.
 */
package com.telvoza.terbarukomplit;

import android.content.DialogInterface;
import android.webkit.WebView;

class WebViewDismissListener
		implements DialogInterface.OnDismissListener
{
	final StreamingMain streamingMain;
	final WebView webView;

	WebViewDismissListener(StreamingMain streamingMain, WebView webView)
	{
		this.streamingMain = streamingMain;
		this.webView = webView;
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		this.streamingMain.policyDialog = null;
		this.webView.stopLoading();
		this.webView.clearHistory();
		this.webView.clearCache(true);
		this.webView.destroy();
	}
}
