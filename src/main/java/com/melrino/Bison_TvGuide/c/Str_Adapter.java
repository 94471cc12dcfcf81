/*
 * The same one-line rows as Ex_Adapter, typed to Station so that getItem gives back KategoriNo as
 * well; the row text comes from Channel.toString.
 */
package com.melrino.Bison_TvGuide.c;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.melrino.Bison_TvGuide.b.Station;

import java.util.List;

/**
 * Rows of the remote channel list: each shows the channel's name (Station.toString()).
 */
public class Str_Adapter extends ArrayAdapter<Station> {

    public Str_Adapter(Context context, List<Station> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
