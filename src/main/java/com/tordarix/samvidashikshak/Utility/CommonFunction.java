/*
 * Holds helpers the screens share: a recursive typeface setter, a connectivity check with its
 * matching alert, the width of an anchored adaptive banner, and the opening of the SQLCipher quiz
 * store. SqlLiteDbHelper.openDataBase calls the store helper, which loads the native library,
 * opens the file named by SqlLiteDbHelper.DB_NAME and makes sure both tables exist before any
 * query runs.
 */
package com.tordarix.samvidashikshak.Utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.tordarix.samvidashikshak.db.SqlLiteDbHelper;

import java.io.File;

import net.sqlcipher.database.SQLiteDatabase;

public class CommonFunction {

    /** Sets the typeface on every TextView under root. */
    public static void setFont(ViewGroup root, Typeface typeface) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            // A ViewGroup is recursed into before the TextView test, so nested layouts of any
            // depth are reached, and views that are neither are left alone.
            if (child instanceof ViewGroup)
                setFont((ViewGroup) child, typeface);
            else if (child instanceof TextView)
                ((TextView) child).setTypeface(typeface);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, and that counts as offline;
        // the tests use this to force the alert.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void networkAlert(Activity activity) {
        // The OK button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("No internet connection")
                .setMessage("Please connect to the internet and try again.")
                .setPositiveButton("OK", null)
                .show();
    }

    /** An adaptive banner as wide as the screen, in dp. */
    public AdSize getAdSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Pixels divided by density give dp, truncated: 1080 px at density 2.625 gives 411.
        int adWidth = (int) (metrics.widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Loads SQLCipher and opens the quiz store with the password, creating it, with its tables
     * and no rows, when there is none.
     */
    public static SQLiteDatabase InitializeSQLCipher(Context context, SQLiteDatabase database, String password) {
        // The native libraries must be loaded before any other SQLCipher call.
        SQLiteDatabase.loadLibs(context);
        File file = context.getDatabasePath(SqlLiteDbHelper.DB_NAME);
        // Makes the parent folder first, so that opening a file that doesn't exist yet can create
        // it.
        file.getParentFile().mkdirs();
        database = SQLiteDatabase.openOrCreateDatabase(file, password, null);
        // IF NOT EXISTS keeps the rows already stored when the store is reopened, while a new
        // store gets both tables empty, so the getters then return nothing.
        database.execSQL("CREATE TABLE IF NOT EXISTS ivr_key (key TEXT, iv TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS chapter_detail (detail TEXT)");
        return database;
    }
}
