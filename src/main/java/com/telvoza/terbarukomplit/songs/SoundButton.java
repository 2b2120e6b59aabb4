/*
 * Wraps another actor, target, and forwards position, size and color calls to it while keeping its
 * own copy of the position, a volume, a sound id and a label. play starts the assigned sound at
 * volume/100 and begins a short bounce. The draw override applies the bounce by enlarging target
 * and shifting it back by half the growth. applyScale sizes target from the dimensions captured at
 * construction.
 */
package com.telvoza.terbarukomplit.songs;

public class SoundButton extends b.b.a.g.a.b.d_2 {

    private b.b.a.b.b_2 sound;
    private float scale = 1;
    boolean active = false;
    boolean bouncing = false;
    float bounceOffset = 0;
    b.b.a.g.a.b.d_2 target;
    float baseWidth;
    float baseHeight;
    float currentWidth;
    float currentHeight;
    float lastScale;
    float posX;
    float posY;
    int soundId;
    int volume;
    String label;


    public SoundButton(b.b.a.g.a.b.d_2 actor) {
        this.target = actor;
        // Captured once here. applyScale always multiplies these, so scaling is absolute:
        // applyScale(2) called twice leaves target at twice the original size, not four times.
        baseWidth = actor.y();
        baseHeight = actor.o();
        currentWidth = actor.y();
        currentHeight = actor.o();
    }

    @Override
    public float A() {
        return target.A();
    }

    public float getScale() {
        return scale;
    }

    public b.b.a.g.a.b.d_2 getTarget() {
        return target;
    }

    public float getCurrentWidth() {
        return currentWidth;
    }

    public float getPosX() {
        return posX;
    }

    public float getPosY() {
        return posY;
    }

    public int getSoundId() {
        return soundId;
    }

    public int getVolume() {
        return volume;
    }

    public void play(){
        // setSound must be called first, since sound starts null. A volume of 80 is passed as 0.8.
        sound.a(volume/100f);
        bouncing = true;
        bounceOffset = 0;
    }

    public void stop(){
        sound.stop();
    }

    @Override
    public void a(float x, float y ){
        target.a(x,y);
    }

    public void setSound(b.b.a.b.b_2 sound){
        this.sound = sound;
    }

    @Override
    public void a (com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {

        // The offset grows by 5 per frame while bouncing and is reset to 0 on the frame it reaches
        // 20, before it is used. So target is drawn 5, 10 and 15 units larger, then back at normal
        // size.
        if(bouncing)
            bounceOffset+=5;

        if(bounceOffset >= 20){
            bouncing = false;
            bounceOffset = 0;
        }

        target.c(currentWidth+bounceOffset,currentHeight+bounceOffset);
        target.a(target.y()/2, target.o()/2);
        // Subtracting half the growth keeps the enlarged target centred on the unbounced box.
        target.b(posX-bounceOffset/2,posY-bounceOffset/2);
        target.a(batch, parentAlpha);
    }

    @Override
    public void a (String label) {
        this.label = label;
    }

    /**
     * posX/posY are written by b, e and f so the draw override can reposition target each frame.
     * a(x, y) goes straight to target without updating them.
     */
    @Override
    public void b(float x, float y){
        target.b(x,y);

        posX = x;
        posY = y;

    }

    @Override
    public void c(float alpha) {
        target.c(alpha);
    }

    @Override
    public void c(float r, float g, float b, float a) {
        target.c(r, g, b, a);
    }

    /**
     * Stores the sound id; it is not forwarded to target.
     */
    public void setSoundId(int id) {
        soundId = id;
    }



    public void setVolume( int volume) {
        this.volume = volume;
    }

    @Override
    public void e(float x) {
        target.e(x);
        posX = x;

    }

    @Override
    public void f(float y) {
        target.f(y);
        posY = y;

    }

    public void applyScale(float targetScale) {
        this.scale = targetScale;
        target.c(baseWidth*targetScale, baseHeight*targetScale);
        target.a(target.y() / 2, target.o() / 2);
        lastScale = getScale();
        currentWidth = target.y();
        currentHeight = target.o();
    }

    @Override
    public float o() {
        return target.o();
    }

    @Override
    public String getName() {
        return label;
    }

    @Override
    public float q() {
        return target.q();
    }

    @Override
    public float r() {
        return target.r();
    }

    @Override
    public float t() {
        return target.t();
    }

    @Override
    public float y() {
        return target.y();
    }

    @Override
    public float z() {
        return target.z();
    }
}
