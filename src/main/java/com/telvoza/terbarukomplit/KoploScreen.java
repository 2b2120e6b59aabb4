/*
 * Shows a splash screen: koplo.png has its y() and o() values each divided by 1.5, is placed using
 * half of camera.j and camera.k, and is drawn over a white clear on every render. After enough
 * renders it builds GameScreen and DrumEditScreen on the owner and passes gameScreen to owner.a. A
 * host, if set, gets onEnabledChanged(false) during construction.
 */
package com.telvoza.terbarukomplit;

public class KoploScreen implements b.b.a.p {

	GameApp owner;
	b.b.a.e.k camera;
	com.badlogic.gdx.graphics.g2d.j batch;
	b.b.a.g.a.b.d_2 logo;
	
	/**
	 * frames rises once per render until it reaches 21, so the screens are built on the 22nd
	 * render.
	 */
	int maxFrames = 20;
	int frames = 0;
	
	public KoploScreen(GameApp owner)
	{
		this.owner = owner;
		camera = new b.b.a.e.k();
		camera.a(false, 800.0F, 480.0F);
		
		if(owner.host != null)
		{
			owner.host.onEnabledChanged(false);
		}
		batch = new com.badlogic.gdx.graphics.g2d.j();
		
		logo = new b.b.a.g.a.b.d_2(new b.b.a.e.n("koplo.png"));
		b.b.a.g.a.b_2 actor = logo;
		actor.c(actor.y() / 1.5F, actor.o() / 1.5F);
		actor.b(camera.j / 2.0F - actor.y() / 2.0F, camera.k / 2.0F - actor.o() / 2.0F);
	}
	 
	
	@Override
	public void a() {
	
	}

	@Override
	public void a(float delta) {
		b.b.a.h.g.glClearColor(1f, 1f, 1f, 1f);		
		b.b.a.h.g.glClear(16384);
		
		camera.a();
		batch.b(camera.f);

		// after a short splash, switch to the game screens
		if(frames > maxFrames)
		{
			owner.gameScreen = new GameScreen(owner);
			owner.drumEditScreen = new DrumEditScreen(owner);
            
            owner.a(owner.gameScreen);
		}
		else
		{
			frames++;
		}
		
		batch.i();
		logo.a(batch, 1.0F);
		batch.end();
		
	}

	@Override
	public void a(int width, int height) {

	}

	@Override
	public void b() {

	}

	@Override
	public void c() {

	}

	@Override
	public void pause() {

	}

}
