/*
 * Shows a scrolling list of songs, each row a title and an artist label with a separator, beneath
 * a header strip that holds a back label. addSong appends to four parallel lists (songData,
 * rowLabels, rowStates, songIndicators) that share row indices, and clearSongs empties all four
 * together. setInputSource must run before render. Each render updates touch input, applies drag
 * scrolling and clamps the offset, advances the title slides, and re-lays every row through
 * layoutRows. It then checks for a tap on the back label, which disables the view, or on a row,
 * which sets selectedSong, before drawing.
 */
package com.telvoza.terbarukomplit.songs;

import b.b.a.e.k;
import b.b.a.e.n;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.j;

import java.util.ArrayList;
import java.util.HashMap;

public class SongListView {

    //Properties
    k camera;
    public HashMap<String, String> selectedSong;
    TouchTracker drumInput;
    b.b.a.g.a.b.d_2 wallpaper = new b.b.a.g.a.b.d_2(new n("wallpaper.png"));
    /**
     * One flag per pointer that is set once a drag scroll has started; it is cleared on release so
     * lastPadY is seeded again on the next press.
     */
    boolean[] padHeld = new boolean[10];

    float rowHeight = 15;
    ArrayList<b.b.a.g.a.b.d_2> songIndicators = new ArrayList<b.b.a.g.a.b.d_2>();

    float rowGap = rowHeight;

    float contentHeight = 0;

    float lastPadY = 0;
    /**
     * Starts at -7.5, but render clamps it to 0 on the first frame.
     */
    float scrollOffset = -(rowHeight/2);

    b.b.a.g.a.b.d_2 dimmer = new b.b.a.g.a.b.d_2(new n("bg_black.png"));
    // Per row: [0] horizontal slide offset of the title, [1] slide direction (0 = out, 1 = back)
    ArrayList<ArrayList<Float>> rowStates = new ArrayList<ArrayList<Float>>();

    ArrayList<HashMap<String, String>> songData = new ArrayList<HashMap<String, String>>();

    ArrayList<SongLabel[]> rowLabels = new ArrayList<SongLabel[]>();

    boolean enabled = true;


    b.b.a.g.a.b.d_2 background;
    SongLabel backLabel;
    SongLabel emptyLabel;
    b.b.a.g.a.b.d_2 scrollBar;

    float viewWidth;
    float viewHeight;

    float originX = 0;
    float originY = 0;

    BitmapFont titleFont;
    BitmapFont artistFont;
    n indicatorTexture;
//method biasa
    public void clearSongs() {

        // All four lists are cleared together so their indices stay aligned.
        songData.clear();
        rowLabels.clear();
        rowStates.clear();
        songIndicators.clear();
    }

    public void layoutRows(float startX, float startY) {

        // Stored so that render can redo the layout every frame from the same origin.
        originX = startX;
        originY = startY;


        wallpaper.c(viewWidth, viewHeight);
        wallpaper.b(startX, startY - wallpaper.o());

        background.b(originX, originY - background.o());
        background.c(viewWidth, 50);


        backLabel.b(background.z()+10, background.A() + background.o()/2 + backLabel.o()/2);


        int rowAmt = songData.size();

        for (int row=0; row < rowAmt; row++) {

            SongLabel[] labels = rowLabels.get(row);

            // Row 0's title follows background.A() + scrollOffset, and every later row chains from
            // it, so a change of scrollOffset shifts each row's A() by the same amount.
            labels[0].b(startX + rowStates.get(row).get(0) + rowGap, background.A()+ scrollOffset - rowHeight/2);

            if (row >= 1) {
                // For later rows this replaces the line above: the title goes below the previous
                // artist label by that label's o() plus rowHeight.
                labels[0].b(rowGap + startX + rowStates.get(row).get(0), rowLabels.get(row-1)[1].A()-(rowLabels.get(row-1)[1].o()+rowHeight));
            }

            // The artist label sits 5 units beyond the title's o().
            labels[1].b(startX + rowGap, labels[0].A() - (labels[0].o()+5));

            songIndicators.get(row).c(viewWidth,1);

            // A separator is placed halfway to the next row's title, which sits rowHeight below this
            // row's artist label. The last row has no separator and it is hidden.
            if (songIndicators.size() > row+1) {

                songIndicators.get(row).b(true);

                songIndicators.get(row).b(originX, labels[1].A()-(labels[1].o() + rowHeight/2 - songIndicators.get(row).o()/2));

            } else {

                songIndicators.get(row).b(false);
            }

        }


        if (rowLabels.size() > 0) {
            SongLabel first = rowLabels.get(0)[0];
            SongLabel last = rowLabels.get(rowLabels.size()-1)[1];

            // Example: a first title at A() 300, a last artist at A() 50 with o() 10 gives 260,
            // and adding rowHeight makes 275. With no rows the old value is kept.
            contentHeight = ((first.A() - last.A()) + last.o());
            contentHeight += rowHeight;
        }

        scrollBar.d(3);
        scrollBar.b(30);
        // Place the scroll bar along the right edge according to the scroll offset
        scrollBar.b(viewWidth-10, viewHeight - (scrollOffset / (contentHeight-viewHeight+background.o())*this.contentHeight / this.contentHeight*(viewHeight - scrollBar.o() - background.o())));

        // At scrollOffset 0 the bar's A() ends at viewHeight - background.o() - scrollBar.o(). At
        // the maximum offset the fraction is 1 and the bar's A() ends at 0.
        scrollBar.f(scrollBar.A() - background.o() - scrollBar.o());
    }

    public SongListView(float viewWidth, float viewHeight) {

        dimmer.c(1,1,1,1);
        background = new b.b.a.g.a.b.d_2(new n("bg_black.png"));
        backLabel = new SongLabel(b.b.a.h.e.a("fonts/tahoma.fnt"));
        backLabel.setText("< Back");
        backLabel.font.l().a(.8f);

        emptyLabel = new SongLabel(b.b.a.h.e.a("fonts/tahoma.fnt"));
        emptyLabel.setText("No songs");
        // Placed with its own measurements; it stays hidden until render finds no songs.
        emptyLabel.b(viewWidth/2-emptyLabel.y()/2,viewHeight/2+emptyLabel.o()/2);
        emptyLabel.b(false);

        scrollBar = new b.b.a.g.a.b.d_2(new n("bg_black.png"));
        scrollBar.b(false);

        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        titleFont = new BitmapFont(b.b.a.h.e.a("fonts/tahoma.fnt"));
        titleFont.l().a(0.7f);

        artistFont = new BitmapFont(b.b.a.h.e.a("fonts/tahoma.fnt"));
        artistFont.l().a(0.5f);

        indicatorTexture = new n("bg_black.png");
    }

    /**
     * This must be called before render, because render uses drumInput and camera right away.
     */
    public void setInputSource(final k host) {
        // The same host feeds the tracker and serves as camera, whose j field render reads for
        // title overflow.
        drumInput = new TouchTracker(host);
        camera = host;

    }

    public void addSong(String title, String artist, String songPath) {

        // selectedSong later points to this same map, with its three keys.
        HashMap<String, String> songMap = new HashMap<String, String>();
        songMap.put("songTitle", title);
        songMap.put("songArtist", artist);
        songMap.put("songPath", songPath);
        songData.add(songMap);

        SongLabel titleLabel = new SongLabel(titleFont);
        titleLabel.setText(title);

        SongLabel artistLabel = new SongLabel(artistFont);
        artistLabel.setText(artist);
        // artistFont is shared by every artist label, so this sets the colour for all of them.
        artistLabel.font.setColor(1,1,1,0.4f);

        SongLabel[] labels = {titleLabel, artistLabel};
        rowLabels.add(labels);

        ArrayList<Float> rowState = new ArrayList<Float>();
        // Both entries start at 0: no slide offset, and the direction is outward.
        rowState.add(0f);
        rowState.add(0f);
        rowStates.add(rowState);

        b.b.a.g.a.b.d_2 indicator = new b.b.a.g.a.b.d_2(indicatorTexture);
        indicator.c(1,1,1,.3f);
        songIndicators.add(indicator);
    }

    public void setEnabled(boolean e) {
        enabled = e;
    }

    public boolean hitsSongRow(int index) {

        b.b.a.g.a.b.d_2 bg = new b.b.a.g.a.b.d_2();
        // The hit height is the average row pitch: 275 of content over 5 rows gives 55.
        bg.c(viewWidth,contentHeight/rowLabels.size());
        bg.b(0,rowLabels.get(index)[0].A()-bg.o() + rowHeight/2);

        for(int i=0; i < 10; i++) {

            boolean touching = drumInput.isTouchedIn(bg, i);

            // A pointer resting on the row without moving places the dimmer over it as a press
            // highlight.
            if (touching && !drumInput.isMoved(i)) {
                dimmer.b(true);
                dimmer.c(bg.y(),bg.o());
                dimmer.b(bg.z(),bg.A());
            }

            // Returns at the first pointer whose tap lands in the row's rectangle.
            if (drumInput.wasTapped(bg, i)) {
                return true;
            }
        }

        return false;
    }

    public void setViewSize(float viewWidth, float viewHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    public boolean isEnabled() {
        return enabled;
    }


    public void render(j batch, float deltaTime) {
        // Updated first so every query below sees this frame's touches.
        drumInput.update();

        for (int i=0; i < 10; i++) {
            // The highlight is hidden when any pointer is up or moving; hitsSongRow can show it
            // again later in the same frame.
            if (!b.b.a.h.d.a(i) || drumInput.isMoved(i)) {
                dimmer.b(false);
            }
        }

        // Dragging scrolls only when the content is taller than the view below the header. Touches
        // on the header background are ignored.
        if (drumInput != null && (contentHeight - viewHeight + background.o()) > 0) {

            for(int i=0; i < 10; i++) {

                if (!b.b.a.h.d.a(i)) {
                    padHeld[i] = false;
                } else if(drumInput.isTouchedIn(wallpaper, i) && !drumInput.isTouchedIn(background, i)) {

                    // Seeding lastPadY on the first held frame makes the first delta 0, so a new
                    // touch never jumps the list.
                    if (!padHeld[i]) {
                        lastPadY = drumInput.touchY(i);
                        padHeld[i] = true;
                    }

                        // The offset changes by exactly as much as touchY moved since the last
                        // frame.
                        scrollOffset += drumInput.touchY(i) - lastPadY;
                        lastPadY = drumInput.touchY(i);
                }
            }
        }

        // The offset is clamped to 0..contentHeight - (viewHeight - the header's height); for
        // example, 500 - (400 - 50) gives a maximum of 150, which brings the last row fully into
        // view. When the content fits, only the lower bound applies.
        if (scrollOffset < 0) {
            scrollOffset = 0;
        }

        if ((contentHeight - viewHeight + background.o()) > 0 && scrollOffset > contentHeight - viewHeight + background.o()) {
            scrollOffset = contentHeight - viewHeight + background.o();
        }

        // Titles that overflow slide out one step per frame and then slide back
        for (int i = 0; i < rowStates.size(); i++) {

            // Rows with overflow <= 0 never slide. Otherwise the title moves 1 unit per frame out
            // to -(rowGap + overflow), then back to 0, and repeats. With rowGap 15 and overflow
            // 40, it goes out to -55.
            float overflow = (rowLabels.get(i)[0].y()+rowGap)-camera.j;

            // overflow is the title's y() plus rowGap, minus camera.j.
            if (overflow > 0) {
                if (rowStates.get(i).get(0) > -(rowGap + overflow) && rowStates.get(i).get(1) == 0) {

                    rowStates.get(i).set(0,rowStates.get(i).get(0) - 1);

                    if (rowStates.get(i).get(0) <= -(rowGap + overflow)) {
                        rowStates.get(i).set(1, 1f);
                    }

                }

                // On the frame where the direction flips, this block also runs, so the offset
                // steps -1 then +1 and stays at the bound for that frame.
                if (rowStates.get(i).get(0) < 0 && rowStates.get(i).get(1) == 1) {

                    rowStates.get(i).set(0,rowStates.get(i).get(0) + 1);

                    if (rowStates.get(i).get(0) >= 0) {
                        rowStates.get(i).set(1, 0f);
                    }

                }
            }

        }


        // Recomputed each frame so it follows adds and clears.
        emptyLabel.b(false);

        if (songData.size() <= 0) {
            emptyLabel.b(true);
        }

        // Laid out every frame so that scroll and slide changes take effect before drawing.
        layoutRows(originX, originY);

        // Only the enabled flag changes; the rest of this frame still renders.
        if (drumInput.wasTapped(backLabel.G())) {
            setEnabled(false);
        }

        // Row taps are skipped while the header is touched or tapped. If several rows report a
        // hit, the last one wins.
        if (!drumInput.isTouchedIn(background) && !drumInput.wasTapped(background)) {
            for (int i=0; i < rowLabels.size(); i++) {
                if (hitsSongRow(i)) {
                    selectedSong = songData.get(i);
                }
            }
        }





        // Drawn back to front: wallpaper, separators, highlight, then the row labels.
        wallpaper.a(batch, deltaTime);




        for (b.b.a.g.a.b.d_2 indicator : songIndicators) {
            if (indicator.B()) {
                indicator.a(batch, 1);
            }
        }

        if (dimmer.B()) {
            dimmer.a(batch, 1);
        }


        for (int i=0; i < rowLabels.size(); i++) {

            for (int j=0; j < 2; j++ ) {
                rowLabels.get(i)[j].a(batch, deltaTime);
            }

        }

        // The scroll bar shows only on frames where some pointer moves and the content is taller
        // than the area below the header.
        scrollBar.b(false);

        for(int i=0; i < 10; i++) {

            if (drumInput.isMoved(i)) {
                if (contentHeight > viewHeight - background.o()) {
                    scrollBar.b(true);
                    break;
                }

            }

        }

        // The header is drawn after the rows, so rows scrolled under it are covered.
        background.a(batch, deltaTime);

        backLabel.a(batch, deltaTime);

        if (emptyLabel.B()) {
            emptyLabel.a(batch, deltaTime);
        }

        if (scrollBar.B()) {
            scrollBar.a(batch, deltaTime);
        }
    }

}
