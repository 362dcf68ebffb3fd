/*
 * Wraps the SQLCipher quiz store. openDataBase must run first, because it sets the database that
 * the getters query, and close ends that session. Get_IvrKey and Get_ChapterDeatil each read only
 * the first row of their table and give an empty result when the table has none.
 */
package com.tordarix.samvidashikshak.db;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;

import com.tordarix.samvidashikshak.Utility.CommonFunction;
import com.tordarix.samvidashikshak.preference.PreferenceConnector;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

/** The quiz store: the AES key and IV, and the encrypted quiz bank. */
public class SqlLiteDbHelper {

    public static final String DB_NAME = "samvidashikshak.db";
    private final Context context;
    /**
     * Null until openDataBase runs, so the getters and close fail if called before it.
     */
    private SQLiteDatabase database;

    public SqlLiteDbHelper(Context context) {
        this.context = context;
    }

    /** Opens the store with the password in the preference "AKBEDYbcd". */
    public void openDataBase() {
        // The password is read from the preferences on every open, so a changed preference takes
        // effect at the next open.
        database = CommonFunction.InitializeSQLCipher(context, database,
                PreferenceConnector.readString(context, "AKBEDYbcd", ""));
    }

    /** The key then the IV, or an empty list when the store holds none. */
    public ArrayList<String> Get_IvrKey(Activity activity) {
        ArrayList<String> keyAndIv = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT key, iv FROM ivr_key", null);
        if (cursor.moveToFirst()) {
            // Index 0 is key and index 1 is iv, following the column order of the SELECT.
            keyAndIv.add(cursor.getString(0));
            keyAndIv.add(cursor.getString(1));
        }
        // Closed before returning; the strings already taken stay valid.
        cursor.close();
        return keyAndIv;
    }

    /** The encrypted quiz bank, or "" when the store holds none. */
    public String Get_ChapterDeatil(Activity activity) {
        Cursor cursor = database.rawQuery("SELECT detail FROM chapter_detail", null);
        String detail = cursor.moveToFirst() ? cursor.getString(0) : "";
        cursor.close();
        return detail;
    }

    public void close() {
        database.close();
    }
}
