/** Stand-in for the game engine's image actor: its size starts at the texture's or region's size; draws nothing. */
package b.b.a.g.a.b;

public class d_2 extends b.b.a.g.a.b_2 {
	public d_2() {}

	public d_2(b.b.a.e.n texture) {
		c(texture.width, texture.height);
	}

	public d_2(com.badlogic.gdx.graphics.g2d.l region) {
		c(region.b(), region.a());
	}
}
