/*
 * Drives the app end to end under Robolectric: it starts from the launcher, taps rows as a user
 * would, checks the intent each tap starts and then opens the screen that intent names. The static
 * helpers build activities and drain the main looper, so posted work has run before any assertion.
 * openKind and tap chain these helpers, so a test reaches a subject list in one call. The tables
 * below give, for each launcher row, how many entries its list holds, how many of them are
 * quizzes, which always come first, and the path of its first single entry.
 */
package com.tordarix.samvidashikshak.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.tordarix.samvidashikshak.R;
import com.tordarix.samvidashikshak.Utility.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The jobs, run from the launcher as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    // Per launcher row: entries, quiz entries, and the first single entry's file.
    static final int[] ENTRIES = {35, 41, 8, 56, 27, 56, 23};
    /**
     * QUIZZES[k] is also the position of row k's first single entry, because quizzes come first:
     * row 0 has 35 entries, with 20 quizzes at positions 0 to 19 and singles at 20 to 34.
     */
    static final int[] QUIZZES = {20, 21, 8, 9, 4, 13, 0};
    /**
     * Null for row 2, whose 8 entries are all quizzes; the grammar row holds a topic name instead
     * of a single/ path.
     */
    static final String[] FIRST_SINGLE = {"single/balvikas/0", "single/hindi/0", null,
            "single/samajikvigyan/0", "single/paryavaran/0", "single/vigyan/0", "hindivarnmaala"};

    /**
     * Builds the activity through to resumed, then drains the main looper so that work it posted
     * has run before the test looks at it.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens the launcher and taps its row. */
    static Chapter_List openKind(int row) {
        Home_Activity home = open(Home_Activity.class, null);
        // Fires the launcher's click listener for that row; Robolectric records the started intent
        // but opens no new screen.
        shadowOf((ListView) home.findViewById(R.id.list)).performItemClick(row);
        // Because Robolectric doesn't start the next activity itself, the list is built from the
        // intent the launcher recorded.
        return open(Chapter_List.class, shadowOf(home).getNextStartedActivity());
    }

    /** Touches a row, down then up, and gives what the tap started. */
    static Intent tap(Chapter_List list, int position) {
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // Only laid-out rows have a holder, so scrolling and idling first keeps
        // findViewHolderForAdapterPosition from returning null.
        recycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = recycler.findViewHolderForAdapterPosition(position).itemView;
        // A row's left and top are in the RecyclerView's coordinates, the same ones its touch
        // events use, so this point is the row's centre.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        // A real down-up pair, 10 ms apart, goes through the RecyclerView's own touch handling
        // instead of calling the row's click directly.
        recycler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // Work posted by the tap runs here, before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the tap started nothing, as in the offline test.
        return shadowOf(list).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void assertClosedByBackAndHome(Class<? extends Activity> type, Intent intent) {
        // Each way of closing is checked on a fresh instance, because the first instance is
        // already finishing.
        Activity activity = open(type, intent);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        activity = open(type, intent);
        // Sends the Up arrow's item id through onOptionsItemSelected.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startListsTheSevenKindsAndOpensTheTappedOne() {
        Home_Activity home = open(Home_Activity.class, null);
        ListView list = home.findViewById(R.id.list);
        // One row for each entry of Home_Activity.KINDS.
        assertEquals(7, list.getCount());
        assertEquals("हिन्दी व्याकरण", list.getItemAtPosition(6));
        // Row 6 is the grammar kind, the last entry in KINDS.
        shadowOf(list).performItemClick(6);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Chapter_List.class.getName(), intent.getComponent().getClassName());
        assertEquals(AppConstants.HINDI_VYAKARAN_QUIZ, intent.getStringExtra(AppConstants.ACTION_FOR));
    }

    @Test
    public void eachKindListsItsQuizThenSingleEntries() {
        for (int kind = 0; kind < 7; kind++) {
            Chapter_List list = openKind(kind);
            String title = AppConstants.getTitle(Home_Activity.KINDS[kind], list);
            assertEquals(title, text(list, R.id.toolbar_title));
            // The title appears both in the custom toolbar view and as the action bar title.
            assertEquals(title, list.getSupportActionBar().getTitle());
            // The stub AdView is blank, so this only checks that a banner was put into each
            // holder.
            assertTrue(((FrameLayout) list.findViewById(R.id.topAddView_lout)).getChildAt(0) instanceof AdView);
            assertTrue(((FrameLayout) list.findViewById(R.id.bottomAddView_lout)).getChildAt(0) instanceof AdView);
            RecyclerView recycler = list.findViewById(R.id.recycler_view);
            assertEquals(ENTRIES[kind], recycler.getAdapter().getItemCount());
            int quizzes = 0;
            for (int i = 0; i < ENTRIES[kind]; i++) {
                // Holders exist only for laid-out rows, so each row is scrolled to before it is
                // read.
                recycler.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                String row = ((TextView) recycler.findViewHolderForAdapterPosition(i).itemView).getText().toString();
                if (row.contains("क्विज़")) {
                    // The k-th quiz row found must sit at position k, so quizzes fill the
                    // positions from 0 with no gap: a quiz at position 3 found after only two
                    // others would fail here.
                    assertEquals(i, quizzes++);
                }
            }
            // Together with the check above, this requires exactly QUIZZES[kind] quiz rows, all at
            // the top.
            assertEquals(QUIZZES[kind], quizzes);
        }
        // In a freshly opened list, child 0 is position 0.
        Chapter_List grammar = openKind(6);
        assertEquals("हिन्दी वर्णमाला", ((TextView) ((RecyclerView) grammar.findViewById(R.id.recycler_view)).getChildAt(0)).getText().toString());
        // The list needs only the kind extra, so any kind serves for the close checks.
        assertClosedByBackAndHome(Chapter_List.class, new Intent().putExtra(AppConstants.ACTION_FOR, AppConstants.ENGLISH_QUIZ));
    }

    @Test
    public void aQuizTapWaitsForTheInterstitialThenOpensTheRangeAndPage() {
        Chapter_List list = openKind(0);
        // Already set when setup ends, because the stub interstitial always loads.
        assertTrue(Chapter_List.mInterstitialAd != null);
        Intent intent = tap(list, 2);
        assertEquals(Quiz_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(AppConstants.BALVIKAS_QUIZ, intent.getStringExtra(AppConstants.ACTION_FOR));
        assertEquals("Quiz", intent.getStringExtra(AppConstants.TYPE));
        // These values fit 30 questions per quiz entry: position 2 covers 60 to 90, position 19
        // ends at 600, and Page_Number is the position plus one.
        assertEquals(60, intent.getIntExtra(AppConstants.FROM, -1));
        assertEquals(90, intent.getIntExtra(AppConstants.TO, -1));
        assertEquals("3", intent.getStringExtra("Page_Number"));
        // The last quiz entry ends where the quiz range ends.
        assertEquals(600, tap(list, 19).getIntExtra(AppConstants.TO, -1));
    }

    @Test
    public void aSingleTapWithNoInterstitialOpensTheEntrysOwnCounter() {
        Chapter_List list = openKind(0);
        // Clearing the loaded interstitial makes the tap take the path with no ad, and the entry
        // must still open.
        Chapter_List.mInterstitialAd = null;
        // Position 20 equals QUIZZES[0], so this is the first single entry, counter 0.
        Intent intent = tap(list, 20);
        assertEquals(SingleQuestion_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("single/balvikas/0", intent.getStringExtra(AppConstants.SINGLE_FILE_PATH));
        assertEquals(0, intent.getIntExtra(AppConstants.FROM, -1));
        assertEquals(30, intent.getIntExtra(AppConstants.TO, -1));
        // Position 34 is the last of 15 singles, counter 14; counter 0 gave 0 to 30, and this one
        // gives FROM 420 = 14 × 30.
        Intent last = tap(list, 34);
        assertEquals("single/balvikas/14", last.getStringExtra(AppConstants.SINGLE_FILE_PATH));
        assertEquals(420, last.getIntExtra(AppConstants.FROM, -1));
    }

    @Test
    public void offlineATapShowsTheAlertAndOpensNothing() {
        Chapter_List list = openKind(0);
        // With no active network, isNetworkAvailable returns false.
        shadowOf((ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // tap returns null because nothing was started.
        assertNull(tap(list, 0));
        // The alert from networkAlert is the most recent dialog shown.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void aQuizEntryOfEachKindOpensTheQuizScreenWithNoBank() {
        // Only kinds 0 to 5 are checked, because row 6, the grammar kind, has no quiz entries
        // (QUIZZES[6] is 0).
        for (int kind = 0; kind < 6; kind++) {
            Intent intent = tap(openKind(kind), 0);
            Quiz_Activity quiz = open(Quiz_Activity.class, intent);
            assertEquals("संविदा शिक्षक", quiz.getSupportActionBar().getTitle());
            assertTrue(((FrameLayout) quiz.findViewById(R.id.topAddView_lout)).getChildAt(0) instanceof AdView);
            assertEquals(View.GONE, quiz.findViewById(R.id.signalview).getVisibility());
            // The question stays empty because no quiz bank is decoded.
            assertEquals("", text(quiz, R.id.question));
            assertClosedByBackAndHome(Quiz_Activity.class, intent);
        }
    }

    @Test
    public void correctAnswerLettersMapToOneToFour() {
        // Built with new and no lifecycle, so this shows that getCorrectAnswerNumber works on a
        // bare instance with no views.
        Quiz_Activity quiz = new Quiz_Activity();
        // Case is ignored: "a" and "B" both map.
        assertEquals("1", quiz.getCorrectAnswerNumber("a"));
        assertEquals("2", quiz.getCorrectAnswerNumber("B"));
        assertEquals("3", quiz.getCorrectAnswerNumber("c"));
        assertEquals("4", quiz.getCorrectAnswerNumber("D"));
        // A letter past D gives "".
        assertEquals("", quiz.getCorrectAnswerNumber("E"));
    }

    @Test
    public void aSingleEntryOfEachKindShowsItsQuestionAndAnswer() {
        // Row 2 is skipped because it has no single entries, and row 6 because its entries open
        // grammar topics on another screen.
        for (int kind : new int[]{0, 1, 3, 4, 5}) {
            Chapter_List list = openKind(kind);
            // Tapping position QUIZZES[kind] hits the first single entry.
            Intent intent = tap(list, QUIZZES[kind]);
            assertEquals(FIRST_SINGLE[kind], intent.getStringExtra(AppConstants.SINGLE_FILE_PATH));
            SingleQuestion_Activity single = open(SingleQuestion_Activity.class, intent);
            assertEquals(AppConstants.getTitle(Home_Activity.KINDS[kind], list), text(single, R.id.toolbar_title));
            // matches() needs the whole text and "." stops at a newline, so the file must hold
            // exactly one pair, with a question that ends in "?".
            assertTrue(text(single, R.id.content).matches("1\\. .+\\?\nउत्तर: .+"));
        }
        assertClosedByBackAndHome(SingleQuestion_Activity.class, new Intent()
                .putExtra(AppConstants.ACTION_FOR, AppConstants.HINDI_QUIZ)
                .putExtra(AppConstants.SINGLE_FILE_PATH, "single/hindi/0"));
    }

    @Test
    public void aMissingFileShowsAnEmptyScreen() {
        SingleQuestion_Activity single = open(SingleQuestion_Activity.class, new Intent()
                .putExtra(AppConstants.ACTION_FOR, AppConstants.HINDI_QUIZ)
                .putExtra(AppConstants.SINGLE_FILE_PATH, "single/hindi/99"));
        // readLines catches the missing asset and returns no lines, so the screen shows empty
        // text.
        assertEquals("", text(single, R.id.content));
    }

    @Test
    public void aGrammarTopicShowsItsTitleAndText() {
        // Position 22 of the grammar list is the alankaar topic.
        Intent intent = tap(openKind(6), 22);
        assertEquals(AlankaarActivity.class.getName(), intent.getComponent().getClassName());
        // Only the topic name travels: AlankaarActivity adds vyakaran/ and readLines adds ".txt".
        assertEquals("alankaar", intent.getStringExtra(AppConstants.SINGLE_FILE_PATH));
        AlankaarActivity topic = open(AlankaarActivity.class, intent);
        // The toolbar shows the "title" extra, not a kind title.
        assertEquals("अलंकार", text(topic, R.id.toolbar_title));
        assertTrue(text(topic, R.id.content).startsWith("काव्य की शोभा बढ़ाने वाले तत्व अलंकार"));
        assertClosedByBackAndHome(AlankaarActivity.class, intent);
    }
}
