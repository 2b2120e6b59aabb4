/** Stand-in for the game engine's scene actor: position, size, origin, rotation, colour, visibility, name and actions; draws nothing. */
package b.b.a.g.a;

import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.ArrayList;

public class b_2 {
	float x, y, width, height, originX, originY, rotation;
	private final b.b.a.e.b_2 color = new b.b.a.e.b_2(1, 1, 1, 1);
	boolean visible = true;
	String name;
	final ArrayList<b.b.a.g.a.a.Action> actions = new ArrayList<>();

	public void b(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void e(float x) {
		this.x = x;
	}

	public void f(float y) {
		this.y = y;
	}

	public float z() {
		return x;
	}

	public float A() {
		return y;
	}

	public void c(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void d(float width) {
		this.width = width;
	}

	public void b(float height) {
		this.height = height;
	}

	public float y() {
		return width;
	}

	public float o() {
		return height;
	}

	public void a(float originX, float originY) {
		this.originX = originX;
		this.originY = originY;
	}

	public float q() {
		return originX;
	}

	public float r() {
		return originY;
	}

	public void c(float degrees) {
		rotation = degrees;
	}

	public float t() {
		return rotation;
	}

	public void c(float r, float g, float b, float a) {
		color.r = r;
		color.g = g;
		color.b = b;
		color.M = a;
	}

	public void a(b.b.a.e.b_2 color) {
		c(color.r, color.g, color.b, color.M);
	}

	public b.b.a.e.b_2 m() {
		return color;
	}

	public void b(boolean visible) {
		this.visible = visible;
	}

	public boolean B() {
		return visible;
	}

	public void a(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void a(b.b.a.g.a.a.Action action) {
		action.target(this);
		actions.add(action);
	}

	public void j() {
		actions.clear();
	}

	/** Runs the actions for delta seconds; finished ones are removed. */
	public void act(float delta) {
		for (b.b.a.g.a.a.Action action : new ArrayList<>(actions)) {
			if (action.act(delta)) actions.remove(action);
		}
	}

	public void a(Batch batch, float parentAlpha) {}
}
