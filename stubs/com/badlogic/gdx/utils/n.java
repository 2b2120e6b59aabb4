/** Stand-in for the game engine's JSON value: named children in order, scalars kept as text (numbers and booleans stored as text read too). */
package com.badlogic.gdx.utils;

import org.json.JSONObject;

import java.util.ArrayList;

public class n {
	static final int TEXT = 0, NUMBER = 1, BOOLEAN = 2, NULL = 3, OBJECT = 4, ARRAY = 5;
	private int kind;
	private String name, text;
	private final ArrayList<n> children = new ArrayList<>();

	/** A text value. */
	public n(String value) {
		g(value);
	}

	n(int kind, String text) {
		this.kind = kind;
		this.text = text;
	}

	/** The child with that name, or null. */
	public n a(String name) {
		for (n child : children) {
			// Names match case-sensitively here, while libGDX's JsonValue ignores case.
			if (name.equals(child.name)) return child;
		}
		return null;
	}

	public boolean f(String name) {
		return a(name) != null;
	}

	public void a(String name, n value) {
		value.name = name;
		children.add(value);
	}

	/** Makes this a text value. */
	public void g(String value) {
		kind = value == null ? NULL : TEXT;
		text = value;
		children.clear();
	}

	private String require(String name) {
		n child = a(name);
		if (child == null) throw new IllegalArgumentException("Named value not found: " + name);
		return child.text;
	}

	public float c(String name) {
		return Float.parseFloat(require(name));
	}

	public int d(String name) {
		String value = require(name);
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			// A quoted "2.5" gives 2 here, while libGDX's JsonValue throws on such a string.
			return (int) Double.parseDouble(value);
		}
	}

	public String e(String name) {
		return require(name);
	}

	public boolean b(String name) {
		// A number 1 reads false here, unlike libGDX, where any nonzero number is true.
		return Boolean.parseBoolean(require(name));
	}

	@Override
	public String toString() {
		StringBuilder out = new StringBuilder();
		write(out, "");
		return out.toString();
	}

	private void write(StringBuilder out, String indent) {
		if (kind == TEXT) {
			out.append(JSONObject.quote(text));
		} else if (kind == NULL) {
			out.append("null");
		} else if (kind < NULL) {
			out.append(text);
		} else {
			out.append(kind == OBJECT ? "{" : "[");
			String inner = indent + "\t";
			for (int i = 0; i < children.size(); i++) {
				n child = children.get(i);
				out.append(i == 0 ? "\n" : ",\n").append(inner);
				if (kind == OBJECT) out.append(JSONObject.quote(child.name)).append(": ");
				child.write(out, inner);
			}
			out.append(children.isEmpty() ? "" : "\n" + indent).append(kind == OBJECT ? "}" : "]");
		}
	}
}
