package com.melrino.Bison_TvGuide.c;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melrino.Bison_TvGuide.b.F;

import java.util.List;

/**
 * Rows of the favourites: each shows the channel's name.
 */
public class Ex_Adapter extends ArrayAdapter<F> {

    public Ex_Adapter(Context context, List<F> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getKanalAdi());
        return row;
    }

    public void clearData() {
        clear();
    }
}
