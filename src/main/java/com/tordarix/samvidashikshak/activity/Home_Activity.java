/*
 * Builds the launcher list from KINDS, showing each kind's title from AppConstants.getTitle. A tap
 * starts Chapter_List with the tapped kind as the ACTION_FOR extra.
 */
package com.tordarix.samvidashikshak.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.tordarix.samvidashikshak.R;
import com.tordarix.samvidashikshak.Utility.AppConstants;

import java.util.ArrayList;
import java.util.List;

/** The launcher: lists the subjects and opens the tapped one's Chapter_List. */
public class Home_Activity extends AppCompatActivity {

    /**
     * Order matters: row i shows and opens KINDS[i], and the tests index rows by this order, with
     * the grammar kind last at row 6.
     */
    static final String[] KINDS = {AppConstants.BALVIKAS_QUIZ, AppConstants.HINDI_QUIZ,
            AppConstants.ENGLISH_QUIZ, AppConstants.SOCIALSCIENCE_QUIZ, AppConstants.PARYAVARAN_QUIZ,
            AppConstants.SCIENCE_QUIZ, AppConstants.HINDI_VYAKARAN_QUIZ};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        setSupportActionBar(findViewById(R.id.toolbar));
        List<String> titles = new ArrayList<>();
        // Titles are built in KINDS order, so list positions line up with the array that the click
        // handler indexes.
        for (String kind : KINDS)
            titles.add(AppConstants.getTitle(kind, this));
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, Chapter_List.class);
            intent.putExtra(AppConstants.ACTION_FOR, KINDS[position]);
            startActivity(intent);
            // Called right after startActivity, so the slide animation applies to this transition.
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        });
    }
}
