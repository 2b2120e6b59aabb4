/*
 * Draws one line of text with a BitmapFont at a stored point and reports its measured extents. y()
 * and o() build a new GlyphLayout from the current font and text on each call, so they follow
 * setText at once. G() wraps those extents in a rectangle starting at labelY - o(), which callers
 * use as a tap area. a() draws even when the visibility flag is off; callers check B() first.
 */
package com.telvoza.terbarukomplit.songs;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class SongLabel extends b.b.a.g.a.b_2 {

    float labelX = 0;
    float labelY = 0;


    GlyphLayout glyphLayout = new GlyphLayout();

    String text = "Hello World";

    public BitmapFont font;
    boolean visible = true;

    public SongLabel(b.b.a.d.b_2 tex) {
        font = new BitmapFont(tex);
    }

    public SongLabel(BitmapFont fnt) {
        font = fnt;
    }

    @Override
    public boolean B() {
        return visible;
    }

    @Override
    public float A() {
        return labelY;
    }

    @Override
    public float z() {
        return labelX;
    }

    @Override
    public float y() {
        glyphLayout = new GlyphLayout(font, text);
        return glyphLayout.b_4;
    }

    @Override
    public float o() {
        glyphLayout = new GlyphLayout(font, text);
        return glyphLayout.c;
    }

    public b.b.a.g.a.b_2 G() {

        b.b.a.g.a.b_2 rect = new b.b.a.g.a.b_2();
        // The rectangle starts o() below labelY, so it covers the drawn text rather than the span
        // above it.
        rect.b(labelX, labelY-o());
        rect.c(y(), o());
        rect.c(t());

        return rect;
    }




    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void b(float x, float y) {

        glyphLayout = new GlyphLayout(font, text);

        labelX = x;
        labelY = y;
    }

    @Override
    public void e(float x) {
        labelX = x;
    }

    @Override
    public void b(boolean vis) {
        visible = vis;
    }

    @Override
    public void a(Batch spriteBatch, float deltaTime) {

        glyphLayout = new GlyphLayout(font, text);

        // Drawn with the layout built from the current text, so setText takes effect on the next
        // frame.
        font.draw(spriteBatch, glyphLayout, labelX, labelY);
    }
}
