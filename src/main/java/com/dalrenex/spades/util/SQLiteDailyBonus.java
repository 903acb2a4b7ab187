package com.dalrenex.spades.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Helper for the local "DailyBonus.db" database, which holds one row per daily bonus collection.
 * It keeps a file of its own so that "Spades.db" (SQLiteManager) keeps its own schema.
 */
public class SQLiteDailyBonus extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "DailyBonus.db";
    private static final String BONUS_TABLE = "DailyBonus";

    // The column names are the map keys, the same as AppData's DATE, MONTH, YEAR and DAY fields.
    private static final String DATE = "_date";
    private static final String MONTH = "_month";
    private static final String YEAR = "_year";
    private static final String DAY = "_day";

    public SQLiteDailyBonus(Context context) {
        // Version 1; onUpgrade does nothing, so raising the version keeps the existing table as it
        // is.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The values are kept as the text the callers pass in, and read back the same way.
        sqLiteDatabase.execSQL("create table " + BONUS_TABLE + "(id integer primary key autoincrement, " + DATE + " text, "
                + MONTH + " text, " + YEAR + " text, " + DAY + " text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * Stores one collection; the map holds the keys "_date", "_month", "_year" and "_day".
     */
    public void insertData(HashMap<String, String> map) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        // A missing key gives null from the map, which is stored as NULL in that column.
        values.put(DATE, map.get(DATE));
        values.put(MONTH, map.get(MONTH));
        values.put(YEAR, map.get(YEAR));
        values.put(DAY, map.get(DAY));
        db.insert(BONUS_TABLE, null, values);
        // Closed after each call; the next getWritableDatabase or getReadableDatabase opens it
        // again.
        db.close();
    }

    /**
     * Returns every stored collection as a map with the same keys insertData takes.
     */
    public ArrayList<HashMap<String, String>> getBonusCollectInfo() {
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        SQLiteDatabase db = getReadableDatabase();
        // No order is given, so rows come back in SQLite's order; an empty table gives an empty
        // list.
        Cursor cursor = db.query(BONUS_TABLE, new String[]{DATE, MONTH, YEAR, DAY}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            HashMap<String, String> map = new HashMap<String, String>();
            // Column indexes follow the projection: 0 DATE, 1 MONTH, 2 YEAR, 3 DAY.
            map.put(DATE, cursor.getString(0));
            map.put(MONTH, cursor.getString(1));
            map.put(YEAR, cursor.getString(2));
            map.put(DAY, cursor.getString(3));
            list.add(map);
        }
        cursor.close();
        db.close();
        return list;
    }
}
