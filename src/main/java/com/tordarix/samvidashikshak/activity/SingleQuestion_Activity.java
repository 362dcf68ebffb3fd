/*
 * Sets up the single-question layout and a custom toolbar title, then hands the intent extras to
 * showContent, which subclasses override to show other text. The base showContent reads the asset
 * file through readLines and numbers its lines in question-answer pairs. Up and back both finish
 * the screen with the same slide animation.
 */
package com.tordarix.samvidashikshak.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tordarix.samvidashikshak.R;
import com.tordarix.samvidashikshak.Utility.AppConstants;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the single-answer questions of the asset file that SINGLE_FILE_PATH names (with ".txt"):
 * each question on a line, its answer on the next.
 */
public class SingleQuestion_Activity extends AppCompatActivity {

    /**
     * Both fields are set in onCreate before showContent runs, so overrides may use them.
     */
    Toolbar toolbar;
    TextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_question);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The built-in title is hidden; setToolbarTitle shows the title in the toolbar_title view
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        content = findViewById(R.id.content);
        // Called last, after the views are found. An intent with no extras gives null here, and
        // the lookups in showContent then fail.
        showContent(getIntent().getExtras());
    }

    protected void showContent(Bundle extra) {
        setToolbarTitle(AppConstants.getTitle(extra.getString(AppConstants.ACTION_FOR), this));
        List<String> lines = readLines(extra.getString(AppConstants.SINGLE_FILE_PATH));
        StringBuilder text = new StringBuilder();
        // A question left without an answer line at the end of the file is not shown.
        for (int i = 0; i + 1 < lines.size(); i += 2) {
            text.append(i / 2 + 1).append(". ").append(lines.get(i))
                    .append("\nउत्तर: ").append(lines.get(i + 1)).append("\n\n");
        }
        // trim removes the trailing blank lines after the last pair; with no lines, the screen
        // shows empty text.
        content.setText(text.toString().trim());
    }

    protected void setToolbarTitle(String title) {
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(title);
    }

    /** The file's non-blank lines; none when it can't be read. */
    protected List<String> readLines(String path) {
        // Blank lines are dropped before pairing, so a blank line between a question and its
        // answer does not shift the pairs.
        List<String> lines = new ArrayList<>();
        // ".txt" is added here, so callers pass the path without it.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getAssets().open(path + ".txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.trim().isEmpty())
                    lines.add(line.trim());
            }
        } catch (Exception e) {
            // Any failure, including a missing file, is only logged, and whatever lines were read
            // before it are returned.
            e.printStackTrace();
        }
        return lines;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow arrives as android.R.id.home; the event still goes on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super, which finishes the activity, so this animation replaces the default
        // one.
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }
}
