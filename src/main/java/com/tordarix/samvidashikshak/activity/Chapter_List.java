/*
 * Shows a scrollable list of chapters for one subject, chosen by the ACTION_FOR extra of the
 * launching intent, and opens the tapped chapter in a quiz or single-answer screen. onCreate
 * parses the built-in grammar topic list, sets up the toolbar, and starts loading an interstitial
 * ad and two banners. InitView then binds the adapter and touch listener, reads the extras and
 * fills chapters through prepareChapterData. A tap goes through RecyclerTouchListener to the click
 * handler, which checks the network and hands the chapter to ShowAd. ShowAd shows the interstitial
 * when one is loaded and opens the next screen once the ad closes or fails to show, or at once
 * when no ad is ready.
 */
package com.tordarix.samvidashikshak.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.tordarix.samvidashikshak.R;
import com.tordarix.samvidashikshak.Utility.AppConstants;
import com.tordarix.samvidashikshak.Utility.CommonFunction;
import com.tordarix.samvidashikshak.adapter.ChapterList_Adapter;
import com.tordarix.samvidashikshak.model.Chapter_DTO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The list position of a tapped row indexes chapters directly, so chapters must stay in the order
 * the adapter displays it.
 */
public class Chapter_List extends AppCompatActivity {

    private static String TAG = "Chapter_List";
    Typeface typeface;
    RecyclerView recyclerView;
    private List<Chapter_DTO> chapters;
    private ChapterList_Adapter mAdapter;
    private Activity mcontext;
    /**
     * Holds its initial value until InitView reads the extras. prepareChapterData and the click
     * handler choose their branch by comparing against it.
     */
    private String actionFor = "";
    private int NUMBER_OF_ITEM;
    Bundle intentExtras;
    FrameLayout topAdContainer;
    FrameLayout bottomAdContainer;
    Toolbar toolbar;

    private AdView Top_Ad;
    private AdView Bottom_Ad;
    /**
     * Static, so one loaded interstitial is shared by every instance of this screen. It is set
     * when a load succeeds, and cleared on load failure and as soon as the ad is shown.
     */
    public static InterstitialAd mInterstitialAd;

    /**
     * Filled together by prepare_hindi_topics, so index i of displayNames and of fileNames
     * describe the same topic. For the grammar subject, index i is also that chapter's list
     * position.
     */
    ArrayList<String> displayNames;
    ArrayList<String> fileNames;
    /**
     * Twenty-three grammar topics. Each DisplayName becomes a list title, and each FileName
     * becomes that chapter's single-file path.
     */
    String hindiTopicsJson = "[" +
            "{\"DisplayName\":\"हिन्दी वर्णमाला\",\"FileName\":\"hindivarnmaala\"}," +
            "{\"DisplayName\":\"शब्द विचार\",\"FileName\":\"shabdvichar\"}," +
            "{\"DisplayName\":\"संज्ञा\",\"FileName\":\"sangya\"}," +
            "{\"DisplayName\":\"सर्वनाम\",\"FileName\":\"sarvnaam\"}," +
            "{\"DisplayName\":\"विशेषण\",\"FileName\":\"visheshan\"}," +
            "{\"DisplayName\":\"अव्यय\",\"FileName\":\"avyay\"}," +
            "{\"DisplayName\":\"क्रिया\",\"FileName\":\"kriya\"}," +
            "{\"DisplayName\":\"विराम चिन्ह\",\"FileName\":\"viraamchinh\"}," +
            "{\"DisplayName\":\"लिंग\",\"FileName\":\"ling\"}," +
            "{\"DisplayName\":\"वचन\",\"FileName\":\"vachan\"}," +
            "{\"DisplayName\":\"उपसर्ग\",\"FileName\":\"upsarg\"}," +
            "{\"DisplayName\":\"प्रत्यय\",\"FileName\":\"pratyay\"}," +
            "{\"DisplayName\":\"संधि\",\"FileName\":\"sandhi\"}," +
            "{\"DisplayName\":\"समास\",\"FileName\":\"samaas\"}," +
            "{\"DisplayName\":\"काल\",\"FileName\":\"kaal\"}," +
            "{\"DisplayName\":\"पर्यायवाची\",\"FileName\":\"pryayvachi\"}," +
            "{\"DisplayName\":\"विलोम शब्द\",\"FileName\":\"vilomshabd\"}," +
            "{\"DisplayName\":\"अनेक शब्दों के एक शब्द\",\"FileName\":\"anekkeekshabd\"}," +
            "{\"DisplayName\":\"मुहावरे\",\"FileName\":\"muhaware\"}," +
            "{\"DisplayName\":\"लोकोक्तियाँ\",\"FileName\":\"lokoktiya\"}," +
            "{\"DisplayName\":\"रस\",\"FileName\":\"ras\"}," +
            "{\"DisplayName\":\"छन्द\",\"FileName\":\"chand\"}," +
            "{\"DisplayName\":\"अलंकार\",\"FileName\":\"alankaar\"}]";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the reverse slide after leaving. The home button in onOptionsItemSelected uses the
        // same one, and opening a chapter uses the opposite pair.
        this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.chapter_list);
        mcontext = this;
        displayNames = new ArrayList<>();
        fileNames = new ArrayList<>();

        // Parsed first so that displayNames and fileNames are ready when prepareChapterData builds
        // the grammar chapters.
        prepare_hindi_topics();
        typeface = Typeface.createFromAsset(getAssets(), "fonts/baskvl.ttf");
        // Applies the bundled font to the views under chapter_root. InitView sets it on the
        // toolbar title view explicitly as well.
        CommonFunction.setFont(findViewById(R.id.chapter_root), typeface);

        recyclerView = findViewById(R.id.recycler_view);
        topAdContainer = findViewById(R.id.topAddView_lout);
        bottomAdContainer = findViewById(R.id.bottomAddView_lout);
        toolbar = findViewById(R.id.toolbar);
        // Installs the toolbar as the action bar and shows its up arrow. A tap on that arrow
        // arrives in onOptionsItemSelected as android.R.id.home.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Starts the interstitial load early. Until it completes, taps go straight to the next
        // screen without an ad.
        requestNewInterstitial();
        // Must follow the findViewById calls above, because LoadAds adds the banner views to
        // topAdContainer and bottomAdContainer.
        LoadAds();

        // Created before InitView, because the adapter is built from this list and
        // prepareChapterData appends to it.
        chapters = new ArrayList<>();
        InitView();
    }

    private void InitView() {
        // prepareChapterData appends to this same chapters field and then calls
        // notifyDataSetChanged on this adapter.
        mAdapter = new ChapterList_Adapter(mcontext, chapters);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
        recyclerView.setAdapter(mAdapter);

        // Taps are detected by RecyclerTouchListener rather than by the item views. The position
        // it reports is the tapped child's position, which indexes chapters.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(mcontext, recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Without a network the chapter is not opened, and only the alert is shown.
                if (CommonFunction.isNetworkAvailable(mcontext)) {
                    Chapter_DTO temp_data = chapters.get(position);
                    // Every subject branch chooses the same way: entries flagged single-answer
                    // open in Single mode, the rest in Quiz mode, and the subject constant itself
                    // is passed on. An actionFor that matches no branch makes the tap do nothing.
                    if (actionFor.equalsIgnoreCase(AppConstants.BALVIKAS_QUIZ)) {
                        if (temp_data.isSingleAnswer())
                            ShowAd("Single", temp_data, AppConstants.BALVIKAS_QUIZ, position);
                        else
                            ShowAd("Quiz", temp_data, AppConstants.BALVIKAS_QUIZ, position);

                    } else if (actionFor.equalsIgnoreCase(AppConstants.HINDI_QUIZ)) {
                        if (temp_data.isSingleAnswer())
                            ShowAd("Single", temp_data, AppConstants.HINDI_QUIZ, position);
                        else
                            ShowAd("Quiz", temp_data, AppConstants.HINDI_QUIZ, position);

                    } else if (actionFor.equalsIgnoreCase(AppConstants.ENGLISH_QUIZ)) {
                        if (temp_data.isSingleAnswer())
                            ShowAd("Single", temp_data, AppConstants.ENGLISH_QUIZ, position);
                        else
                            ShowAd("Quiz", temp_data, AppConstants.ENGLISH_QUIZ, position);

                    } else if (actionFor.equalsIgnoreCase(AppConstants.SOCIALSCIENCE_QUIZ)) {
                        if (temp_data.isSingleAnswer())
                            ShowAd("Single", temp_data, AppConstants.SOCIALSCIENCE_QUIZ, position);
                        else
                            ShowAd("Quiz", temp_data, AppConstants.SOCIALSCIENCE_QUIZ, position);

                    } else if (actionFor.equalsIgnoreCase(AppConstants.PARYAVARAN_QUIZ)) {
                        if (temp_data.isSingleAnswer())
                            ShowAd("Single", temp_data, AppConstants.PARYAVARAN_QUIZ, position);
                        else
                            ShowAd("Quiz", temp_data, AppConstants.PARYAVARAN_QUIZ, position);

                    } else if (actionFor.equalsIgnoreCase(AppConstants.SCIENCE_QUIZ)) {
                        if (temp_data.isSingleAnswer())
                            ShowAd("Single", temp_data, AppConstants.SCIENCE_QUIZ, position);
                        else
                            ShowAd("Quiz", temp_data, AppConstants.SCIENCE_QUIZ, position);

                    } else if (actionFor.equalsIgnoreCase(AppConstants.HINDI_VYAKARAN_QUIZ)) {
                        if (temp_data.isSingleAnswer())
                            ShowAd("Single", temp_data, AppConstants.HINDI_VYAKARAN_QUIZ, position);
                        else
                            ShowAd("Quiz", temp_data, AppConstants.HINDI_VYAKARAN_QUIZ, position);
                    }
                } else {
                    CommonFunction.networkAlert(mcontext);
                }
            }

            // Long presses reach here but have no effect.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Runs while actionFor still holds its initial value, before the extras are read. The call
        // after the titles are set is the one that uses the launching subject.
        prepareChapterData();

        intentExtras = getIntent().getExtras();
        // The launching intent must carry extras with ACTION_FOR. Null extras fail here, and a
        // missing ACTION_FOR leaves actionFor null, so the equalsIgnoreCase calls in
        // prepareChapterData and in the click handler throw.
        actionFor = intentExtras.getString(AppConstants.ACTION_FOR);
        NUMBER_OF_ITEM = intentExtras.getInt(AppConstants.NUMBER_OF_ITEM);
        // The same title goes on the action bar and on the toolbar's own title view, which also
        // gets the bundled font.
        getSupportActionBar().setTitle(AppConstants.getTitle(actionFor, mcontext));
        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        textView.setText(AppConstants.getTitle(actionFor, mcontext));
        textView.setTypeface(typeface);
        prepareChapterData();
    }

    /**
     * Sets the ad request configuration: the under-age-of-consent tag and a maximum content rating
     * of MA. It then starts the SDK and creates both banners with the same unit id.
     */
    private void LoadAds() {
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder().setTagForUnderAgeOfConsent(
                        RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build());
        // The completion listener only logs; banner loading does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.e("ad initialize-", "onInitializationComplete");
            }
        });
        Top_Ad = new AdView(this);
        Top_Ad.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        Bottom_Ad = new AdView(this);
        Bottom_Ad.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        topAdContainer.addView(Top_Ad);
        bottomAdContainer.addView(Bottom_Ad);
        // loadBanner relies on Top_Ad and Bottom_Ad having been created just above.
        loadBanner();
    }

    /**
     * Opens Quiz_Activity for one quiz chapter. It passes the subject, the type label and the
     * From/To question range taken from the chapter.
     */
    private void QuizIntent(String action, int position, Chapter_DTO temp_data) {
        Intent intent = new Intent(mcontext, Quiz_Activity.class);
        intent.putExtra(AppConstants.ACTION_FOR, action);
        intent.putExtra(AppConstants.TYPE, temp_data.getType());
        intent.putExtra(AppConstants.FROM, temp_data.getFrom());
        intent.putExtra(AppConstants.TO, temp_data.getTo());
        // The page number is one-based and sent as a string, so position 4 becomes "5".
        intent.putExtra("Page_Number", "" + (position + 1));
        startActivity(intent);
        this.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    /**
     * action is the subject constant passed from the click handler, so this case-sensitive equals
     * matches the same value that the handler matched ignoring case.
     */
    private void SingleActivity_Intent(Chapter_DTO temp_data, String action, int position) {

        if(action.equals(AppConstants.HINDI_VYAKARAN_QUIZ)){
            Intent intent = new Intent(mcontext, AlankaarActivity.class);
            intent.putExtra(AppConstants.SINGLE_FILE_PATH, temp_data.getSingleFilePath());
            intent.putExtra(AppConstants.ACTION_FOR, action);
            // Position indexes displayNames directly. This lines up because the vyakaran branch
            // builds chapters from displayNames in the same order, one entry per name.
            intent.putExtra("title", displayNames.get(position));
            startActivity(intent);
        }
        else {
            // Other subjects also send TYPE and the From/To range, which the grammar screen is not
            // given.
            Intent intent = new Intent(mcontext, SingleQuestion_Activity.class);
            intent.putExtra(AppConstants.SINGLE_FILE_PATH, temp_data.getSingleFilePath());
            intent.putExtra(AppConstants.ACTION_FOR, action);
            intent.putExtra(AppConstants.TYPE, temp_data.getType());
            intent.putExtra(AppConstants.FROM, temp_data.getFrom());
            intent.putExtra(AppConstants.TO, temp_data.getTo());
            startActivity(intent);
        }
        // Both targets use the same forward slide.
        this.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    /**
     * Each banner gets its own request. The size from CommonFunction.getAdSize is set on both
     * banners before loadAd, which needs a size to load.
     */
    private void loadBanner() {

        AdRequest adRequest =
                new AdRequest.Builder().build();

        AdRequest adRequest2 =
                new AdRequest.Builder().build();

        AdSize adSize = new CommonFunction().getAdSize(mcontext);
        Top_Ad.setAdSize(adSize);
        Bottom_Ad.setAdSize(adSize);
        Top_Ad.loadAd(adRequest);
        Bottom_Ad.loadAd(adRequest2);
    }

    /**
     * Builds the chapter entries for the current actionFor. Example for BALVIKAS_QUIZ: i = 0..19
     * give twenty Quiz entries and i = 20..34 give fifteen Single ones, thirty-five in all.
     */
    private void prepareChapterData() {

        // Each branch appends to chapters and never clears it. The split index decides how many
        // quiz entries come before the single-answer ones.
        if (actionFor.equalsIgnoreCase(AppConstants.BALVIKAS_QUIZ)) {
            int single_quiz_count = 0;
            // Example trace: i = 2 makes a Quiz titled with number 3 that covers From 60 to To 90.
            // i = 20 is the first Single entry, titled 21, with path BALVIKAS_SINGLE_BASE_PATH + 0
            // and range 0 to 30. i = 21 gets suffix 1 and range 30 to 60.
            for (int i = 0; i < 35; i++) {
                if (i > 19) {
                    Chapter_DTO chapter_data_single = new Chapter_DTO(getResources().getString(R.string.bal_vikas)
                            + " " + (i + 1), true, AppConstants.BALVIKAS_SINGLE_BASE_PATH + single_quiz_count, "Single", (30 * single_quiz_count), 30 * (single_quiz_count + 1));
                    // single_quiz_count restarts the file suffix and the 30-question ranges from
                    // zero for Single entries. Titles still use i + 1.
                    single_quiz_count += 1;
                    chapters.add(chapter_data_single);
                } else {
                    Chapter_DTO chapter_data_quiz = new Chapter_DTO(getResources().getString(R.string.bal_vikas_quiz)
                            + " " + (i + 1), false, "", "Quiz", (30 * i), (30 * (i + 1)));
                    chapters.add(chapter_data_quiz);
                }
            }
        } else if (actionFor.equalsIgnoreCase(AppConstants.HINDI_QUIZ)) {
            int single_quiz_count = 0;
            // Forty-one entries. i = 0..20 give twenty-one Quiz entries, and i = 21..40 give
            // twenty Single ones with suffixes 0 to 19.
            for (int i = 0; i < 41; i++) {
                if (i > 20) {
                    Chapter_DTO chapter_data_single = new Chapter_DTO(getResources().getString(R.string.hindi)
                            + " " + (i + 1), true, AppConstants.HINDI_SINGLE_BASE_PATH + single_quiz_count, "Single", (30 * single_quiz_count), 30 * (single_quiz_count + 1));
                    single_quiz_count += 1;
                    chapters.add(chapter_data_single);
                } else {
                    Chapter_DTO chapter_data = new Chapter_DTO(getResources().getString(R.string.hindi_quiz) + " "
                            + (i + 1), false, "", "Quiz", (i * 30), 30 * (i + 1));
                    chapters.add(chapter_data);
                }
            }
        } else if (actionFor.equalsIgnoreCase(AppConstants.ENGLISH_QUIZ)) {
            // Only eight Quiz entries with no Single ones. Their ranges run from 0 to 30 up to 210
            // to 240.
            for (int i = 0; i < 8; i++) {
                Chapter_DTO chapter_data = new Chapter_DTO(getResources().getString(R.string.angraji_quiz) + " "
                        + (i + 1), false, "", "Quiz", (i * 30), 30 * (i + 1));
                chapters.add(chapter_data);
            }
        } else if (actionFor.equalsIgnoreCase(AppConstants.SOCIALSCIENCE_QUIZ)) {
            int single_quiz_count = 0;
            // Fifty-six entries: nine Quiz entries (i = 0..8), then forty-seven Single ones.
            for (int i = 0; i < 56; i++) {
                if (i > 8) {
                    Chapter_DTO chapter_data_single = new Chapter_DTO(getResources().getString(R.string.samagicvigyan)
                            + " " + (i + 1), true, AppConstants.SOCIALSCIENCE_SINGLE_BASE_PATH + single_quiz_count, "Single", (30 * single_quiz_count), 30 * (single_quiz_count + 1));
                    single_quiz_count += 1;
                    chapters.add(chapter_data_single);
                } else {
                    Chapter_DTO chapter_data_quiz = new Chapter_DTO(getResources().getString(R.string.samagicvigyan_quiz)
                            + " " + (i + 1), false, "", "Quiz", (i * 30), 30 * (i + 1));
                    chapters.add(chapter_data_quiz);
                }
            }
        } else if (actionFor.equalsIgnoreCase(AppConstants.PARYAVARAN_QUIZ)) {
            int single_quiz_count = 0;
            // Twenty-seven entries: four Quiz entries (i = 0..3), then twenty-three Single ones.
            for (int i = 0; i < 27; i++) {
                if (i > 3) {
                    Chapter_DTO chapter_data_single = new Chapter_DTO(getResources().getString(R.string.paryavaran)
                            + " " + (i + 1), true, AppConstants.ENVIRONMENT_SINGLE_BASE_PATH + single_quiz_count, "Single", (30 * single_quiz_count), 30 * (single_quiz_count + 1));
                    single_quiz_count += 1;
                    chapters.add(chapter_data_single);
                } else {
                    Chapter_DTO chapter_data_quiz = new Chapter_DTO(getResources().getString(R.string.paryavaran_quiz)
                            + " " + (i + 1), false, "", "Quiz", (i * 30), 30 * (i + 1));
                    chapters.add(chapter_data_quiz);
                }
            }
        } else if (actionFor.equalsIgnoreCase(AppConstants.SCIENCE_QUIZ)) {
            int single_quiz_count = 0;
            // Fifty-six entries: thirteen Quiz entries (i = 0..12), then forty-three Single ones.
            for (int i = 0; i < 56; i++) {
                if (i > 12) {
                    Chapter_DTO chapter_data_single = new Chapter_DTO(getResources().getString(R.string.vigyan)
                            + " " + (i + 1), true, AppConstants.SCIENCE_SINGLE_BASE_PATH + single_quiz_count, "Single", (30 * single_quiz_count), 30 * (single_quiz_count + 1));
                    single_quiz_count += 1;
                    chapters.add(chapter_data_single);
                } else {
                    Chapter_DTO chapter_data_quiz = new Chapter_DTO(getResources().getString(R.string.vigyan_quiz)
                            + " " + (i + 1), false, "", "Quiz", (i * 30), 30 * (i + 1));
                    chapters.add(chapter_data_quiz);
                }
            }
        } else if (actionFor.equalsIgnoreCase(AppConstants.HINDI_VYAKARAN_QUIZ)) {
            // Adds one Single entry per parsed topic, in JSON order, with the topic name as title
            // and the FileName as path. Type is empty and the range is 0 to 0, since
            // AlankaarActivity is not sent them.
            for (int i = 0; i < displayNames.size(); i++) {
                Chapter_DTO chapter_data_single = new Chapter_DTO(displayNames.get(i), true, fileNames.get(i), "", 0, 0);
                chapters.add(chapter_data_single);
            }
        }
        // Runs even when no branch matched, in which case the list is left as it was.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Parses hindiTopicsJson into the two lists. Both names are read before either add, so the
     * lists stay the same length. A parse failure is only printed: topics added before it are kept
     * and the rest are skipped.
     */
    private void prepare_hindi_topics() {
        try {
            JSONArray jsonArray = new JSONArray(hindiTopicsJson);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String displayName = jsonObject.getString("DisplayName");
                String fileName = jsonObject.getString("FileName");
                displayNames.add(displayName);
                fileNames.add(fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes the screen with the same reverse slide as the back button. The
            // event is still passed on to the superclass.
            case android.R.id.home:
                finish();
                this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns raw touches on the list into click callbacks. The GestureDetector recognises taps and
     * long presses, and the child view under the finger supplies the position.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private Chapter_List.ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final Chapter_List.ClickListener clickListener) {
            this.clickListener = clickListener;
            // Returning true from onSingleTapUp makes gestureDetector.onTouchEvent report true for
            // the up event of a tap, and that result is what triggers onClick in
            // onInterceptTouchEvent.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // A long press is reported from inside the detector, because it does not show
                    // up as a true result in onInterceptTouchEvent.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Because of the short-circuit, the detector is only fed events that land on a child.
            // Touches between rows never reach it.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false never takes over the gesture, so the RecyclerView keeps scrolling
            // normally and this listener's onTouchEvent is not called.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    /**
     * Callback pair used by RecyclerTouchListener. Positions are the tapped child's position in
     * the list.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * The result arrives later in the callback. A tap made before then finds mInterstitialAd null
     * and navigates without an ad.
     */
    private void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.FullSizeBannerID), adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());

                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Each tap reaches the next screen along one of three paths: after the ad is dismissed, after
     * it fails to show, or immediately when no ad is loaded.
     */
    public void ShowAd(String mode, Chapter_DTO temp_data, String action, int position) {

        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);

            // The callback captures mode, temp_data, action and position, so the original tap is
            // carried out after the ad closes.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // A replacement ad is requested as soon as the current one closes.
                    requestNewInterstitial();
                    Log.d("TAG", "The ad was dismissed.");

                    if (mode.equals("Single")) {
                        SingleActivity_Intent(temp_data, action, position);
                    } else {
                        QuizIntent(action, position, temp_data);
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.d("TAG", "The ad failed to show.");
                    if (mode.equals("Single")) {
                        SingleActivity_Intent(temp_data, action, position);
                    } else {
                        QuizIntent(action, position, temp_data);
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Cleared as soon as the ad appears, so a later tap does not try to show the
                    // same ad again.
                    mInterstitialAd = null;
                    Log.d("TAG", "The ad was shown.");
                }
            });
        } else {
            // No ad is ready, so one is requested for a later tap and the chapter opens now.
            requestNewInterstitial();
            if (mode.equals("Single")) {
                SingleActivity_Intent(temp_data, action, position);
            } else {
                QuizIntent(action, position, temp_data);
            }
        }
    }
}
