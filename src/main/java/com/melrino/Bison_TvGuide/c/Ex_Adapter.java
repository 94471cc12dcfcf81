package com.melrino.Bison_TvGuide.c;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.melrino.Bison_TvGuide.b.F;

import java.util.List;

/**
 * Rows of the favourites: each shows the channel's name (F.toString()).
 */
public class Ex_Adapter extends ArrayAdapter<F> {

    public Ex_Adapter(Context context, List<F> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    public void clearData() {
        clear();
    }
}
