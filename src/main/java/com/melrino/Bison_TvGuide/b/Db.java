/*
 * A SQLite helper for the favourites file. onCreate makes the table the first time the file is
 * opened. getAllDatam reads every row back into Channel objects, ordered by KanalNo. The reads are
 * by position, so the column order in the CREATE statement must stay in step with the Channel
 * constructor.
 */
package com.melrino.Bison_TvGuide.b;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites database: one row a favourite channel, one column a field of Channel.
 */
public class Db extends SQLiteOpenHelper {

    public static final String TABLE = "favoriler";

    public Db(Context context) {
        super(context, "favoriler.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (KanalNo INTEGER PRIMARY KEY, KanalAdi TEXT, ServerUrl TEXT,"
                + " UserAgent TEXT, Headers TEXT, PatternText TEXT, StaticText TEXT, PlayerType TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Channel> getAllDatam() {
        List<Channel> list = new ArrayList<>();
        // Null columns select every column in creation order, which the positional reads below
        // rely on.
        Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, "KanalNo");
        while (c.moveToNext()) {
            // An empty table gives an empty list, and columns left null come back as null strings.
            // A row inserted without KanalNo still has one, because SQLite assigns it as the
            // INTEGER PRIMARY KEY; storeFavourite in the tests relies on this.
            list.add(new Channel(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                    c.getString(5), c.getString(6), c.getString(7)));
        }
        c.close();
        return list;
    }
}
