/*
 * Holds a public list of string-to-string maps, one map per entry.
 */
package com.telvoza.terbarukomplit.songs;

import java.util.ArrayList;
import java.util.HashMap;

public class SongEntries {

    public ArrayList<HashMap<String, String>> entries;
}
