package com.telvoza.terbarukomplit.catalog;

import b.b.a.h;

import com.badlogic.gdx.utils.D;

class TiltSampler extends D.a_2 {

        /**
         * Each tick moves the last sample into prev, reads a new one, stores the absolute per-tick
         * deltas, then lets the owner react.
         */
        @Override
        public void run () {
            owner.prevTouchX = owner.touchX;
            owner.prevTouchY = owner.touchY;
            owner.touchX = h.d.a();
            owner.touchY = h.d.c();
            owner.deltaX = Math.abs(owner.touchX - owner.prevTouchX);
            owner.deltaY = Math.abs(owner.touchY - owner.prevTouchY);
            owner.applyDrag();
        }

        final ParticleActor owner;

    TiltSampler (ParticleActor particleActor) {
        this.owner = particleActor;
    }


}
