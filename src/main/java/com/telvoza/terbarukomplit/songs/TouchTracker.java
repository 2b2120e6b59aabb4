/*
 * Tracks per-frame touch state for pointers 0 to 9, maps pointer coordinates through camera.a, and
 * answers hit and tap queries against actors. update must run once per frame before wasTapped,
 * isMoved, isJustPressed or isReleased, because those read only the arrays it fills. touchX,
 * touchY and isTouchedIn read the pointer state directly. A tap is a release in the latest update
 * whose pointer stayed within 10 units of its start point on both axes.
 */
package com.telvoza.terbarukomplit.songs;

import static b.b.a.h.d;

import b.b.a.e.k;

import com.badlogic.gdx.math.Vector3;

public class TouchTracker  {

    private boolean[] moved;
    private boolean[] released;
    private boolean[] justPressed;
    /**
     * Arrays are indexed by pointer id and sized 10, so ids outside 0 to 9 throw
     * ArrayIndexOutOfBoundsException in the accessors.
     */
    float[] startX;
    float[] startY;
    boolean[] startRecorded;
    int[] holdFrames;
    boolean[] wasDown;

    k camera;

    public TouchTracker(k camera) {
        // Per-pointer touch state for up to 10 pointers
        startRecorded = new boolean[10];
        moved = new boolean[10];
        startX = new float[10];
        startY = new float[10];
        wasDown = new boolean[10];
        released = new boolean[10];
        holdFrames = new int[10];
        justPressed = new boolean[10];
        this.camera = camera;
    }

    public float touchX(int fingerId) {
        Vector3 v = new Vector3();
        v.c(d.c(fingerId), d.b(fingerId), 0);
        camera.a(v);
        return v.f;
    }

    public void update(){
        for (int i = 0; i < 10; i++) {
            // Convert raw touch coords to camera coords
             Vector3 v = new Vector3();
             v.c(d.c(i), d.b(i), 0);
             camera.a(v);

            // released is true only in the update right after a pointer goes up, because wasDown
            // still holds the previous frame's state here.
            released[i] = false;

            if (wasDown[i] && !d.a(i)) {
                released[i] = true;
            }
            // holdFrames is tested before this update increments it, so justPressed turns true one
            // update after the first down frame: that frame sets holdFrames to 1, and the next
            // update sees 1. It also turns true if the pointer lifted after a single frame.
            if (holdFrames[i] == 1)
                justPressed[i] = true;
            else
                justPressed[i] = false;

            // Tap logic
            if (d.a(i)) {
                holdFrames[i]++;
                // On a pointer's first down frame, the start recorded here is cleared again by the
                // !wasDown reset below. So the start point kept is the position at the second down
                // frame.
                if (!startRecorded[i]) {
                    startX[i] = v.f;
                    startY[i] = v.g;
                    startRecorded[i] = true;

                }

                // Mark moved if a drag in any direction is detected
                if (v.f < startX[i] - 10 || v.f > startX[i] + 10 || v.g < startY[i] - 10 || v.g > startY[i] + 10) {
                    // The bounds are strict: with a start x of 100, any x from 90 to 110 stays
                    // unmoved, and 111 marks the pointer moved.
                    moved[i] = true;
                }

            } else {
                holdFrames[i] = 0; // Reset frames on release
            }
            // This reset follows the release check, so moved still holds its value on the release
            // update for wasTapped. It is cleared on the update after that.
            if (!wasDown[i]) {
                startRecorded[i] = false;
                moved[i] = false; // Reset movement flag on new touch
            }

            // Update touch state
            wasDown[i] = d.a(i);
        }
    }

    /**
     * Returns true at the first pointer that is down, with object.B() true, strictly inside z() to
     * z()+y() and A() to A()+o(). Points exactly on an edge do not count.
     */
    public boolean isTouchedIn(b.b.a.g.a.b.d_2 object) {

        for (int i = 0; i < 10; i++) {
            if (d.a(i) && object.B()) {
                Vector3 v = new Vector3();
                v.c(d.c(i),d.b(i), 0);
                camera.a(v);
                if (v.f > object.z() && v.f < object.z() + object.y() && (v.g > object.A() && v.g < object.A() + object.o())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isTouchedIn(b.b.a.g.a.b.d_2 object, int fingerId) {
        if (d.a(fingerId) && object.B()) {
            Vector3 v = new Vector3();
            v.c(d.c(fingerId), d.b(fingerId), 0);
            camera.a(v);
            if (v.f > object.z() && v.f < object.z() + object.y() && (v.g > object.A() && v.g < object.A() + object.o())) {
                return true;
            }
        }


        return false;
    }

    public boolean isTouchedIn(b.b.a.g.a.b_2 object) {

        for (int i = 0; i < 10; i++) {
            if (d.a(i) && object.B()) {
                Vector3 v = new Vector3();
                v.c(d.c(i),d.b(i), 0);
                camera.a(v);
                if (v.f > object.z() && v.f < object.z() + object.y() && (v.g > object.A() && v.g < object.A() + object.o())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isTouchedIn(b.b.a.g.a.b_2 object, int fingerId) {
        if (d.a(fingerId) && object.B()) {
            Vector3 v = new Vector3();
            v.c(d.c(fingerId), d.b(fingerId), 0);
            camera.a(v);
            if (v.f > object.z() && v.f < object.z() + object.y() && (v.g > object.A() && v.g < object.A() + object.o())) {
                return true;
            }
        }
        return false;
    }

    public float touchY(int fingerId) {
        Vector3 v = new Vector3();
        v.c(d.c(fingerId), d.b(fingerId), 0);
        camera.a(v);
        return v.g;
    }

    /**
     * Unlike isTouchedIn, this does not need the pointer to be down. It tests the pointer's
     * current coordinates together with released and moved from the last update.
     */
    public boolean wasTapped(b.b.a.g.a.b.d_2 object) {

        for (int i = 0; i < 10; i++) {
            if (object.B()) {
                Vector3 v = new Vector3();
                v.c(d.c(i), d.b(i), 0);
                camera.a(v);
                if (v.f > object.z() && v.f < object.z() + object.y() && (v.g > object.A() && v.g < object.A() + object.o()) && released[i] && !moved[i]) {
                    return true;
                }
            }
        }
        return false;
    }
    public boolean wasTapped(b.b.a.g.a.b.d_2 object, int fingerId) {

        if (object.B()) {
            Vector3 v = new Vector3();
            v.c(d.c(fingerId), d.b(fingerId), 0);
            camera.a(v);
            if (v.f > object.z() && v.f < object.z() + object.y() && (v.g > object.A() && v.g < object.A() + object.o()) && released[fingerId] && !moved[fingerId]) {
                return true;
            }
        }
        return false;
    }

    public boolean wasTapped(b.b.a.g.a.b_2 object) {

        for (int i = 0; i < 10; i++) {
            if (object.B()) {
                Vector3 v = new Vector3();
                v.c(d.c(i), d.b(i), 0);
                camera.a(v);
                if (v.f > object.z() && v.f < object.z() + object.y() && (v.g > object.A() && v.g < object.A() + object.o()) && released[i] && !moved[i]) {
                    return true;
                }
            }
        }
        return false;
    }
    public boolean wasTapped(b.b.a.g.a.b_2 object, int fingerId) {

        if (object.B()) {
            Vector3 v = new Vector3();
            v.c(d.c(fingerId), d.b(fingerId), 0);
            camera.a(v);
            if (v.f > object.z() && v.f < object.z() + object.y() && (v.g > object.A() && v.g < object.A() + object.o()) && released[fingerId] && !moved[fingerId]) {
                return true;
            }
        }
        return false;
    }

    public boolean isMoved(int fingerId){
            return moved[fingerId];
    }

    public boolean isJustPressed(int fingerId){
        return justPressed[fingerId];
    }

    public boolean isReleased(int fingerId){
        return released[fingerId];
    }

}
