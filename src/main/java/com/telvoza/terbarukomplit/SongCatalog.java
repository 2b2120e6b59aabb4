/*
 * Parallel arrays that describe the playlist: entry i of songUrls, songTitles, icons and
 * backgroundImages belong to the same song. All four hold six entries and must be edited together,
 * or an index valid in one array will point at the wrong song or run past the end of another.
 */
package com.telvoza.terbarukomplit;

public class SongCatalog {
    public String[] songUrls = new String[] {
            "https://api.soundcloud.com/tracks/223313015/stream?client_id=YOUR_SOUNDCLOUD_CLIENT_ID",
            "https://api.soundcloud.com/tracks/309537176/stream?client_id=YOUR_SOUNDCLOUD_CLIENT_ID",
            "https://ia800105.us.archive.org/15/items/DangdutKoplo-ViaVallen/Dangdut%20Koplo%20-%20Via%20Vallen/Via%20Vallen%20-%20Sayang%20Official%20Music%20Video%281%29.mp3",
            "https://ia800105.us.archive.org/15/items/DangdutKoplo-ViaVallen/Dangdut%20Koplo%20-%20Via%20Vallen/Via%20Vallen%20Kebacut%20Baper%20-%20Prisma%20Music.mp3",
            "https://archive.org/download/LaguViaVallenTerbaru2/Via%20Vallen%20-%20Indah%20Pada%20Waktunya.mp3",
            "https://archive.org/download/LaguViaVallenTerbaru2/Via%20Vallen%20-%20Bisane%20Mung%20Nyawang.mp3"
    };
    public String[] songTitles = new String[] {
            "Bukan Tak Mampu", "Sayang sc", "Sayang",  "Kebacut Baper", "Indah Pada Waktunya", "Bisane Mung Nyawang"
    };
    public Integer[] emptyIcons = new Integer[] {};
    /**
     * Every song uses the same drawable, but it is repeated once per song so that the index
     * alignment with the other arrays holds.
     */
    public Integer[] icons = new Integer[] {
            R.drawable.icon,
            R.drawable.icon,
            R.drawable.icon,
            R.drawable.icon,
            R.drawable.icon,
            R.drawable.icon
    };

    /**
     * Entries five and six reuse bg1.jpg and bg2.jpg, so the six songs need only four distinct
     * image files.
     */
    public String[] backgroundImages = new String[] {
            "bg1.jpg",
            "bg2.jpg",
            "bg3.jpg",
            "bg4.jpg",
            "bg1.jpg",
            "bg2.jpg"
    };
}
