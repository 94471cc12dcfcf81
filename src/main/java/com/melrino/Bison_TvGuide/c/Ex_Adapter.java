/*
 * Wraps the given list in the platform's one-line row layout, where each row is a TextView; the
 * tests' names helper reads the rows that way.
 */
package com.melrino.Bison_TvGuide.c;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.melrino.Bison_TvGuide.b.Channel;

import java.util.List;

/**
 * Rows of the favourites: each shows the channel's name (Channel.toString()).
 */
public class Ex_Adapter extends ArrayAdapter<Channel> {

    public Ex_Adapter(Context context, List<Channel> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    /**
     * ArrayAdapter keeps the list passed in, so this empties the caller's list too and refreshes
     * the view.
     */
    public void clearData() {
        clear();
    }
}
