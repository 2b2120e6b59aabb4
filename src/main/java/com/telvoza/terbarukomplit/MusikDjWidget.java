/*
 * Declares no callbacks, so AppWidgetProvider's default behaviour applies.
 */
package com.telvoza.terbarukomplit;

import android.appwidget.AppWidgetProvider;

public class MusikDjWidget extends AppWidgetProvider {

}
