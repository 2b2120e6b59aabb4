/*
 * Keeps a knob on a track and converts the knob's place to and from a 0..100 percentage. b places
 * the track, shifts it through f by half the gap between knob.o() and track.o(), and records the
 * anchor that z and A then report. getPercent and setPercent recompute their bounds from the track
 * on every call, so they follow moves and resizes. Each draw also polls ten pointers: a fresh
 * press on the knob starts a drag, the knob's centre then follows that pointer's x, and the drag
 * ends when b.b.a.h.d.a returns false for it or when B() is false.
 */
package com.telvoza.terbarukomplit.songs;

import com.badlogic.gdx.graphics.g2d.Batch;

public class ProgressSlider extends b.b.a.g.a.b.d_2 {

    float trackWidth;
    float knobHeight;

    float minX;
    float maxX;

    float anchorX;
    float anchorY;

    /**
     * Index of the pointer that owns the drag; it only matters while dragging is true.
     */
    int dragPointer = 0;
    boolean dragging = false;
    TouchTracker padInput;

    public b.b.a.g.a.b.d_2 track;
    public b.b.a.g.a.b.d_2 knob;



    public ProgressSlider(b.b.a.g.a.b.d_2 track, b.b.a.g.a.b.d_2 knob, TouchTracker in) {

        track.a(b.b.a.e.b_2.c);
        this.track = track;
        this.knob = knob;
        this.padInput = in;
    }

    public boolean isDragging() {
        return dragging;
    }

    @Override
    public float z() {
        return anchorX;
    }

    @Override
    public float A() {
        return anchorY;
    }

    @Override
    public float y() {
        return track.y();
    }

    @Override
    public float o() {
        return knob.o();
    }

    public void updateBounds() {
        // Worked example: track.z() 10, track.y() 200 and knob.y() 20 give minX 10 and maxX 190.
        minX = track.z();
        maxX = track.z() + track.y() - knob.y();
    }

    public int getPercent() {

        // With minX 10 and maxX 190, knob.z() 100 gives round(90 / 180 * 100) = 50. If maxX equals
        // minX, the division gives NaN or an infinity, which Math.round turns into 0 or an int
        // extreme.
        updateBounds();

        // Knob position between minX and maxX as 0..100
        int perc = Math.round( ((knob.z() - minX) / (maxX - minX)) * 100);

        // Only the low end is clamped, so a knob.z() beyond maxX gives a value over 100.
        if (perc < 0)
            perc = 0;

        return perc;
    }


    public void setKnobCenter(float x) {
        updateBounds();
        // x is taken as the knob's centre, so half of knob.y() is subtracted before the result is
        // clamped into minX..maxX.
        knob.e(x - knob.y() / 2f);

        if (knob.z() < minX)
            knob.e(minX);
        if (knob.z() > maxX)
            knob.e(maxX);
    }

    @Override
    public void b(float x, float y) {
        // The gap is measured before the track moves, so the shift uses the sizes as they stand.
        float verticalDiff = knob.o() - track.o();

        track.b(x,y);
        track.f(track.A() + verticalDiff / 2f);

        // Stored so that z and A keep reporting the track's place, and setPercent aligns the knob
        // to anchorY.
        anchorX = track.z();
        anchorY = track.A();
    }

    public void setPercent(int perc) {
        updateBounds();



        // This inverts getPercent: 50 with minX 10 and maxX 190 puts the knob at 100.
        knob.b(minX + perc / 100f * (maxX - minX), anchorY - (knob.o()/2-track.o()/2));
    }

    /**
     * The knob is scaled by the same ratio as the track's o(). Going from 10 to 20 gives
     * oldHeight/h = 0.5, which doubles the knob. The percentage taken before is then re-applied so
     * the knob lands inside the new bounds.
     */
    public void resize(float w, float h) {
        track.y();
        float oldHeight = track.o();

        // Read before c so the same percentage can be restored once the bounds change.
        int oldPerc = getPercent();

        track.c(w, h);

        float oldKnobWidth = knob.y();

        knob.c(oldKnobWidth/(oldHeight/h), knob.o() / (oldHeight/h));

        setPercent(oldPerc);

        // These two fields are only written here.
        trackWidth = track.y();
        knobHeight = knob.o();
    }


    @Override
    public void a(Batch spriteBatch, float deltaTime) {
        track.a(spriteBatch, deltaTime);
        knob.a(spriteBatch, deltaTime);
        if (B()) {
            // Pointers 0..9 are checked; a later pointer that presses the knob takes over the
            // drag.
            for (int i=0; i < 10; i++) {
                if (padInput.isTouchedIn(knob, i) && padInput.isJustPressed(i)) {
                    dragging = true;
                    dragPointer = i;
                }

                if (dragging) {
                    // A drag ends on the first iteration where b.b.a.h.d.a returns false for the
                    // owning pointer.
                    if (!b.b.a.h.d.a(dragPointer)) {
                        dragging = false;
                    }
                }

                if (dragging) {
                    setKnobCenter(padInput.touchX(dragPointer));
                }
            }

        } else {
            // When B() is false, any drag in progress is dropped.
            dragging = false;
        }
    }
}
