/** Stand-in for the game engine's JSON reader: parses a file into a value tree, keeping the order of names. */
package com.badlogic.gdx.utils;

public class l {
	private String s;
	private int i;

	public n a(b.b.a.d.b_2 file) {
		s = file.readString();
		i = 0;
		try {
			n value = value();
			if (skip() < s.length()) throw error();
			return value;
		} catch (RuntimeException e) {
			throw new RuntimeException("Error parsing file: " + file.h(), e);
		}
	}

	/**
	 * Only whitespace is skipped, unlike libGDX's JSON reader, which also skips comments.
	 */
	private int skip() {
		while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
		return i;
	}

	private IllegalArgumentException error() {
		return new IllegalArgumentException("Unexpected input at " + i);
	}

	private void expect(char c) {
		if (skip() >= s.length() || s.charAt(i) != c) throw error();
		i++;
	}

	private n value() {
		char c = skip() < s.length() ? s.charAt(i) : 0;
		if (c == '{' || c == '[') {
			n value = new n(c == '{' ? n.OBJECT : n.ARRAY, null);
			char end = c == '{' ? '}' : ']';
			i++;
			if (skip() < s.length() && s.charAt(i) == end) {
				i++;
				return value;
			}
			while (true) {
				String name = null;
				if (end == '}') {
					skip();
					name = string();
					expect(':');
				}
				value.a(name, value());
				if (skip() >= s.length() || s.charAt(i) != ',') break;
				i++;
			}
			expect(end);
			return value;
		}
		if (c == '"') return new n(n.TEXT, string());
		int start = i;
		while (i < s.length() && "{}[],:\" \t\r\n".indexOf(s.charAt(i)) < 0) i++;
		String word = s.substring(start, i);
		if (word.equals("true") || word.equals("false")) return new n(n.BOOLEAN, word);
		if (word.equals("null")) return new n(n.NULL, null);
		try {
			Double.parseDouble(word);
		} catch (NumberFormatException e) {
			i = start;
			// Unquoted text that is not a number, true, false or null fails here, as do unquoted
			// names, while libGDX's reader takes both as strings.
			throw error();
		}
		return new n(n.NUMBER, word);
	}

	private String string() {
		if (i >= s.length() || s.charAt(i) != '"') throw error();
		StringBuilder out = new StringBuilder();
		for (i++; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '"') {
				i++;
				return out.toString();
			}
			if (c == '\\') {
				c = s.charAt(++i);
				int k = "bfnrt".indexOf(c);
				if (k >= 0) c = "\b\f\n\r\t".charAt(k);
				else if (c == 'u') {
					c = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
					i += 4;
				}
			}
			out.append(c);
		}
		throw error();
	}
}
