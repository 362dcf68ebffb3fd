/*
 * Reuses the single-answer screen's layout, toolbar and asset reader to show one grammar topic's
 * lines as plain text instead of numbered pairs.
 */
package com.tordarix.samvidashikshak.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.tordarix.samvidashikshak.Utility.AppConstants;

/**
 * Shows a Hindi grammar topic: its "title" and the text of the asset file vyakaran/ followed by
 * SINGLE_FILE_PATH (the topic's FileName) and ".txt".
 */
public class AlankaarActivity extends SingleQuestion_Activity {

    @Override
    protected void showContent(Bundle extra) {
        setToolbarTitle(extra.getString("title"));
        // readLines drops blank lines, so paragraphs run on with single line breaks, and a missing
        // file shows empty text.
        content.setText(TextUtils.join("\n", readLines("vyakaran/" + extra.getString(AppConstants.SINGLE_FILE_PATH))));
    }
}
