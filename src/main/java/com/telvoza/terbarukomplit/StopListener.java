/*
 * Calls screen.handlePlayerAction("stop") whenever the a callback fires, ignoring its argument.
 */
package com.telvoza.terbarukomplit;

class StopListener implements b.b.a.b.a_2.a_3 {

	final GameScreen screen;
	
	StopListener(GameScreen screen)
	{
		this.screen = screen;
	}
	
	@Override
	public void a(b.b.a.b.a_2 music) {
		screen.handlePlayerAction("stop");
		
	}

}
