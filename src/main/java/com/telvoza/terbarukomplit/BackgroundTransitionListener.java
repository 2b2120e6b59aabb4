/*
 * Implements the KenBurnsView transition callbacks a and b as empty methods, so transitions
 * trigger nothing; the wallpaper reference is kept but unused.
 */
package com.telvoza.terbarukomplit;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.Transition;

class BackgroundTransitionListener implements KenBurnsView.TransitionListener {
	
	final LaguDJRemixWallpaper wallpaper;
	
	BackgroundTransitionListener(LaguDJRemixWallpaper wallpaper)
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
