/*
 * Draws the wallpaper: a background sprite built from LaguDJRemixWallpaper.backgroundFile and,
 * when the isHaveParS preference is on, a DrumEffect added to the same stage. The overridden base
 * methods drive it. c() builds the stage and sprite, a(int,int) rereads the preferences and
 * rebuilds, d() draws, and a() tears everything down. When isBgMoveS is on, layoutSprite starts a
 * loop with MoveHandler: each message refreshes currentX/currentY, and updateParallax moves the
 * sprite and posts the next message. loadPreferences keeps the earlier values in the previous*
 * fields, so a resize acts only on settings that changed.
 */
package com.telvoza.terbarukomplit;

import android.annotation.SuppressLint;
import android.os.Handler;
import com.telvoza.terbarukomplit.catalog.DrumEffect;

//Renders the live wallpaper background and the particle effect.
@SuppressLint("HandlerLeak")
public class WallpaperEngine extends b.b.a.b_2 {

    /**
     * Message code 0 is the only one used, so removeMessages(0) in layoutSprite cancels any
     * pending parallax tick.
     */
    Handler handler = new MoveHandler(this);

    SongCatalog songCatalog = new SongCatalog();
    /**
     * Paired by index with thumbnailImages: both hold eight names, and entry i here is the
     * h-prefixed form of entry i there.
     */
    String[] highlightImages = new String[]{
            "ha.jpg",
            "hf.jpg",
            "hg.jpg",
            "hb.jpg",
            "hc.jpg",
            "hd.jpg",
            "he.jpg",
            "hh.jpg"
    };
    String[] thumbnailImages = new String[]{
            "a.jpg",
            "f.jpg",
            "g.jpg",
            "b.jpg",
            "c.jpg",
            "d.jpg",
            "e.jpg",
            "h.jpg"
    };

    /**
     * previousWidth keeps the width from before the latest a(int,int), so that call can tell
     * whether the width changed.
     */
    int width, previousWidth, height;
    /**
     * loadPreferences copies each flag into its previous* twin just before reading the new value,
     * so comparing the pair shows whether that setting changed in the latest reload.
     */
    boolean isBgMove, previousIsBgMove;
    int bgIndex, previousBgIndex;
    boolean isHavePar, previousIsHavePar;

    /**
     * The saved values live under these keys, and loadPreferences reads them back; renaming a key
     * loses what was stored under the old name.
     */
    public static String isBgMoveKey = "isBgMoveS";
    public static String bgIndexKey = "bgIndexS";
    public static String isHaveParKey = "isHaveParS";
    b.b.a.o preferences;

    b.b.a.g.a.g stage;
    private b.b.a.g.a.b.d_2 sprite;
    b.b.a.e.n texture;
    com.badlogic.gdx.graphics.g2d.l textureRegion;
    /**
     * scaledWidth/scaledHeight hold the sprite's laid-out size and offsetX/offsetY its resting
     * position; updateParallax adds reading-based motion on top of these offsets.
     */
    float scaledWidth;
    float scaledHeight;
    float offsetX;
    float offsetY;
    /**
     * MoveHandler writes the latest readings here; the previous* fields hold the readings before
     * them, and deltaX/deltaY the absolute difference between the two.
     */
    float currentX;
    float previousX;
    float currentY;
    float previousY;
    float deltaX;
    float deltaY;
    /**
     * layoutSprite rebuilds this whenever isBgMove is on, and updateParallax returns before
     * touching it when isBgMove is off.
     */
    private b.b.a.g.a.a.c_2 effect;
    DrumEffect particleScene;

    @Override
    public void a() {
        super.a();

        if (stage != null) {
            stage.a();
            stage = null;
        }
        if (sprite != null) {

            sprite = null;
            textureRegion = null;
            // reloadTexture always creates texture and sprite together, so a non-null sprite means
            // there is a texture to pass to a().
            texture.a();
            texture = null;
        }

        if (particleScene != null) {
            particleScene.j();
            particleScene.dispose();
            particleScene = null;
        }
        // With isBgMove cleared, a pending MoveHandler tick returns at once in updateParallax and
        // posts nothing, which ends the parallax loop.
        isBgMove = false;
        System.out.println("LWPdispose");
    }

    @Override
    public void a(int width, int height) {
        System.out.println("resize0");
        // The old width has to be saved before it is overwritten; the comparison below depends on
        // this order.
        previousWidth = this.width;
        this.width = width;
        this.height = height;
        // Preferences are read first so that reloadTexture lays the sprite out with the new
        // isBgMove value.
        loadPreferences();
        reloadTexture();
        stage.n();
        stage.a(sprite); //add the background sprite to the stage
        refreshParticles(); //enable or disable the particle effect
        // If the width changed, for example from 1080 to 1920 on rotation, the texture is loaded
        // again and a new stage is built, with the sprite and particles added back.
        if (this.width != previousWidth) {
            reloadTexture(); //reload the background to fit the new dimensions
            stage.a();
            stage = null;
            stage = new b.b.a.g.a.g();
            stage.a(sprite); //add the background sprite to the stage
            refreshParticles(); //enable or disable the particle effect
        }

        // layoutSprite already ran inside reloadTexture, so this call repeats the layout only when
        // the move setting changed.
        if (isBgMove != previousIsBgMove) {
            layoutSprite(); //update background layout to animate or not
        }

        // refreshParticles already ran above with the new flag. A changed flag runs it again;
        // otherwise a live particle scene only rereads its settings.
        if (previousIsHavePar != isHavePar) {
            refreshParticles();
        } else if (isHavePar && particleScene != null) {
            particleScene.refreshSettings();
        }
    }

    @Override
    public void b() {
        System.out.println("LWPresume");
    }

    @Override
    public void c() {
        System.out.println("LWPcreate");
        width = b.b.a.h.b.b();
        height = b.b.a.h.b.a();

        // preferences must exist before loadPreferences and before refreshParticles, which passes
        // it to DrumEffect.
        preferences = b.b.a.h.a.a("");
        loadPreferences();
        stage = new b.b.a.g.a.g();
        reloadTexture();
        stage.a(sprite); //add the background sprite to the stage
        refreshParticles();
    }

    @Override
    public void d() {
        b.b.a.h.g.glClearColor(0, 0, 0, 0);
        //16384 is GL_COLOR_BUFFER_BIT
        b.b.a.h.g.glClear(16384);

        //Act and Render the stage.
        stage.l();
        stage.o();
    }

    //Work out the parallax values if enabled
    public void updateParallax() {
        if (!isBgMove) return;
        // A change under 0.3 on both axes counts as no movement: nothing moves, and the check runs
        // again after 200 ms.
        if (deltaX < 0.3f && deltaY < 0.3f) {
            handler.sendEmptyMessageDelayed(0, 200);
            return;
        }

        // An axis moves only for a change between 0.3 and 8.5 with a reading below 10. Example in
        // portrait, width 1080: currentX 5 gives 5 * (108 / 10) = 54, so effect.d gets offsetX +
        // 54. In landscape the X reading feeds effect.e instead, scaled by 7% of height.
        if (deltaX >= 0.3f && currentX < 10 && deltaX <= 8.5) {
            if (width < height) {
                effect.d(offsetX + currentX * ((width * 0.1f) / 10));
            } else {
                effect.e(offsetY + currentX * ((height * 0.07f) / 10));
            }
        }

        // Y uses the same rule with the targets swapped: 8% of height in portrait and 12% of width
        // in landscape.
        if (deltaY >= 0.3f && currentY < 10 && deltaY <= 8.5) {
            if (width < height) {
                effect.e(offsetY + currentY * ((height * 0.08f) / 10));
            } else {
                effect.d(offsetX + currentY * ((width * 0.12f) / 10));
            }
        }

        // The size of the change picks the argument for effect.b and the delay: up to 1.5 gives
        // 0.2 and 200 ms, up to 5 gives 0.3 and 300 ms, up to 8.5 gives 0.4 and 400 ms, and
        // anything larger gives 0.2 and 200 ms. The tests run in order, so deltaX 1.0 with deltaY
        // 3.0 lands in the second branch. Each branch posts exactly one message, which keeps a
        // single tick pending.
        if (deltaX <= 1.5f && deltaY <= 1.5f) {
            effect.b(0.2f);
            effect.b();
            handler.sendEmptyMessageDelayed(0, 200);
        } else if (deltaX <= 5.0f && deltaX > 1.5f || deltaY <= 5.0f && deltaY > 1.5f) {
            effect.b(0.3f);
            effect.b();
            handler.sendEmptyMessageDelayed(0, 300);
        } else if (deltaX > 5.0f && deltaX <= 8.5f || deltaY > 1.5f && deltaY <= 8.5f) {
            effect.b(0.4f);
            effect.b();
            handler.sendEmptyMessageDelayed(0, 400);
        } else {
            effect.b(0.2f);
            effect.b();
            handler.sendEmptyMessageDelayed(0, 200);
        }
    }

    @Override
    public void pause() {
        super.pause();
        System.out.println("LWPpause");
    }

    //Reload the background texture and rebuild the background sprite.
    public void reloadTexture() {
        // This is the same teardown as in a(): the old sprite and region are dropped and the old
        // texture gets a() before the new one is loaded.
        if (sprite != null) {
            sprite = null;
            textureRegion = null;
            texture.a();
            texture = null;
        }
        texture = new b.b.a.e.n(b.b.a.h.e.a(LaguDJRemixWallpaper.backgroundFile));
        textureRegion = new com.badlogic.gdx.graphics.g2d.l(texture);
        sprite = new b.b.a.g.a.b.d_2(textureRegion);
        // layoutSprite reads textureRegion for the size ratio, so it has to run after the region
        // exists.
        layoutSprite();
    }

    //enable or disable the particle rendering based on the prefs
    public void refreshParticles() {
        if (isHavePar) {
            // The DrumEffect is created once and then reused; later calls refresh its settings and
            // add it to the stage again.
            if (particleScene == null) {
                particleScene = new DrumEffect(preferences);
            }
            particleScene.refreshSettings();
            stage.a(particleScene);
        } else {
            // When particles are off, the stage gets n() and the sprite is added back before the
            // scene is disposed and dropped.
            stage.n();
            stage.a(sprite); //add the background sprite to the stage
            if (particleScene != null) {
                particleScene.dispose();
                particleScene = null;
            }
        }

    }

    //reload all the user's preferences.
    public void loadPreferences() {
        // The previous* copies must be taken before the reads, because a(int,int) compares the
        // pairs. Defaults are: movement off, index 0, particles on.
        previousBgIndex = bgIndex;
        previousIsBgMove = isBgMove;
        previousIsHavePar = isHavePar;
        isBgMove = preferences.getBoolean(isBgMoveKey, false);
        bgIndex = preferences.a(bgIndexKey, 0);
        isHavePar = preferences.getBoolean(isHaveParKey, true);
    }

    //lay out the background and reset the parallax of the background.
    public void layoutSprite() {
        //Save offsets for parallax if enabled
        if (width >= height) {
            // With movement on, the long side is scaled by 1.27, and negative offsets center the
            // enlarged sprite. Example, 1920x1080 with textureRegion.b()/a() at 0.5: scaledWidth
            // 2438.4, scaledHeight 1219.2, offsetX -69.6, offsetY -259.2.
            if (isBgMove) {
                scaledWidth = width * 1.27f;
                scaledHeight = scaledWidth * ((float) textureRegion.b() / (float) textureRegion.a());
                offsetX = -(scaledHeight - height) / 2;
                offsetY = -(scaledWidth - width) / 2;
            } else {
                scaledWidth = width;
                scaledHeight = height;
                offsetX = 0;
                offsetY = 0;
            }
            sprite.a(scaledWidth / 2, scaledWidth / 2);
            sprite.c(90.0f);
        } else {
            // Portrait uses height as the long side, and width and height swap roles in the
            // offsets.
            if (isBgMove) {
                scaledWidth = height * 1.27f;
                scaledHeight = scaledWidth * ((float) textureRegion.b() / (float) textureRegion.a());
                offsetX = -(scaledHeight - width) / 2;
                offsetY = -(scaledWidth - height) / 2;
            } else {
                scaledWidth = height;
                scaledHeight = width;
                offsetX = 0;
                offsetY = 0;
            }
        }

        sprite.b(offsetX, offsetY);
        sprite.c(scaledHeight, scaledWidth);

        //set the values for the parallax
        if (isBgMove) {
            sprite.j();
            // Pending ticks are removed before one is posted, so only one tick stays pending even
            // when layoutSprite runs more than once. The first tick waits 1500 ms.
            handler.removeMessages(0);
            effect = b.b.a.g.a.a.a_2.a(offsetX, offsetY, 1.2f);
            sprite.a(b.b.a.g.a.a.a_2.a(b.b.a.g.a.a.a_2.a(1, effect)));
            handler.sendEmptyMessageDelayed(0, 1500);
        } else {
            sprite.j();
        }
    }

}
