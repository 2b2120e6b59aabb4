package com.telvoza.terbarukomplit;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.Transition;

class KenBurnsListenerTwo implements KenBurnsView.TransitionListener {
	
	final LaguDJRemixWallpaper wallpaper;
	
	KenBurnsListenerTwo(LaguDJRemixWallpaper wallpaper)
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
