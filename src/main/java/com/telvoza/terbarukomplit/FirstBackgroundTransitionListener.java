/*
 * A Ken Burns transition listener that keeps a reference to the wallpaper but does nothing in
 * either callback, so transitions trigger no work.
 */
package com.telvoza.terbarukomplit;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.Transition;

class FirstBackgroundTransitionListener implements KenBurnsView.TransitionListener {
	
	final LaguDJRemixWallpaper wallpaper;
	
	FirstBackgroundTransitionListener(LaguDJRemixWallpaper wallpaper)
	{
		this.wallpaper = wallpaper;
	}
	@Override
	public void a(Transition transition) {
		

	}

	@Override
	public void b(Transition transition) {
		

	}

}
