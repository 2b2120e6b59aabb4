/*
 * Provides an editor for the drum pad layout shared with game.gameScreen. It loads each pad's
 * position, scale, rotation, volume, sound index, visibility and z-index from a JSON file, lets
 * the user pick pads by tapping and then move, resize, rotate, reorder, re-sound or hide them, and
 * writes the result back on Save. Each call to a(float) first records per-pointer start positions
 * and press state, then runs update, scrollBottomBar, trackPointers and draw in that order. items,
 * drawOrder and hiddenItems all hold the same SoundButton objects: drawOrder sets paint order and
 * the saved z-index, and hiddenItems marks the pads parked in the bottom strip.
 */
package com.telvoza.terbarukomplit;

import com.badlogic.gdx.math.Vector3;
import com.telvoza.terbarukomplit.songs.HitListenerHolder;
import com.telvoza.terbarukomplit.songs.ProgressSlider;
import com.telvoza.terbarukomplit.songs.SongLabel;
import com.telvoza.terbarukomplit.songs.SoundButton;
import com.telvoza.terbarukomplit.songs.TouchTracker;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds all editor state in fields shared between the per-call methods. Its overrides are a(),
 * a(float), a(int, int), b(), c() and pause(), and only a() and a(float) have bodies. a() reloads
 * stored positions and volumes and marks every pointer as consumed. a(float) drives editing and
 * drawing.
 */
public class DrumEditScreen implements b.b.a.p {
    GameApp game;
    b.b.a.e.k viewport;
    b.b.a.g.a.g stage;
    String dataPath;
    com.badlogic.gdx.graphics.g2d.j batch;
    TouchTracker touchInput;
    /**
     * One list per pointer index, created lazily by trackPointers, holding [down flag, last d.c(i)
     * value, last d.b(i) value]. Comparing these values with the current ones lets trackPointers
     * detect new touches and jumps.
     */
    ArrayList<ArrayList<Integer>> touchData;
    b.b.a.d.b_2 dataFile;
    com.badlogic.gdx.utils.n layoutJson;
    b.b.a.g.a.b.d_2 background, titleBar;
    SongLabel settingLabel;
    SongLabel selectDrumsLabel;
    b.b.a.g.a.b.d_2 addRemoveButton, selectImage, selectRectImage, bottomBar, sidePanel, removeButton, translateButton, sizeButton,
            rotateButton, moveToTopButton, moveToBottomButton;
    b.b.a.g.a.e[] soundRows;
    b.b.a.g.a.e editGroup;
    /**
     * Starting z() and A() of each sound row as laid out in the constructor. selectItem resets the
     * rows to these values before re-centring, so repeated selections do not keep shifting them.
     */
    float[][] soundRowPositions;
    ProgressSlider volumeSlider;
    SongLabel saveLabel;
    SongLabel exitLabel;
    SoundButton selected;
    /**
     * selectedHidden is true while the selected pad is in hiddenItems. dragStarted latches the
     * first frame of a bottom-bar drag. rotating and resizing latch the start of a rotate or size
     * gesture. draggingItem and pressingItem track whether activePointer is moving a hidden pad or
     * pressing on the editing area.
     */
    boolean selectedHidden, dragStarted, rotating, resizing, draggingItem, pressingItem;
    /**
     * Index of the pointer that owns the current drag, press or gesture. Several checks test
     * d.a(activePointer) to end a gesture once this pointer's state changes.
     */
    int activePointer;
    /**
     * pointerPressed is true only on the first call in which a pointer counts as held and is not
     * consumed. pointerWasDown remembers the previous call's state. pointerConsumed blocks presses
     * that began before a() ran until that pointer has been up.
     */
    boolean[] pointerPressed, pointerWasDown, pointerConsumed;
    /**
     * Number of consecutive calls in which d.a(i) was true, reset to 0 otherwise. A count of
     * exactly 1 marks a fresh press.
     */
    int[] pointerHeldFrames;
    /**
     * Position of each pointer at the end of the previous call, or at touch-down. During update,
     * pointerPositions minus these values gives the movement since the last call, and that is how
     * drags move pads.
     */
    float[] pointerStartX, pointerStartY;
    int editMode = 0; //0=nothing, 1=translate, 2=size, 3=rotate
    /**
     * rotateOffset keeps the pad's rotation minus the finger angle so a rotate gesture does not
     * jump. dragOffset is the bottom bar's z() minus the touch x when a strip drag begins.
     */
    float rotateOffset, dragOffset;
    /**
     * resizeStartWidth and resizeStartSize are taken when the size button is pressed.
     * pinchStartDistance and pinchStartSize are taken when a size gesture begins. All four feed
     * the scale formula in update.
     */
    float resizeStartWidth, resizeStartSize, pinchStartDistance, pinchStartSize;

    /**
     * pulseUp is the direction flag for the selection outline's alpha pulse, shared by both
     * outline images. clampToBounds turns on edge clamping while a hidden pad is dragged above the
     * bottom bar.
     */
    boolean pulseUp, clampToBounds = false;
    Vector3[] pointerPositions;

    /**
     * The same list object as game.gameScreen.pads, assigned in rebuildDrawOrder, so edits here
     * change the pads that screen uses.
     */
    public ArrayList<SoundButton> items;
    /**
     * Pads in paint order: the first is drawn first, and the index is written as "z-index" on
     * Save. The tap search walks it from the end so the top pad wins.
     */
    ArrayList<SoundButton> drawOrder;
    /**
     * Pads parked in the bottom strip, shrunk to scale 0.35. Save writes only "visible" = false
     * and "z-index" for them.
     */
    ArrayList<SoundButton> hiddenItems;
    /**
     * Sound lists per pad name, taken from game.gameScreen. The index a pad stores as its sound id
     * selects from its list here.
     */
    HashMap<String, ArrayList<b.b.a.b.b_2>> soundsByPad;
    /**
     * Pad names whose selection uses selectRectImage rather than selectImage as the outline.
     */
    String[] fixedItemIds;
    /**
     * Running x position used while laying out hidden pads side by side in the bottom bar.
     */
    float layoutX;

    int unusedCount;
    /**
     * Section labels of the side panel under the keys "Move To", "Edits", "Sounds" and "Volume".
     * draw and update look them up by these exact keys.
     */
    HashMap<String, SongLabel> labelsByName;

    public DrumEditScreen(GameApp game) {
        // Per-pointer arrays below are sized 10, and every pointer loop in this class runs over
        // indices 0 to 9.
        touchData = new ArrayList<ArrayList<Integer>>();
        soundRows = new b.b.a.g.a.e[1];
        clampToBounds = false;
        items = new ArrayList<SoundButton>();
        drawOrder = new ArrayList<SoundButton>();
        pressingItem = false;
        rotateOffset = 0;
        pointerWasDown = new boolean[10];
        resizeStartSize = 0;
        resizeStartWidth = 0;
        pointerConsumed = new boolean[10];
        selectedHidden = false;
        hiddenItems = new ArrayList<SoundButton>();
        layoutX = 0;
        soundsByPad = new HashMap<>();
        rotating = false;
        resizing = false;
        pointerStartX = new float[10];
        pointerStartY = new float[10];
        fixedItemIds = new String[4];
        unusedCount = 0;
        labelsByName = new HashMap<>();
        draggingItem = false;
        pointerPositions = new Vector3[10];
        pointerPressed = new boolean[10];
        pointerHeldFrames = new int[10];

        this.game = game;
        viewport = new b.b.a.e.k();
        // The 1000 and 600 here size the stage below through viewport.j and viewport.k. Later
        // layout reads viewport.j and viewport.k rather than these literals.
        viewport.a(false, 1000, 600);
        stage = new b.b.a.g.a.g(new com.badlogic.gdx.utils.viewport.StretchViewport(viewport.j, viewport.k));
        b.b.a.h.d.a(stage);

        fixedItemIds[0] = "bass_drum";
        fixedItemIds[1] = "bass_drum2";
        fixedItemIds[2] = "cowbell";
        fixedItemIds[3] = "stick";
        // Picks the JSON path by comparing getType() with the Android constant. Both branches end
        // in the same relative file name.
        if (b.b.a.h.a.getType() == b.b.a.a_2.a_3.Android) {
            dataPath = "assets/files/game_data.json";
        } else {
            dataPath = "files/game_data.json";
        }

        batch = new com.badlogic.gdx.graphics.g2d.j();
        touchInput = new TouchTracker(viewport);
        // dataFile is the handle Save writes through. layoutJson is a parsed copy that is reloaded
        // from the same path before each read or write.
        dataFile = b.b.a.h.e.d(dataPath);
        layoutJson = new com.badlogic.gdx.utils.l().a(b.b.a.h.e.d(dataPath));

        background = new b.b.a.g.a.b.d_2(new b.b.a.e.n("wallpaper.png"));
        titleBar = new b.b.a.g.a.b.d_2(new b.b.a.e.n("titlebar.png"));
        titleBar.c(viewport.j, 70);
        titleBar.b(0, viewport.k - titleBar.o());
        titleBar.c(1, 1, 1, 0.9f);
        settingLabel = new SongLabel(b.b.a.h.e.a("fonts/arial_black.fnt"));
        settingLabel.setText("Setting");
        selectDrumsLabel = new SongLabel(b.b.a.h.e.a("fonts/tahoma.fnt"));
        selectDrumsLabel.font.l().a(0.8f);
        selectDrumsLabel.setText("Select Drums");

        addRemoveButton = new b.b.a.g.a.b.d_2(new b.b.a.e.n("btn_addOremove.png"));
        addRemoveButton.c(55, 55);
        // Puts the button 20 units in from the right edge of viewport.j, with its vertical centre
        // on the title bar's vertical centre.
        addRemoveButton.b(viewport.j - addRemoveButton.y() - 20, titleBar.A() + (titleBar.o() / 2 - addRemoveButton.o() / 2));
        addRemoveButton.b(false);

        selectImage = new b.b.a.g.a.b.d_2(new b.b.a.e.n("img_select.png"));
        selectRectImage = new b.b.a.g.a.b.d_2(new b.b.a.e.n("img_selectRect.png"));

        bottomBar = new b.b.a.g.a.b.d_2(new b.b.a.e.n("titlebar.png"));
        // Gives the bottom bar a second size value of viewport.k - 480. loadLayout adds the same
        // amount to each pad's stored y, and Save subtracts it.
        bottomBar.c(viewport.j, viewport.k - 480);
        bottomBar.b(0, 0);
        bottomBar.c(1, 1, 1, 0.9f);

        sidePanel = new b.b.a.g.a.b.d_2(new b.b.a.e.n("titlebar.png"));
        // Side panel spans from the bottom bar's top to the title bar's bottom, 200 wide, starting
        // at x 800.
        sidePanel.c(200, titleBar.A() - bottomBar.o());
        sidePanel.b(800, bottomBar.o());
        removeButton = new b.b.a.g.a.b.d_2(new b.b.a.e.n("btn_remove.png"));
        removeButton.c(48, 48);
        removeButton.b(false);
        // Horizontal placement is the panel midpoint minus half the button's y(). The vertical
        // placement sits 10 units below the panel top.
        removeButton.b(sidePanel.z() + sidePanel.y() / 2 - removeButton.y() / 2,
                sidePanel.A() + sidePanel.o() - (removeButton.o() + 10));

        SongLabel moveToLabel = new SongLabel(b.b.a.h.e.a("fonts/tahoma.fnt"));
        moveToLabel.setText("Move To");
        moveToLabel.font.l().a(0.7f);
        moveToLabel.b(sidePanel.z() + sidePanel.y() / 2 - moveToLabel.y() / 2, removeButton.A() - 15);
        labelsByName.put("Move To", moveToLabel);

        translateButton = new b.b.a.g.a.b.d_2(new b.b.a.e.n("btn_translate.png"));
        sizeButton = new b.b.a.g.a.b.d_2(new b.b.a.e.n("btn_size.png"));
        rotateButton = new b.b.a.g.a.b.d_2(new b.b.a.e.n("btn_rotate.png"));
        moveToTopButton = new b.b.a.g.a.b.d_2(new b.b.a.e.n("btn_movetotop.png"));
        moveToBottomButton = new b.b.a.g.a.b.d_2(new b.b.a.e.n("btn_movetobottom.png"));

        moveToTopButton.c(48, 48);
        moveToTopButton.b(sidePanel.z() + sidePanel.y() / 2, moveToLabel.A() - (moveToLabel.o() + moveToTopButton.o() + 5));
        moveToBottomButton.c(48, 48);
        moveToBottomButton.b(moveToTopButton.z() + moveToTopButton.y() + 10, moveToTopButton.A());
        // Centres the two move buttons on the panel midpoint. Both are 48 wide with a 10 gap, so
        // the span is 48 + 10 + 48 = 106, and each is shifted left by 53.
        float moveButtonsWidth = (moveToBottomButton.z() + moveToBottomButton.y()) - moveToTopButton.z();
        moveToTopButton.e(moveToTopButton.z() - moveButtonsWidth / 2);
        moveToBottomButton.e(moveToBottomButton.z() - moveButtonsWidth / 2);
        SongLabel editsLabel = new SongLabel(b.b.a.h.e.a("fonts/tahoma.fnt"));
        editsLabel.setText("Edits");
        editsLabel.font.l().a(0.7f);
        editsLabel.b(sidePanel.z() + sidePanel.y() / 2 - editsLabel.y() / 2, moveToTopButton.A() - 15);
        labelsByName.put("Edits", editsLabel);

        translateButton.c(48, 48);
        translateButton.b(sidePanel.z() + sidePanel.y() / 2, editsLabel.A() - (editsLabel.o() + translateButton.o() + 5));
        sizeButton.c(48, 48);
        sizeButton.b(translateButton.z() + translateButton.y() + 10, translateButton.A());
        rotateButton.c(48, 48);
        rotateButton.b(sizeButton.z() + sizeButton.y() + 10, sizeButton.A());
        // Same centring for the three edit buttons. With 48-wide buttons and 10 gaps the span is
        // 48 * 3 + 20 = 164, so each moves left by 82 and the row ends 82 past the midpoint.
        float editButtonsWidth = (rotateButton.z() + rotateButton.y()) - translateButton.z();
        translateButton.e(translateButton.z() - editButtonsWidth / 2);
        sizeButton.e(sizeButton.z() - editButtonsWidth / 2);
        rotateButton.e(rotateButton.z() - editButtonsWidth / 2);

        editGroup = new b.b.a.g.a.e();
        editGroup.b(moveToTopButton);
        editGroup.b(moveToBottomButton);
        editGroup.b(translateButton);
        editGroup.b(sizeButton);
        editGroup.b(rotateButton);
        editGroup.b(false);

        SongLabel soundsLabel = new SongLabel(b.b.a.h.e.a("fonts/tahoma.fnt"));
        soundsLabel.setText("Sounds");
        soundsLabel.font.l().a(0.7f);
        soundsLabel.b(sidePanel.z() + sidePanel.y() / 2 - soundsLabel.y() / 2, translateButton.A() - 15);
        labelsByName.put("Sounds", soundsLabel);

        ///////////////SOUND BUTTONS/////////////////////////////////////
        b.b.a.g.a.b_2 bg;
        SongLabel label;
        soundRows = new b.b.a.g.a.e[3];
        soundRowPositions = new float[soundRows.length][];
        // Builds three sound rows, each a group holding a 48x48 background named "selectSoundBg"
        // at child 0 and a number label named "selectSoundText" at child 1. Other code reads child
        // 0 for hit boxes and child 1 for the label scale.
        for (int i = 0; i < soundRows.length; i++) {
            if (i == 0) {
                soundRows[i] = new b.b.a.g.a.e();
                bg = new b.b.a.g.a.b.d_2(new b.b.a.e.n("flat_btn_bg.png"));
                bg.a("selectSoundBg");
                bg.c(48, 48);
                label = new SongLabel(b.b.a.h.e.a("fonts/arial_black.fnt"));
                label.a("selectSoundText");
                label.setText("1");
                label.b(bg.y() / 2 - label.y() / 2, label.A() + bg.o() / 2 + label.o() / 2);
                soundRows[i].b(bg);
                soundRows[i].b(label);
                // The first row starts at the panel midpoint, just below the "Sounds" label.
                // selectItem later re-centres the rows according to how many are shown.
                soundRows[i].b(sidePanel.z() + sidePanel.y() / 2, soundsLabel.A() - (soundsLabel.o() + bg.o() + 5));
            } else {
                soundRows[i] = new b.b.a.g.a.e();
                bg = new b.b.a.g.a.b.d_2(new b.b.a.e.n("flat_btn_bg.png"));
                bg.a("selectSoundBg");
                bg.c(48, 48);
                label = new SongLabel(b.b.a.h.e.a("fonts/arial_black.fnt"));
                label.a("selectSoundText");
                label.setText(i + 1 + "");
                label.b(bg.y() / 2 - label.y() / 2, label.A() + bg.o() / 2 + label.o() / 2);
                soundRows[i].b(bg);
                soundRows[i].b(label);
                // Each later row starts 10 units after the previous row's background, so row
                // starts are 58 apart: 0, 58, 116 from the first.
                soundRows[i].b(soundRows[i - 1].z() + soundRows[i - 1].b("selectSoundBg").y() + 10, soundRows[i - 1].A());
            }
            soundRowPositions[i] = new float[]{soundRows[i].z(), soundRows[i].A()};
        }
        //////////////VOLUME SLIDER////////////////////////////////////
        SongLabel volumeLabel = new SongLabel(b.b.a.h.e.a("fonts/tahoma.fnt"));
        volumeLabel.setText("Volume");
        volumeLabel.font.l().a(0.7f);
        volumeLabel.b(sidePanel.z() + sidePanel.y() / 2 - volumeLabel.y() / 2, soundRows[0].A() - 15);
        labelsByName.put("Volume", volumeLabel);
        volumeSlider = new ProgressSlider(new b.b.a.g.a.b.d_2(new b.b.a.e.n("img_trackbar_bg.png")),
                new b.b.a.g.a.b.d_2(new b.b.a.e.n("img_scrollbar.png")), touchInput);
        volumeSlider.resize(sidePanel.y() - 30, 10);
        volumeSlider.b(sidePanel.z() + sidePanel.y() / 2 - volumeSlider.y() / 2, volumeLabel.A() - (volumeLabel.o() + volumeSlider.knob.o() + 5));

        saveLabel = new SongLabel(b.b.a.h.e.a("fonts/tahoma.fnt"));
        saveLabel.font.l().a(0.85f);
        saveLabel.setText("Save");
        saveLabel.b(viewport.j - saveLabel.y() - 20, titleBar.A() + titleBar.o() / 2 + saveLabel.o() / 2);
        exitLabel = new SongLabel(b.b.a.h.e.a("fonts/tahoma.fnt"));
        exitLabel.font.l().a(0.85f);
        exitLabel.setText("< Exit (Not Saving)");

        // rebuildDrawOrder assigns items from gameScreen, and loadLayout reads soundsByPad.
        // Both must be ready before loadLayout runs, so this order matters.
        rebuildDrawOrder();
        // Read only after rebuildDrawOrder has assigned items. loadLayout needs it to look up each
        // pad's sound list.
        soundsByPad = game.gameScreen.soundsByPad;
        loadLayout();
        layoutHiddenItems();

        // Seeds every pointer's current and start positions from the position values of d.c(i) and
        // d.b(i) mapped through viewport.a. This lets the first movement delta start at zero.
        for (int i = 0; i < 10; i++) {
            pointerPositions[i] = new Vector3();
            pointerPositions[i].c(b.b.a.h.d.c(i), b.b.a.h.d.b(i), 0);
            viewport.a(pointerPositions[i]);
            pointerStartX[i] = pointerPositions[i].f;
            pointerStartY[i] = pointerPositions[i].g;
        }
    }

    @Override
    public void a() {
        // Sets every pointer to consumed so a touch still held from the previous screen cannot
        // count as a press here. a(float) clears the flag only after that pointer has been up.
        if (game.host != null) game.host.onEnabledChanged(false);
        for (int i = 0; i < 10; i++) {
            pointerConsumed[i] = true;
        }

        dataFile = b.b.a.h.e.d(dataPath);
        layoutJson = new com.badlogic.gdx.utils.l().a(b.b.a.h.e.d(dataPath));
        // Re-applies only x, y and volume from the file. Size, rotation, sound id and visibility
        // keep their current values. The y gets the same viewport.k - 480 offset that loadLayout
        // adds.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).b(layoutJson.a(items.get(i).getName()).c("x"), layoutJson.a(items.get(i).getName()).c("y"));
            items.get(i).b(items.get(i).z(), items.get(i).A() + (viewport.k - 480));
            items.get(i).setVolume(layoutJson.a(items.get(i).getName()).d("volume"));
        }
        layoutHiddenItems();

        for (int i = 0; i < 10; i++) {
            pointerPressed[i] = false;
        }

        // Brings the slider into line with the selected pad's volume, since that volume may have
        // just been reloaded from the file.
        if (selected != null) {
            volumeSlider.setPercent(selected.getVolume());
        }
    }

    @Override
    public void a(float delta) {
        b.b.a.h.g.glClearColor(0, 0, 0, 1);
        b.b.a.h.g.glClear(16384);
        viewport.a();
        batch.b(viewport.f);
        // Updates each held pointer's position through viewport.a. On the first call it is held,
        // the start position is set to the same point, so its first delta is zero.
        for (int i = 0; i < 10; i++) {
            if (b.b.a.h.d.a(i)) {
                pointerPositions[i].c(b.b.a.h.d.c(i), b.b.a.h.d.b(i), 0);
                viewport.a(pointerPositions[i]);
                if (!pointerWasDown[i]) {
                    pointerStartX[i] = pointerPositions[i].f;
                    pointerStartY[i] = pointerPositions[i].g;
                }
                pointerWasDown[i] = true;
            } else {
                pointerWasDown[i] = false;
            }
        }
        // touchInput is updated after pointer positions are refreshed and before the press logic,
        // which reads touchInput.isReleased.
        touchInput.update();
        // A pointer is pressed only when its held count is exactly 1 and it is not consumed. For
        // example, a touch held over from before a() still reaches count 1, but pointerConsumed
        // stays true and blocks it.
        for (int i = 0; i < 10; i++) {
            if (b.b.a.h.d.a(i)) {
                pointerHeldFrames[i]++;
            } else {
                pointerHeldFrames[i] = 0;
                // Consumed is cleared only on a call where the pointer is not held and touchInput
                // does not report it as released. The release call itself therefore keeps the
                // block.
                if (!touchInput.isReleased(i)) {
                    pointerConsumed[i] = false;
                }
            }
            pointerPressed[i] = false;
            if (pointerHeldFrames[i] == 1 && !pointerConsumed[i]) {
                pointerPressed[i] = true;
            }
        }
        editGroup.b(true);
        settingLabel.setText("Settings");
        bottomBar.b(true);
        // Every hidden pad is set visible again each call, because loadLayout cleared that flag
        // for pads read as invisible.
        for (int i = 0; i < hiddenItems.size(); i++) {
            hiddenItems.get(i).b(true);
        }
        update();
        scrollBottomBar();
        titleBar.b(0, viewport.k - titleBar.o());
        settingLabel.font.l().a(0.8f, 0.8f);
        settingLabel.b(viewport.j / 2 - settingLabel.y() / 2, titleBar.A() + titleBar.o() / 2 + settingLabel.o() / 2);
        exitLabel.b(10, titleBar.A() + (titleBar.o() / 2 - exitLabel.o() / 2) + exitLabel.o());
        selectDrumsLabel.b(sidePanel.z() + sidePanel.y() / 2 - selectDrumsLabel.y() / 2, sidePanel.A() + sidePanel.o() / 2 + selectDrumsLabel.o() / 2);
        // pulse the alpha of the selection outline
        if (selectImage.B()) {
            if (!(selectImage.m().M <= 0.1f) && !pulseUp) {
                selectImage.c(1, 1, 1, selectImage.m().M - 0.02f);
            } else {
                pulseUp = true;
            }
            if (!(selectImage.m().M >= 1) && pulseUp) {
                selectImage.c(1, 1, 1, selectImage.m().M + 0.02f);
            } else {
                pulseUp = false;
            }
        }
        if (selectRectImage.B()) {
            if (!(selectRectImage.m().M <= 0.1f) && !pulseUp) {
                selectRectImage.c(1, 1, 1, selectRectImage.m().M - 0.02f);
            } else {
                pulseUp = true;
            }
            if (!(selectRectImage.m().M >= 1) && pulseUp) {
                selectRectImage.c(1, 1, 1, selectRectImage.m().M + 0.02f);
            } else {
                pulseUp = false;
            }
        }
        settingLabel.e(viewport.j / 2 - settingLabel.y() / 2);
        background.c(viewport.j, viewport.k);
        background.b(0, 0);
        // Runs after update, so trackPointers sees the draw order and title bar position from this
        // call.
        trackPointers();
        draw();
        // Sets every start position to the current position. The next call's deltas are then the
        // movement since this one.
        for (int i = 0; i < 10; i++) {
            pointerStartX[i] = pointerPositions[i].f;
            pointerStartY[i] = pointerPositions[i].g;
        }
    }

    @Override
    public void a(int width, int height) {
    }

    @Override
    public void b() {
    }

    public void changeScreen(b.b.a.p screen) {
        game.a(screen);
    }

    @Override
    public void c() {
    }

    /**
     * Moves item to the end of drawOrder and shifts the entries after it one place toward the
     * front. For example, [A, B, C, D] with B becomes [A, C, D, B]. The item is found by
     * reference.
     */
    public void bringToFront(SoundButton item) {
        int itemIndex = drawOrder.size() - 1;
        for (int i = 0; i < drawOrder.size(); i++) {
            if (drawOrder.get(i) == item) {
                item = drawOrder.get(i);
                itemIndex = i;
                break;
            }
        }
        for (int i = itemIndex; i < drawOrder.size() - 1; i++) {
            drawOrder.set(i, drawOrder.get(i + 1));
        }
        drawOrder.set(drawOrder.size() - 1, item);
    }

    /**
     * Work on the panel happens only when the selection changes. In both cases the pad's origin
     * (the a(..) call) is set to half its y() and o().
     */
    public void selectItem(SoundButton item) {
        if (selected != item) {
            // Clamping starts off for a new selection. selectedHidden is set from whether the pad
            // is in hiddenItems.
            clampToBounds = false;
            selectedHidden = false;
            for (int i = 0; i < hiddenItems.size(); i++) {
                if (hiddenItems.get(i) == item) {
                    selectedHidden = true;
                    break;
                }
            }
            selected = item;
            selected.a(selected.y() / 2, selected.o() / 2);
            volumeSlider.b(true);
            volumeSlider.setPercent(selected.getVolume());
            for (int i = 0; i < soundRowPositions.length; i++) {
                soundRows[i].b(soundRowPositions[i][0], soundRowPositions[i][1]);
            }
            // Needs an entry for selected.getName() in soundsByPad with 1 to 3 sounds. Rows past that
            // count are hidden.
            int totalButtons = soundsByPad.get(selected.getName()).size();
            // Span from the first row's start to the end of the last shown row's background. For 2
            // sounds it is 58 + 48 = 106 and the rows shift left 53. For 1 sound it is 48 and they
            // shift 24. For 3 it is 164 and they shift 82.
            float rowSpan = (soundRows[totalButtons - 1].z() + soundRows[totalButtons - 1].b("selectSoundBg").y()) - soundRows[0].z();
            for (int i = 0; i < soundRows.length; i++) {
                soundRows[i].e(soundRows[i].z() - rowSpan / 2);
            }
            for (int i = 0; i < soundRows.length; i++) {
                if (i < totalButtons) {
                    soundRows[i].b(true);
                } else {
                    soundRows[i].b(false);
                }
                // The row whose index equals selected.getSoundId() (the current sound) is fully opaque with
                // a full-size label. The others are dimmed to 0.1 with a half-size label.
                if (i != selected.getSoundId()) {
                    if (soundRows[i].K().get(1).getClass() == SongLabel.class) {
                        ((SongLabel) soundRows[i].K().get(1)).font.l().a(0.5f);
                    }
                    soundRows[i].c(1, 1, 1, 0.1f);
                } else {
                    soundRows[i].c(1, 1, 1, 1f);
                    if (soundRows[i].K().get(1).getClass() == SongLabel.class) {
                        ((SongLabel) soundRows[i].K().get(1)).font.l().a(1);
                    }
                }
            }
        }
        selected = item;
        selected.a(selected.y() / 2, selected.o() / 2);
    }

    @Override
    public void pause() {
    }

    /**
     * Draw order sets layering: background, pads in drawOrder, both bars, hidden pads over the
     * bottom bar, outlines, then the title bar and panel controls on top. Only actors whose B() is
     * true are drawn.
     */
    public void draw() {
        batch.i();
        background.a(batch, 1);
        for (int i = 0; i < drawOrder.size(); i++) {
            if (drawOrder.get(i).B()) {
                drawOrder.get(i).a(batch, 1);
            }
        }
        if (bottomBar.B()) {
            bottomBar.a(batch, 1);
        }
        if (sidePanel.B()) {
            sidePanel.a(batch, 1);
        }
        for (int i = 0; i < hiddenItems.size(); i++) {
            if (hiddenItems.get(i).B()) {
                hiddenItems.get(i).a(batch, 1);
            }
        }
        if (selectImage.B()) {
            selectImage.a(batch, 1);
        }
        if (selectRectImage.B()) {
            selectRectImage.a(batch, 1);
        }
        if (removeButton.B()) {
            removeButton.a(batch, 1);
        }
        titleBar.a(batch, 1);
        if (settingLabel.B()) {
            settingLabel.a(batch, 1);
        }
        if (selectDrumsLabel.B()) {
            selectDrumsLabel.a(batch, 1);
        }
        if (editGroup.B()) {
            editGroup.a(batch, 1);
        }
        if (saveLabel.B()) {
            saveLabel.a(batch, 1);
        }
        if (volumeSlider.B()) {
            volumeSlider.a(batch, 1);
        }
        if (addRemoveButton.B()) {
            addRemoveButton.a(batch, 1);
        }
        if (exitLabel.B()) {
            exitLabel.a(batch, 1);
        }
        for (b.b.a.g.a.e row : soundRows) {
            if (row.B()) {
                row.a(batch, 1);
            }
        }
        if (labelsByName.get("Move To").B()) {
            labelsByName.get("Move To").a(batch, 1);
        }
        if (labelsByName.get("Edits").B()) {
            labelsByName.get("Edits").a(batch, 1);
        }
        if (labelsByName.get("Sounds").B()) {
            labelsByName.get("Sounds").a(batch, 1);
        }
        if (labelsByName.get("Volume").B()) {
            labelsByName.get("Volume").a(batch, 1);
        }
        batch.end();
    }

    public void checkDropZone() {
        // Acts once the selected pad's A() plus half its o() reaches the bottom bar's o(). A
        // hidden pad crossing that point regains its stored "size" scale, goes to the end of
        // drawOrder, leaves hiddenItems and starts edge clamping.
        if (selected.A() + selected.o() / 2 >= bottomBar.o()) {
            for (int i = 0; i < hiddenItems.size(); i++) {
                if (selected == hiddenItems.get(i)) {
                    selected.applyScale(layoutJson.a(selected.getName()).c("size"));
                    bringToFront(selected);
                    hiddenItems.remove(i);
                    clampToBounds = true;
                    break;
                }
            }
            // Once d.b() returns false with the pad still flagged hidden, the pad is taken as
            // placed: translate mode starts and clamping is switched off.
            if (b.b.a.h.d.b() == false) {
                if (selectedHidden) {
                    editMode = 1;
                    selectedHidden = false;
                    clampToBounds = false;
                }
            }
        }
    }

    public void rebuildDrawOrder() {
        // Shares the list object with gameScreen, so position, size and sound changes made here
        // show on the drum screen too.
        items = game.gameScreen.pads;
        // Rebuilds drawOrder sorted by each pad's stored "z-index". j advances inside the scan, so
        // a later pad with z-index j + 1 is caught in the same pass. For example, [X(1), Y(0)]
        // gives Y, then X on the next pass. The loop ends only once the values 0 to items.size() -
        // 1 have all been found.
        drawOrder.clear();
        int j = 0;
        do {
            for (int i = 0; i < items.size(); i++) {
                if (layoutJson.a(items.get(i).getName()).d("z-index") == j) {
                    drawOrder.add(items.get(i));
                    j++;
                }
            }
        } while (j < items.size());
    }

    public void scrollBottomBar() {
        Vector3 touchPoint = new Vector3();
        touchPoint.c(b.b.a.h.d.getX(), b.b.a.h.d.getY(), 0);
        viewport.a(touchPoint);
        // layoutX is read before the bar moves, so hidden pads are laid out from the bar's start
        // as it was at the beginning of this call.
        layoutX = bottomBar.z();
        if (touchInput.isTouchedIn(bottomBar)) {
            // On the first call of a drag, stores the bar's offset from the touch x so the bar
            // keeps that offset rather than jumping its start to the finger.
            if (dragStarted == false) {
                dragOffset = bottomBar.z() - touchPoint.f;
                dragStarted = true;
            }
            bottomBar.e(touchPoint.f + dragOffset);
            for (int i = 0; i < hiddenItems.size(); i++) {
                hiddenItems.get(i).e(layoutX);
                layoutX = hiddenItems.get(i).getCurrentWidth() + layoutX;
            }
        }
        // The drag latch ends when d.b() is false or the touch leaves the bar.
        if ((!b.b.a.h.d.b()) || (!touchInput.isTouchedIn(bottomBar))) {
            dragStarted = false;
        }
        // Keeps the strip covering the view. For a bar 1500 wide and a viewport.j of 1000, z()
        // stays between -500 and 0.
        if (bottomBar.z() > 0) {
            bottomBar.e(0);
        }
        if (bottomBar.z() + bottomBar.y() < viewport.j) {
            bottomBar.e(-bottomBar.y() + viewport.j);
        }
    }

    /**
     * Lays hidden pads out left to right at scale 0.35 from the bar's start, each vertically
     * centred in the bar. The bar is then sized to at least viewport.j, or to the pads' total
     * width when that is wider.
     */
    public void layoutHiddenItems() {
        layoutX = bottomBar.z();
        float layoutWidth = 0;
        for (int i = 0; i < hiddenItems.size(); i++) {
            hiddenItems.get(i).applyScale(0.35f);
            hiddenItems.get(i).b(layoutX, bottomBar.o() / 2 - hiddenItems.get(i).o() / 2 + bottomBar.A());
            layoutX = hiddenItems.get(i).y() + layoutX;
            layoutWidth += hiddenItems.get(i).y();
        }
        if (layoutWidth > viewport.j) {
            bottomBar.d(layoutWidth);
        } else {
            bottomBar.d(viewport.j);
        }
    }

    /**
     * Resets every pad from the layout JSON. Both Exit and Save call this, so Exit drops unsaved
     * edits on the shared pads. Alpha is set to 0.9 for all pads.
     */
    public void loadLayout() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).applyScale(layoutJson.a(items.get(i).getName()).c("size"));
            items.get(i).b(layoutJson.a(items.get(i).getName()).c("x"), layoutJson.a(items.get(i).getName()).c("y"));
            items.get(i).c(layoutJson.a(items.get(i).getName()).c("rotate"));
            items.get(i).setVolume(layoutJson.a(items.get(i).getName()).d("volume"));
            // "soundid" is stored as text. It must parse as an int and be a valid index into the
            // item's soundsByPad list, otherwise this throws.
            String soundIndexStr = layoutJson.a(items.get(i).getName()).e("soundid");
            items.get(i).setSoundId(Integer.parseInt(soundIndexStr));
            items.get(i).setSound(soundsByPad.get(items.get(i).getName()).get(Integer.parseInt(soundIndexStr)));
            items.get(i).c(1, 1, 1, 0.9f);
        }
        // Same z-index ordering as rebuildDrawOrder, but pads stored with "visible" false also go
        // into hiddenItems and are made invisible.
        drawOrder.clear();
        hiddenItems.clear();
        int j = 0;
        do {
            for (int i = 0; i < items.size(); i++) {
                if (layoutJson.a(items.get(i).getName()).d("z-index") == j) {
                    boolean isVisible = layoutJson.a(items.get(i).getName()).b("visible");
                    drawOrder.add(items.get(i));
                    if (!isVisible) {
                        hiddenItems.add(items.get(i));
                        items.get(i).b(false);
                    }
                    j++;
                }
            }
        } while (j < items.size());
        // Moves hidden pads to the end of drawOrder in their stored order, so visible pads keep
        // indices 0 upward and hidden ones follow.
        for (int i = 0; i < hiddenItems.size(); i++) {
            bringToFront(hiddenItems.get(i));
        }
        // Adds viewport.k - 480 to every pad's y, hidden ones included. Save subtracts the same
        // amount, so stored values stay free of this offset.
        for (int i = 0; i < drawOrder.size(); i++) {
            drawOrder.get(i).b(drawOrder.get(i).z(), drawOrder.get(i).A() + (viewport.k - 480));
        }
        layoutHiddenItems();
    }

    public void update() {
        // While activePointer is not held, hidden pads snap back into the strip each call, which
        // undoes an unfinished drag out of it.
        if (!b.b.a.h.d.a(activePointer)) {
            layoutHiddenItems();
        }

        // Looks for a finished tap on each released pointer, from the top pad down. The first pad
        // hit stops the search, so pads underneath are not chosen. Selection also requires the
        // pointer not to have moved and not to be consumed.
        if (!touchInput.wasTapped(titleBar)) {
            for (int i = 0; i < 10; i++) {
                if (touchInput.isReleased(i)) {
                    for (int j = drawOrder.size() - 1; j >= 0; j--) {
                        if (touchInput.wasTapped(drawOrder.get(j).getTarget(), i)) {
                            if ((!touchInput.isMoved(i)) && (!pointerConsumed[i])) {
                                selectItem(drawOrder.get(j));
                            }
                            break;
                        }
                    }
                }
            }

        }
        if (selected == null) {
            selectDrumsLabel.b(true);
            editGroup.b(false);
            for (b.b.a.g.a.e row : soundRows) {
                row.b(false);
            }
            volumeSlider.b(false);
        } else {
            selectDrumsLabel.b(false);
            editGroup.b(true);
            volumeSlider.b(true);
            // A hidden selection dims all edit buttons to 0.1. While a mode is active, only the
            // two move buttons stay fully opaque, and the mode branches below raise the active
            // mode's button back to 1.
            if (selectedHidden) {
                for (b.b.a.g.a.b_2 item : editGroup.K()) {
                    item.c(1, 1, 1, 0.1f);
                }
            } else {
                if (editMode != 0) {
                    for (b.b.a.g.a.b_2 item : editGroup.K()) {
                        if ((item != moveToTopButton) && (item != moveToBottomButton))
                            item.c(1, 1, 1, 0.1f);
                        else item.c(1, 1, 1, 1);
                    }
                } else {
                    for (b.b.a.g.a.b_2 item : editGroup.K()) {
                        item.c(1, 1, 1, 1);
                    }
                }
            }
        }
        labelsByName.get("Move To").b(editGroup.B());
        labelsByName.get("Edits").b(editGroup.B());
        labelsByName.get("Sounds").b(soundRows[0].B());
        labelsByName.get("Volume").b(volumeSlider.B());

        exitLabel.b(true);
        saveLabel.b(true);
        // Exit reloads the file and calls loadLayout before leaving, so the shared pads return to
        // their saved state. editMode and selected are cleared after the screen change.
        if (touchInput.wasTapped(exitLabel.G())) {
            dataFile = b.b.a.h.e.d(dataPath);
            layoutJson = new com.badlogic.gdx.utils.l().a(b.b.a.h.e.d(dataPath));
            loadLayout();
            changeScreen(game.gameScreen);
            editMode = 0;
            selected = null;
        }
        if (touchInput.wasTapped(saveLabel.G())) {
            dataFile = b.b.a.h.e.d(dataPath);
            layoutJson = new com.badlogic.gdx.utils.l().a(b.b.a.h.e.d(dataPath));
            // Writes every pad in drawOrder, with its index as "z-index". Hidden pads keep their
            // other stored fields and only get "visible" false. All values are written as strings,
            // and y has viewport.k - 480 removed.
            for (int i = 0; i < drawOrder.size(); i++) {
                boolean visible = true;
                for (int j = 0; j < hiddenItems.size(); j++) {
                    if (hiddenItems.get(j) == drawOrder.get(i)) {
                        visible = false;
                    }
                }
                if (visible) {
                    layoutJson.a(drawOrder.get(i).getName()).a("x").g(drawOrder.get(i).z() + "");
                    layoutJson.a(drawOrder.get(i).getName()).a("y").g((drawOrder.get(i).A() - (viewport.k - 480)) + "");
                    layoutJson.a(drawOrder.get(i).getName()).a("size").g(drawOrder.get(i).getScale() + "");
                    layoutJson.a(drawOrder.get(i).getName()).a("rotate").g(drawOrder.get(i).t() + "");
                    layoutJson.a(drawOrder.get(i).getName()).a("volume").g(drawOrder.get(i).getVolume() + "");
                    layoutJson.a(drawOrder.get(i).getName()).a("soundid").g(drawOrder.get(i).getSoundId() + "");
                    layoutJson.a(drawOrder.get(i).getName()).a("visible").g(true + "");
                } else {
                    layoutJson.a(drawOrder.get(i).getName()).a("visible").g(false + "");
                }
                layoutJson.a(drawOrder.get(i).getName()).a("z-index").g(i + "");
            }
            // After writing, the file is read back through loadLayout. gameScreen then receives a
            // copy of drawOrder as visiblePads, which includes hidden pads at the end.
            dataFile.a(layoutJson.toString(), false);
            dataFile = b.b.a.h.e.d(dataPath);
            layoutJson = new com.badlogic.gdx.utils.l().a(b.b.a.h.e.d(dataPath));
            loadLayout();
            game.gameScreen.visiblePads = new ArrayList<SoundButton>(drawOrder);
            changeScreen(game.gameScreen);
            editMode = 0;
            selected = null;
        }
        removeButton.b(false);
        if (selected != null) {
            boolean showSelectImage = true;
            // Chooses the rect outline when getName() equals one of fixedItemIds under ==.
            // Otherwise it uses selectImage.
            for (String id : fixedItemIds) {
                if (selected.getName() == id) {
                    showSelectImage = false;
                }
            }
            selectImage.b(false);
            selectRectImage.b(false);
            b.b.a.g.a.b_2 outline;
            if (showSelectImage) {
                outline = selectImage;
                selectImage.b(true);
                // The outline takes the selected pad's size, origin, rotation and position, so it
                // follows the pad exactly on every call.
                selectImage.c(selected.y(), selected.o());
                selectImage.a(selected.q(), selected.r());
                selectImage.c(selected.t());
            } else {
                outline = selectRectImage;
                selectRectImage.b(true);
                selectRectImage.c(selected.y(), selected.o());
                selectRectImage.a(selected.q(), selected.r());
                selectRectImage.c(selected.t());
            }
            outline.b(selected.z(), selected.A());
            if (selectedHidden) {
                // A hidden selection can be dragged only by a fresh press inside the pad. The pad
                // then moves by that pointer's per-call delta until activePointer is no longer
                // held.
                for (int i = 0; i < 10; i++) {
                    if (pointerPressed[i]) {
                        if (touchInput.isTouchedIn(selected, i)) {
                            draggingItem = true;
                            activePointer = i;
                            break;
                        }
                    }
                }
                if (draggingItem) {
                    if (!b.b.a.h.d.a(activePointer)) {
                        draggingItem = false;
                    }
                }
                if (draggingItem) {
                    selected.b(selected.getPosX() + (pointerPositions[activePointer].f - pointerStartX[activePointer]),
                            selected.getPosY() + (pointerPositions[activePointer].g - pointerStartY[activePointer]));
                }
                // Keeps the pad's A() + o()/2 between the bottom bar's o() and the title bar's
                // A(). It also keeps z() + o()/2 between 0 and the side panel's z().
                if (clampToBounds) {
                    if (selected.A() + selected.o() / 2 > titleBar.A()) {
                        selected.f(titleBar.A() - selected.o() / 2);
                    }
                    if (selected.A() + selected.o() / 2 < bottomBar.o()) {
                        selected.f(bottomBar.o() - selected.o() / 2);
                    }
                    if (selected.z() + selected.o() / 2 < 0) {
                        selected.e(0 - selected.o() / 2);
                    }
                    if (selected.z() + selected.o() / 2 > sidePanel.z()) {
                        selected.e(sidePanel.z() - selected.o() / 2);
                    }
                }
            } else {
                removeButton.b(true);
            }
            // Letting go of activePointer ends any press or size gesture. The next fresh press
            // outside the bars and side panel then becomes the new active pointer.
            if (!b.b.a.h.d.a(activePointer)) {
                resizing = false;
                pressingItem = false;
            }
            for (int i = 0; i < 10; i++) {
                if (pointerPressed[i]) {
                    if (!pressingItem) {
                        if ((!touchInput.isTouchedIn(titleBar, i)) && (!touchInput.isTouchedIn(sidePanel, i))) {
                            if (!touchInput.isTouchedIn(bottomBar, i)) {
                                pressingItem = true;
                                activePointer = i;
                                break;
                            }
                        }
                    }
                }
            }
            if (!selectedHidden) {
                if (editMode == 1) {
                    translateButton.c(1, 1, 1, 1);
                    // Translate moves the pad by the active pointer's per-call delta and then
                    // applies the same edge limits as a dragged hidden pad.
                    if (pressingItem) {
                        if (b.b.a.h.d.a(activePointer)) {
                            selected.b(selected.getPosX() + (pointerPositions[activePointer].f - pointerStartX[activePointer]),
                                    selected.getPosY() + (pointerPositions[activePointer].g - pointerStartY[activePointer]));
                            if (!selectedHidden) {
                                if (selected.A() + selected.o() / 2 > titleBar.A()) {
                                    selected.f(titleBar.A() - selected.o() / 2);
                                }
                                if (selected.A() + selected.o() / 2 < bottomBar.o()) {
                                    selected.f(bottomBar.o() - selected.o() / 2);
                                }
                                if (selected.z() + selected.o() / 2 < 0) {
                                    selected.e(0 - selected.o() / 2);
                                }
                                if (selected.z() + selected.o() / 2 > sidePanel.z()) {
                                    selected.e(sidePanel.z() - selected.o() / 2);
                                }
                            }
                        }
                    }
                } else if (editMode == 2) {
                    sizeButton.c(1, 1, 1, 1);
                    if (pressingItem) {
                        // Size works from the distance between the active pointer and the pad's
                        // origin point. The first call of a gesture, gated on d.b(), stores the
                        // starting scale and distance.
                        float oldWidth = selected.y();
                        float oldHeight = selected.o();
                        float pivotX = selected.z() + selected.q();
                        float pivotY = selected.A() + selected.r();
                        float pinchDist = (float) Math.sqrt(((pointerPositions[activePointer].f - pivotX) * (pointerPositions[activePointer].f - pivotX)) + ((pointerPositions[activePointer].g - pivotY) * (pointerPositions[activePointer].g - pivotY)));
                        if (!resizing) {
                            if (b.b.a.h.d.b()) {
                                pinchStartSize = selected.getScale();
                                pinchStartDistance = pinchDist;
                                resizing = true;
                            }
                        }
                        if (b.b.a.h.d.a(activePointer)) {
                            // Scale = start + 2 * resizeStartSize * (distance - startDistance) /
                            // resizeStartWidth. For example, with resizeStartSize 1 and width 100,
                            // moving 25 farther adds 0.5. At zero change the divisor is infinite,
                            // the term is 0, and the scale stays put. The result is then limited
                            // to 0.30..1.2.
                            selected.applyScale(pinchStartSize + (resizeStartSize * 2) / (resizeStartWidth / (pinchDist - pinchStartDistance)));
                            if (selected.getScale() > 1.2f) {
                                selected.applyScale(1.2f);
                            } else if (selected.getScale() < 0.30f) {
                                selected.applyScale(0.30f);
                            }
                        }
                        // Moves the pad by half of its change in y() and o(), so the growth splits
                        // evenly on each side instead of extending only from its corner.
                        selected.b(selected.z() - (selected.y() - oldWidth) / 2, selected.A() - (selected.o() - oldHeight) / 2);
                    }
                } else if (editMode == 3) {
                    rotateButton.c(1, 1, 1, 1);
                    if (pressingItem && b.b.a.h.d.a(activePointer)) {
                        // Angle in degrees of the pointer around the pad's origin point. The first
                        // call stores the gap to the current rotation in rotateOffset, so the pad
                        // keeps its angle and then turns with the finger.
                        float rotation = -((float) Math.atan2(-(pointerPositions[activePointer].f - (selected.z() + selected.q())),
                                -(pointerPositions[activePointer].g - (selected.A() + selected.r()))) * 180 / 3.141f);
                        if (!rotating) {
                            rotateOffset = selected.t() - rotation;
                            rotating = true;
                        }
                        selected.c(rotateOffset + rotation);
                    }
                    if (!b.b.a.h.d.a(activePointer)) {
                        rotating = false;
                    }
                }
            }
            // The pad's volume follows the slider only while the slider is being dragged.
            if (volumeSlider.isDragging()) {
                selected.setVolume(volumeSlider.getPercent());
            }
            //SOUND BUTTONS/////////////////////////////////////////////
            int rowNumber = 0;
            for (b.b.a.g.a.e row : soundRows) {
                // Hit box of the row's background at child 0, offset by the row's position. A
                // fresh press in a shown row switches the pad to that sound index and plays it.
                b.b.a.g.a.b_2 hitBox = new b.b.a.g.a.b_2();
                hitBox.c(row.K().get(0).y(), row.K().get(0).o());
                hitBox.b(row.z() + row.K().get(0).z(), row.K().get(0).A() + row.A());
                for (int i = 0; i < 10; i++) {
                    if (touchInput.isTouchedIn(hitBox, i)) {
                        if (pointerPressed[i] && row.B()) {
                            // The row number is the sound index into the item's soundsByPad
                            // list.
                            selected.setSoundId(rowNumber);
                            selected.setSound(soundsByPad.get(selected.getName()).get(rowNumber));
                            selected.play();
                            break;
                        }
                    }
                }
                // Re-applies the dimming from selectItem every call, so a newly chosen sound row
                // lights up at once.
                if (rowNumber != selected.getSoundId()) {
                    if (row.K().get(1).getClass() == SongLabel.class) {
                        ((SongLabel) row.K().get(1)).font.l().a(0.5f);
                    }
                    row.c(1, 1, 1, 0.1f);
                } else {
                    row.c(1, 1, 1, 1f);
                    if (row.K().get(1).getClass() == SongLabel.class) {
                        ((SongLabel) row.K().get(1)).font.l().a(1);
                    }
                }
                rowNumber++;
            }
            // Runs after this call's drags, so a hidden pad pulled above the bottom bar is
            // restored in the same call.
            checkDropZone();
            // Pressing the remove button parks the selected pad: it goes to the end of drawOrder,
            // joins hiddenItems, the selection is cleared, and the strip is laid out again.
            for (int i = 0; i < 10; i++) {
                if (!selectedHidden) {
                    if (removeButton.B()) {
                        if (touchInput.isTouchedIn(removeButton, i)) {
                            if (pointerPressed[i]) {
                                if (!touchInput.isTouchedIn(titleBar, i)) {
                                    bringToFront(selected);
                                    hiddenItems.add(selected);
                                    selected = null;
                                    layoutHiddenItems();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            settingLabel.b(true);
            selectImage.b(false);
            selectRectImage.b(false);
        }

        // Only the first pressed pointer is handled, because the loop breaks after it whether or
        // not the edit group applies.
        for (int i = 0; i < 10; i++) {
            if (pointerPressed[i]) {
                if (editGroup.B() && selected != null && !selectedHidden) {
                    int lastEditMode = editMode;
                    boolean buttonWasTapped = false;
                    // Any mode button under the touch marks a mode tap. If a mode button is
                    // pressed and editMode ends up unchanged, the mode is switched off, so
                    // pressing the active mode again toggles it.
                    for (b.b.a.g.a.b_2 item : editGroup.K()) {
                        if (touchInput.isTouchedIn(item)) {
                            if (item != moveToTopButton && item != moveToBottomButton) {
                                resizing = false;
                                buttonWasTapped = true;
                            }
                        }
                    }
                    // After moving the selection to the end of drawOrder, each hidden pad is moved
                    // after it again, so hidden pads stay last.
                    if (touchInput.isTouchedIn(moveToTopButton)) {
                        bringToFront(selected);
                        for (int j = 0; j < hiddenItems.size(); j++) {
                            bringToFront(hiddenItems.get(j));
                        }
                    }
                    if (touchInput.isTouchedIn(moveToBottomButton)) {
                        // Moves the selection to index 0 and shifts earlier entries back by one.
                        // For example, [A, B, C, D] with C becomes [C, A, B, D].
                        SoundButton tempButton = selected;
                        int itemIndex = 0;
                        for (int j = 0; j < drawOrder.size(); j++) {
                            if (drawOrder.get(j) == selected) {
                                tempButton = drawOrder.get(j);
                                itemIndex = j;
                            }
                        }
                        for (int j = itemIndex; j > 0; j--) {
                            drawOrder.set(j, drawOrder.get(j - 1));
                        }
                        drawOrder.set(0, tempButton);
                    }
                    if (touchInput.isTouchedIn(translateButton)) {
                        editMode = 1;
                    }
                    if (touchInput.isTouchedIn(sizeButton)) {
                        editMode = 2;
                        // Records the width and scale at the moment size mode is chosen. These are
                        // the resizeStartWidth and resizeStartSize in the scale formula.
                        resizeStartWidth = selected.y();
                        resizeStartSize = selected.getScale();
                    }
                    if (touchInput.isTouchedIn(rotateButton)) {
                        editMode = 3;
                    }
                    if (buttonWasTapped) {
                        if (lastEditMode == editMode) {
                            editMode = 0;
                        }
                    }
                }
                break;
            }
        }
    }

    
    /**
     * Calls the hit listener when a pointer first goes down, or when it jumps more than 80 units in
     * either raw value since the last frame. A fast slide to a new spot counts as a new hit.
     */
    public void trackPointers() {
        for (int i = 0; i < 10; i++) {
            // Creates the ten per-pointer records on the first call only. Each starts as [0, 0,
            // 0].
            if (touchData.size() < 10) {
                Integer id = Integer.valueOf(0); // default value
                ArrayList<Integer> dataList = new ArrayList<Integer>();
                dataList.add(0, id);
                dataList.add(1, id);
                dataList.add(2, id);
                touchData.add(i, dataList);
            }
        }

        for (int i = 0; i < 10; i++) {
            if (!b.b.a.h.d.a(i)) { touchData.get(i).set(0, Integer.valueOf(0)); }
        }

        for (int i = 0; i < 10; i++) {
            if (b.b.a.h.d.a(i)) {
                // With a last stored value of 100, a current value of 181 fires because 181 - 80 =
                // 101 is above 100. A value of 180 does not fire. The check is made the same way
                // for both stored values.
                if (touchData.get(i).get(0) == 0
                        || touchData.get(i).get(1) < b.b.a.h.d.c(i) - 80
                        || touchData.get(i).get(1) > b.b.a.h.d.c(i) + 80
                        || touchData.get(i).get(2) < b.b.a.h.d.b(i) - 80
                        || touchData.get(i).get(2) > b.b.a.h.d.b(i) + 80) {

                    // Presses on the title bar or the remove button, and consumed pointers, never
                    // reach the hit listener.
                    boolean itemTapped = true;
                    if (touchInput.isTouchedIn(titleBar, i)) {
                        itemTapped = false;
                    }
                    if (touchInput.isTouchedIn(removeButton, i)) {
                        itemTapped = false;
                    }
                    if (pointerConsumed[i]) {
                        itemTapped = false;
                    }
                    if (itemTapped) {
                        HitListenerHolder.listener.onHit(touchInput, i, drawOrder);
                    }
                }
                // Marks the pointer as already down so later calls fire only on a jump. Both raw
                // values are then stored on every call, whether or not the pointer is held.
                touchData.get(i).set(0, 1);
            }

            if (!b.b.a.h.d.a(i)) {
                touchData.get(i).set(0, Integer.valueOf(0));
            }

            touchData.get(i).set(1, b.b.a.h.d.c(i));
            touchData.get(i).set(2, b.b.a.h.d.b(i));
        }

    }
}
