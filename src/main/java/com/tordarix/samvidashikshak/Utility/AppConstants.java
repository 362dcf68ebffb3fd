/*
 * Holds the keys the screens share: the seven subject kinds, which travel as the ACTION_FOR extra,
 * the names of the other intent extras, and the asset folders of single-answer files. getTitle
 * turns a kind into its title from the string resources, and the launcher rows and the screen
 * toolbars both use it. GetDialog builds a progress dialog that the user cannot cancel.
 */
package com.tordarix.samvidashikshak.Utility;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.tordarix.samvidashikshak.R;

public class AppConstants {

    // The kinds of list, passed as ACTION_FOR.
    public static final String BALVIKAS_QUIZ = "BALVIKAS_QUIZ";
    public static final String HINDI_QUIZ = "HINDI_QUIZ";
    public static final String ENGLISH_QUIZ = "ENGLISH_QUIZ";
    public static final String SOCIALSCIENCE_QUIZ = "SOCIALSCIENCE_QUIZ";
    public static final String PARYAVARAN_QUIZ = "PARYAVARAN_QUIZ";
    public static final String SCIENCE_QUIZ = "SCIENCE_QUIZ";
    public static final String HINDI_VYAKARAN_QUIZ = "HINDI_VYAKARAN_QUIZ";

    // Intent extras.
    public static final String ACTION_FOR = "ACTION_FOR";
    public static final String NUMBER_OF_ITEM = "NUMBER_OF_ITEM";
    /**
     * Carries the entry's type; in the tests, a quiz tap sends "Quiz" under this key.
     */
    public static final String TYPE = "TYPE";
    /**
     * FROM and TO carry a question range; the tests see 60 and 90 for the third quiz entry of the
     * first kind.
     */
    public static final String FROM = "FROM";
    public static final String TO = "TO";
    /**
     * Holds the asset path without ".txt": either a file under one of the folders below, or a bare
     * topic name such as "alankaar", which AlankaarActivity puts under vyakaran/.
     */
    public static final String SINGLE_FILE_PATH = "SINGLE_FILE_PATH";

    // Asset folders of the single-answer files; the entry's counter completes the path.
    public static final String BALVIKAS_SINGLE_BASE_PATH = "single/balvikas/";
    public static final String HINDI_SINGLE_BASE_PATH = "single/hindi/";
    public static final String SOCIALSCIENCE_SINGLE_BASE_PATH = "single/samajikvigyan/";
    public static final String ENVIRONMENT_SINGLE_BASE_PATH = "single/paryavaran/";
    public static final String SCIENCE_SINGLE_BASE_PATH = "single/vigyan/";

    /**
     * Maps a kind to its string resource, and any other value gives "". A null kind throws
     * NullPointerException, because a switch on a String dereferences it.
     */
    public static String getTitle(String actionFor, Context context) {
        switch (actionFor) {
            case BALVIKAS_QUIZ:
                return context.getString(R.string.bal_vikas);
            case HINDI_QUIZ:
                return context.getString(R.string.hindi);
            case ENGLISH_QUIZ:
                return context.getString(R.string.angraji);
            case SOCIALSCIENCE_QUIZ:
                return context.getString(R.string.samagicvigyan);
            case PARYAVARAN_QUIZ:
                return context.getString(R.string.paryavaran);
            case SCIENCE_QUIZ:
                return context.getString(R.string.vigyan);
            case HINDI_VYAKARAN_QUIZ:
                return context.getString(R.string.hindi_vyakaran);
        }
        return "";
    }

    /**
     * Returned without being shown; back and outside touches can't cancel it, so the caller must
     * dismiss it.
     */
    public static Dialog GetDialog(String message, Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        return dialog;
    }
}
