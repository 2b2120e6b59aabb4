/*
 * Draws a single-emitter particle effect whose count, size and speed come from three preference
 * settings, and whose position can follow values that SpeedSampler samples on a timer. The
 * constructor picks base size and speed from the screen dimensions, keeps only the first emitter
 * in effect's list and calls refreshSettings. refreshSettings applies just the settings that
 * changed since its last call. The draw override re-anchors the effect every frame, and dispose
 * nulls effect, timer and tiltTask.
 */
package com.telvoza.terbarukomplit.catalog;

import b.b.a.o;

import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.utils.D;

public class DrumEffect extends b.b.a.g.a.b_2 {

    float centerX;
    float centerY;
    float deltaX;
    float deltaY;
    o preferences;
    float accelX;
    float prevAccelX;
    float accelY;
    float prevAccelY;
    h emitter;

    public static String PREF_PARTICLE_NUM = "particleNumS";
    public static String PREF_PARTICLE_SIZE = "particleSizeS";
    public static String PREF_PARTICLE_SPEED = "particleSpeedS";
    public static String PREF_IS_PAR_MOVE = "isParMoveS";
    /**
     * These defaults are kept when the dimension checked in the constructor is 1920 or more, or
     * exactly 1000.
     */
    int baseParticleNum = 120;
    float baseWidth = 50;
    float baseSpeed = 170;
    float baseHeight = 18;
    int prevParticleSize = -1;
    com.badlogic.gdx.utils.a_2<h> emitters;
    int particleSizeSetting;
    int particleSpeedSetting;
    int particleNum;
    int prevParticleSpeed;
    int screenWidth;
    int prevScreenWidth;
    int screenHeight;
    private b.b.a.g.a.a.c_2 motion;
    D timer;
    D.a_2 tiltTask = new SpeedSampler(this);
    com.badlogic.gdx.graphics.g2d.f effect;
    int prevParticleNum;


    boolean parMoveOn;
    boolean wasParMoveOn;

    public DrumEffect(o preferences) {
        this.preferences = preferences;

        screenWidth = b.b.a.h.b.b();
        screenHeight = b.b.a.h.b.a();




        // Portrait screens are bucketed by height and landscape screens by width. A 1080x1920
        // portrait screen matches neither branch and keeps 50/18/170, while 720x1280 gets
        // 50/20/130. Below 1000 the portrait and landscape values differ (40/12 against 30/10).
        if(screenWidth < screenHeight){
            if (screenHeight < 1920 && screenHeight >1000){
                baseWidth = 50;
                baseHeight = 20;
                baseSpeed = 130;
            }else if(screenHeight < 1000){
                baseWidth = 40;
                baseHeight = 12;
                baseSpeed = 90;
            }
            System.out.println("\u93b5\u0446\ue511\u6d5c\ufffd");
        }else{
            if (screenWidth < 1920 && screenWidth >1000){
                baseWidth = 50;
                baseHeight = 20;
                baseSpeed = 130;
            }else if(screenWidth < 1000){
                baseWidth = 30;
                baseHeight = 10;
                baseSpeed = 90;
            }
        }

        effect = new com.badlogic.gdx.graphics.g2d.f();
        effect.a(b.b.a.h.e.a("ok1.p"), b.b.a.h.e.a(""));
        effect.a(b.b.a.h.b.b(), 0);


        // The emitter list is copied, its first element is kept, and the effect's own list is
        // reset to hold only that emitter. Each setter below repeats this clear-and-add after
        // changing the emitter.
        emitters = new com.badlogic.gdx.utils.a_2<h>( effect.l());
        emitter = emitters.get(0);
        // Both values are 95% of screenHeight, e.g. 1824 on a 1920-tall screen.
        emitter.c().c(screenHeight * 0.95f);
        emitter.c().a(screenHeight * 0.95f);
        emitter.d().c(screenWidth);
        emitter.d().a(screenWidth);
        effect.l().clear();
        effect.l().add(emitter);


        motion = b.b.a.g.a.a.a_2.a(0.0f, 0.0f, 2.0f);
        timer = new D();
        refreshSettings();
    }

    public void refreshSettings(){

        // Each setting is snapshotted before it is reread, so only changed values are applied. On
        // the call from the constructor the previous ints are 0 and parMoveOn is false, so a
        // stored 0, or a stored false for movement, is not applied then.
        prevScreenWidth = screenWidth;
        screenWidth = b.b.a.h.b.b();
        screenHeight = b.b.a.h.b.a();
        wasParMoveOn = parMoveOn;
        prevParticleNum = particleNum;
        prevParticleSize = particleSizeSetting;
        prevParticleSpeed = particleSpeedSetting;

        particleNum = preferences.a(PREF_PARTICLE_NUM, 1);
        particleSizeSetting = preferences.a(PREF_PARTICLE_SIZE, 1);
        particleSpeedSetting = preferences.a(PREF_PARTICLE_SPEED, 1);
        parMoveOn = preferences.getBoolean(PREF_IS_PAR_MOVE, true);

        if(particleNum != prevParticleNum){
            setParticleNum(particleNum);
        }

        if(particleSizeSetting != prevParticleSize){
            updateSize();
        }

        if(particleSpeedSetting != prevParticleSpeed){
            setParticleSpeed(particleSpeedSetting);
        }
        // The timer is touched only when the move flag flips, so repeated refreshes don't
        // reschedule tiltTask.
        if(parMoveOn != wasParMoveOn){
            if(parMoveOn)
            {
                a(b.b.a.g.a.a.a_2.a(b.b.a.g.a.a.a_2.a(2, motion)));
                timer.a();
                timer.a(tiltTask, 2f, 0.2f);
                timer.b();
            }else {
                timer.a();
                tiltTask.a();
                j();
                e(0f);
                f(0f);

            }

        }

        // Only a width change triggers this, so a change in height alone keeps the earlier 95%
        // values.
        if(prevScreenWidth != screenWidth){
            emitter.c().c(screenHeight * 0.95f);
            emitter.c().a(screenHeight * 0.95f);
            emitter.d().c(screenWidth);
            emitter.d().a(screenWidth);
            effect.l().clear();
            effect.l().add(emitter);
        }
    }

    /**
     * A tick where both axes moved under 0.3 is ignored. An axis that moved 10 or more is skipped
     * for that tick. The scale is 1.5% of the screen size, e.g. accelX 100 on a 1080-wide screen
     * gives 1620.
     */
    public void applyTilt() {
        if(!parMoveOn)
            return;
        if (deltaX < 0.3f && deltaY < 0.3f ) {
            return;
        }

        // SpeedSampler computes deltaX and deltaY as absolute differences, so they are never
        // negative.
        if (deltaX >= 0.3f && deltaX < 10f) {
            motion.d((accelX) * (screenWidth * 0.15f / 10f));
        }
        if (deltaY >= 0.3f && deltaY < 10f) {
            motion.e((accelY) * (screenHeight * 0.15f / 10f));
        }

        motion.b(0.2f);
        motion.b();
    }

     /**
      * After this, effect, timer and tiltTask are null, so refreshSettings, the draw override or a
      * second dispose would fail on them.
      */
     public void dispose () {
     effect.a();
     effect = null;
     timer.a();
     tiltTask.a();
     timer = null;
     tiltTask = null;
     }

    public void updateSize(){
        // Settings 0, 1 and 2 scale the base size by 1/1.4, 1 and 1.4, e.g. baseWidth 50 gives
        // about 35.7, 50 and 70. Any other value leaves the emitter size as it was.
        if(this.particleSizeSetting == 0) {
            emitter.g().d(baseWidth / 1.4f);
            emitter.g().e(baseHeight / 1.4f);
        }else if(this.particleSizeSetting == 1){
            emitter.g().d(baseWidth);
            emitter.g().e(baseHeight);
        }else if(this.particleSizeSetting == 2){
            emitter.g().d(baseWidth * 1.4f);
            emitter.g().e(baseHeight * 1.4f);
        }
        System.out.println(particleSizeSetting+"у"+baseWidth);
        effect.l().clear();
        effect.l().add(emitter);
    }

    @Override
    public void a (com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.a(batch, parentAlpha);
        float delta = b.b.a.h.b.e();
        // 16384 = GL_COLOR_BUFFER_BIT
        b.b.a.h.g.glClear(16384);
        // The anchor adds 10% of screenWidth to z() and 35% of screenHeight to A(), e.g. +108 and
        // +672 on a 1080x1920 screen.
        centerX = z()+screenWidth*(0.10f);
        centerY = A()+screenHeight*(0.35f);
        effect.a(centerX,centerY);
        effect.a(batch, delta);
    }

    public void setParticleNum(int particleNum){
        this.particleNum = particleNum;
        if(this.particleNum == 0) {
            // With baseParticleNum 120 the three settings give 92, 120 and 156, since the casts
            // truncate. Other values leave the count unchanged.
            emitter.b((int)(baseParticleNum/1.3f));
        }else if(this.particleNum == 1){
            emitter.b(baseParticleNum);
        }else if(this.particleNum == 2){
            emitter.b((int)(baseParticleNum*1.3f));
        }
        effect.l().clear();
        effect.l().add(emitter);
    }

    public void setParticleSpeed(int particleSpeedSetting){
        this.particleSpeedSetting = particleSpeedSetting;

        // Settings 0, 1 and 2 give baseSpeed/1.5, baseSpeed and baseSpeed*1.5, e.g. about 113.3,
        // 170 and 255 with the default 170. Other values change nothing.
        if(this.particleSpeedSetting == 0) {
            emitter.f().d((baseSpeed/1.5f));
        }else if(this.particleSpeedSetting == 1){
            emitter.f().d(baseSpeed);
        }else if(this.particleSpeedSetting == 2){
            emitter.f().d((baseSpeed*1.5f));
        }
        effect.l().clear();
        effect.l().add(emitter);
    }


}
