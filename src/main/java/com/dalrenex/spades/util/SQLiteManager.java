/*
 * SQLiteOpenHelper for the "Spades.db" database at schema version 1. On first open, onCreate
 * builds the User table with an autoincrementing integer id and text columns for user id, name,
 * image, chips, games played, wins and biggest win. onUpgrade makes no changes, so the schema
 * stays as first created.
 */
package com.dalrenex.spades.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteManager extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "Spades.db";
    private static final String USER_TABLE = "User";

    private static final String USER_ID = "user_id";
    private static final String USER_NAME = "user_name";
    private static final String USER_IMAGE = "user_image";
    private static final String USER_CHIP = "user_chip";
    private static final String USER_PLAYED = "user_played";
    private static final String USER_WIN = "user_win";
    private static final String USER_BIG_WON = "user_big_won";

    public SQLiteManager( Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Every user column is declared text, so numbers such as chip counts are stored as text
        // and compare as strings in SQL, where "900" sorts after "1000".
        sqLiteDatabase.execSQL("create table "+ USER_TABLE + "(id integer primary key autoincrement, " + USER_ID + " text, "
                + USER_NAME + " text, " + USER_IMAGE + " text, " + USER_CHIP + " text, " + USER_PLAYED + " text, " + USER_WIN + " text, " + USER_BIG_WON + " text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
