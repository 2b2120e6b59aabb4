/*
 * Timer task for DrumEffect. Each run moves owner's accelX/accelY into the previous fields, reads
 * new values, stores the absolute changes in deltaX/deltaY and then calls applyTilt, which needs
 * that order.
 */
package com.telvoza.terbarukomplit.catalog;

import b.b.a.h;

import com.badlogic.gdx.utils.D;

class SpeedSampler extends D.a_2 {

        @Override
        public void run () {
            owner.prevAccelX = owner.accelX;
            owner.prevAccelY = owner.accelY;
            owner.accelX = h.d.a();
            owner.accelY = h.d.c();
            owner.deltaX = Math.abs(owner.accelX - owner.prevAccelX);
            owner.deltaY = Math.abs(owner.accelY - owner.prevAccelY);
            owner.applyTilt();
        }

        final DrumEffect owner;

    SpeedSampler (DrumEffect drumEffect) {
        this.owner = drumEffect;
    }


}
