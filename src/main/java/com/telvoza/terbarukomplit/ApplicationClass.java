package com.telvoza.terbarukomplit;

import android.app.Application;
import android.content.Context;

import support.multidex.MultiDexInstaller;

public class ApplicationClass
		extends Application
{
	@Override
	protected void attachBaseContext(Context base)
	{
		super.attachBaseContext(base);
		// Runs after the base context is attached and before onCreate.
		MultiDexInstaller.install(this);
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
	}
}
