/*
 * Runs a multiple-choice quiz screen with banner ads above and below. setdata decrypts the quiz
 * content stored in the SQLCipher database, picks the subject named by the ACTION_FOR extra, and
 * keeps the questions whose position lies in the FROM..TO range. It shuffles them and rebuilds
 * them as a JSONArray that showQuestion renders one at a time. The Prev and Next buttons first
 * save the current pick with setAnswer, then move qCount and redraw. Finish scores the
 * selectedAnswer and correctAnswer arrays in a result dialog, which can retake the quiz, quit, or
 * switch to review mode, where right and wrong options are coloured.
 */
package com.tordarix.samvidashikshak.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tordarix.samvidashikshak.R;
import com.tordarix.samvidashikshak.Utility.AppConstants;
import com.tordarix.samvidashikshak.Utility.CommonFunction;
import com.tordarix.samvidashikshak.cryptography.AESEnDecryption;
import com.tordarix.samvidashikshak.db.SqlLiteDbHelper;
import com.tordarix.samvidashikshak.model.TestPojo;
import com.tordarix.samvidashikshak.preference.PreferenceConnector;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

public class Quiz_Activity extends AppCompatActivity {
	/**
	 * Static handle passed to CommonFunction.InitializeSQLCipher in setdata; nothing in this class
	 * assigns it.
	 */
	public static SQLiteDatabase database;
	private String TAG = "Quiz_Activity";
	SqlLiteDbHelper db;
	private TextView question_Text;
	private AdView Top_Ad, Bottom_Ad;
	Activity activity;
	private Gson gson;
	Dialog dialog = null;
	TextView hintview;
	TextView txtQuestion = null;
	RadioButton option0 = null;
	RadioButton option1 = null;
	RadioButton option2 = null;
	RadioButton option3 = null;
	RadioGroup group = null;
	Button finishButton = null;
	int lastQuestion = -1;
	int qCount = 0;
	int score = 0;
	/**
	 * Zero-based option index (0..3) chosen for each question, or -1 when nothing was picked; it
	 * is sized in setdata to the number of questions.
	 */
	int[] selectedAnswer = null;
	/**
	 * One-based correct option (1..4) for each question, filled lazily by showQuestion the first
	 * time that question is shown; -1 means the question was never displayed.
	 */
	int[] correctAnswer = null;
	/**
	 * When true, showQuestion colours the options to show the right and wrong answers instead of
	 * the plain selector.
	 */
	boolean review = false;
	Button nextButton = null;
	/**
	 * Built by setdata; each entry has "Question", "CorrectAnswer" as a string from "1" to "4",
	 * and "Answers", an array of exactly four {"Answer"} objects.
	 */
	JSONArray questions = null;
	String quizText = "";
	FrameLayout topAdContainer;
	FrameLayout bottomAdContainer;
	Toolbar toolbar;
	RelativeLayout signalView;
	private String actionFor = "";
	/**
	 * Inclusive start and exclusive end of the slice of the subject's quiz list to use, read from
	 * the launching intent.
	 */
	int fromIndex;
	int toIndex;
	Button prevButton;

	/**
	 * Finish does not close the screen; it opens the scored result dialog.
	 */
	private View.OnClickListener finishListener = new View.OnClickListener() {
		public void onClick(View v) {
			exitAlert_Custom(activity);
		}
	};

	// Show next question
	private View.OnClickListener nextListener = new View.OnClickListener() {
		public void onClick(View v) {
			setAnswer();
			// Clamped so Next on the last question just redraws it; the button is also disabled
			// there by showQuestion.
			qCount++;
			if (qCount >= questions.length()) {
				qCount = questions.length() - 1;

			}
			showQuestion(qCount, review);
		}
	};

	private View.OnClickListener prevListener = new View.OnClickListener() {
		public void onClick(View v) {
			// The current pick must be saved before qCount changes, because setAnswer writes to
			// selectedAnswer[qCount].
			setAnswer();
			qCount--;
			if (qCount < 0) {
				qCount = 0;
			}
			showQuestion(qCount, review);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the display awake while a question is being read.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.question);

		activity = Quiz_Activity.this;
		db = new SqlLiteDbHelper(this);
		db.openDataBase();
		gson = new Gson();
		dialog = AppConstants.GetDialog("Loading please wait...", activity);
		topAdContainer = findViewById(R.id.topAddView_lout);
		bottomAdContainer = findViewById(R.id.bottomAddView_lout);
		signalView = findViewById(R.id.signalview);
		hintview = findViewById(R.id.hint_tview);
		hintview.setSelected(true);
		question_Text = findViewById(R.id.question);
		// Lets the question text scroll on its own inside an enclosing scrolling parent. Returning
		// true consumes every touch on it.
		question_Text.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Disallow ScrollView to intercept touch events.
				v.getParent().requestDisallowInterceptTouchEvent(true);
				// Allow ScrollView to intercept touch events again on release.
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
					case MotionEvent.ACTION_UP:
						v.getParent().requestDisallowInterceptTouchEvent(false);
						break;
				}

				return true;
			}
		});
		// Ads are set up before setdata, so they load even when the quiz content fails to load.
		LoadAds();
		bounceAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
		blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
		moveLeftRightAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.move_left_right);
		moveRightLeftAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.move_right_left);
		toolbar = findViewById(R.id.toolbar);
		if (toolbar != null) {
			setSupportActionBar(toolbar);
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		// getExtras() is used without a null check, so this screen expects to be started with
		// ACTION_FOR, FROM and TO extras.
		Bundle extra = getIntent().getExtras();
		actionFor = extra.getString(AppConstants.ACTION_FOR);
		fromIndex = extra.getInt(AppConstants.FROM);
		toIndex = extra.getInt(AppConstants.TO);
		setdata();
	}

	/**
	 * Applies an under-age-of-consent tag and a content-rating cap to all ad requests, then
	 * creates the top and bottom banners with the same ad unit and adds them to their containers.
	 */
	private void LoadAds() {
		RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
				.setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
				.setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
				.build();

		MobileAds.setRequestConfiguration(requestConfiguration);
		MobileAds.initialize(Quiz_Activity.this,
				new OnInitializationCompleteListener() {
					@Override
					public void onInitializationComplete(InitializationStatus initializationStatus) {
						Log.e("ad initialize-", "onInitializationComplete");
					}
				});
		Top_Ad = new AdView(this);
		Top_Ad.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
		Bottom_Ad = new AdView(this);
		Bottom_Ad.setAdUnitId(getResources().getString(
				R.string.banner_ad_unit_id));
		topAdContainer.addView(Top_Ad);
		bottomAdContainer.addView(Bottom_Ad);
		loadBanner();
	}

	/**
	 * The AdView needs its size set before loadAd is called, so sizing comes first; both banners
	 * use the size computed by CommonFunction.getAdSize.
	 */
	private void loadBanner() {
		AdRequest adRequest1 = new AdRequest.Builder().build();
		AdRequest adRequest2 = new AdRequest.Builder().build();
		AdSize adSize = new CommonFunction().getAdSize(activity);
		Top_Ad.setAdSize(adSize);
		Bottom_Ad.setAdSize(adSize);
		Top_Ad.loadAd(adRequest1);
		Bottom_Ad.loadAd(adRequest2);
	}

	/**
	 * Records which radio button is checked for the question at qCount. If none is checked, the
	 * stored value is left unchanged, so it stays -1 or keeps an earlier pick.
	 */
	private void setAnswer() {
		if (option0.isChecked())
			selectedAnswer[qCount] = 0;
		if (option1.isChecked())
			selectedAnswer[qCount] = 1;
		if (option2.isChecked())
			selectedAnswer[qCount] = 2;
		if (option3.isChecked())
			selectedAnswer[qCount] = 3;
		Log.e("----selected", Arrays.toString(selectedAnswer));
		Log.e("----correctAns", Arrays.toString(correctAnswer));
	}

	/**
	 * Starts the blink one second later, so it does not clash with the slide-in animations that
	 * showQuestion has just started on the options.
	 */
	private void setBlink(final RadioButton vi) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				vi.startAnimation(blinkAnimation);
			}
		}, 1000);
	}

	Animation bounceAnimation;
	Animation blinkAnimation;
	Animation moveLeftRightAnimation;
	Animation moveRightLeftAnimation;

	/**
	 * Builds the toolbar title from the subject title and a one-based position; for example,
	 * qCount 4 with 10 questions gives "Title     5/10".
	 */
	private void setScoreTitle() {
		String title = AppConstants.getTitle(actionFor, activity);
		String scoreText = title + "     " + (qCount + 1) + "/" + questions.length();
		TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
		toolbarTitle.setText(scoreText);
	}

	/**
	 * Loads and prepares the quiz. It reads a stored password, initialises SQLCipher with it and
	 * reopens the helper, then decrypts the chapter data with the two values returned by
	 * Get_IvrKey. Any exception along the way ends in the "quiz not loaded" toast.
	 */
	private void setdata() {
		JSONObject jsonObject = null;
		JSONArray jsonArray = null;
		try {
			String password = PreferenceConnector.readString(activity,
					"AKBEDYbcd", "");
			CommonFunction.InitializeSQLCipher(activity, database, password).close();
			db.close();
			db = new SqlLiteDbHelper(Quiz_Activity.this);
			db.openDataBase();

			ArrayList<String> arrayList = db.Get_IvrKey(activity);
			String decryptedString = AESEnDecryption.decryptStrAndFromBase64(
					arrayList.get(1), arrayList.get(0), db
							.Get_ChapterDeatil(activity));
			// An empty decryption result builds no quiz, so questions stays null, the quiz
			// layout keeps its layout default and the user is told.
			if (decryptedString.equals("")) {
				Toast.makeText(activity, R.string.quiz_not_loaded, Toast.LENGTH_LONG).show();
			} else {
				jsonObject = new JSONObject(decryptedString);

				// The decrypted JSON holds one object per subject, each with a "quiz" array. The
				// ACTION_FOR value chooses which one is used; BALVIKAS is compared
				// case-sensitively and the others case-insensitively.
				if (actionFor.equals(AppConstants.BALVIKAS_QUIZ)) {
					jsonObject = jsonObject.getJSONObject("balvikas");
					jsonArray = jsonObject.getJSONArray("quiz");
				} else if (actionFor
						.equalsIgnoreCase(AppConstants.ENGLISH_QUIZ)) {
					jsonObject = jsonObject.getJSONObject("english");
					jsonArray = jsonObject.getJSONArray("quiz");
				} else if (actionFor.equalsIgnoreCase(AppConstants.HINDI_QUIZ)) {
					jsonObject = jsonObject.getJSONObject("hindi");
					jsonArray = jsonObject.getJSONArray("quiz");
				} else if (actionFor
						.equalsIgnoreCase(AppConstants.PARYAVARAN_QUIZ)) {
					jsonObject = jsonObject.getJSONObject("pryavaran");
					jsonArray = jsonObject.getJSONArray("quiz");
				} else if (actionFor.equalsIgnoreCase(AppConstants.SCIENCE_QUIZ)) {
					jsonObject = jsonObject.getJSONObject("science");
					jsonArray = jsonObject.getJSONArray("quiz");
				} else if (actionFor
						.equalsIgnoreCase(AppConstants.SOCIALSCIENCE_QUIZ)) {
					jsonObject = jsonObject.getJSONObject("socialscience");
					jsonArray = jsonObject.getJSONArray("quiz");
				}

				Type type = new TypeToken<List<TestPojo>>() {
				}.getType();
				// Gson parses the chosen array's text into TestPojo items, so each item must carry
				// a question, options A to D, and a correct-answer letter.
				List<TestPojo> allQuestions = gson.fromJson("" + jsonArray, type);
				List<TestPojo> rangeQuestions = new ArrayList<TestPojo>();
				// Keeps positions fromIndex up to but not including toIndex. For example, FROM 10
				// and TO 20 keep items 10..19, which is ten questions if the list has at least 20.
				for (int i = 0; i < allQuestions.size(); i++) {
					if (i >= fromIndex && i < toIndex) {
						rangeQuestions.add(allQuestions.get(i));
					}
				}
				// Shuffled after slicing, so the same range is asked in a different order on each
				// launch.
				Collections.shuffle(rangeQuestions);
				JSONObject obj;
				JSONArray questionJsonArray = new JSONArray();
				// Each question is converted to the JSON shape that showQuestion reads, with the
				// correct letter mapped to "1".."4". An item that throws here is logged and left
				// out, and the rest are still added.
				for (int i = 0; i < rangeQuestions.size(); i++) {
					try {
						obj = new JSONObject();
						obj.put("Question", rangeQuestions.get(i).getQuestion().trim());
						obj.put("CorrectAnswer", getCorrectAnswerNumber(rangeQuestions.get(i).getCorrectAnswer().trim()));
						JSONArray answersJsonArray = new JSONArray();
						JSONObject answerJsonObject1 = new JSONObject();
						answerJsonObject1.put("Answer", rangeQuestions.get(i).getA().trim());
						JSONObject answerJsonObject2 = new JSONObject();
						answerJsonObject2.put("Answer", rangeQuestions.get(i).getB().trim());
						JSONObject answerJsonObject3 = new JSONObject();
						answerJsonObject3.put("Answer", rangeQuestions.get(i).getC().trim());
						JSONObject answerJsonObject4 = new JSONObject();
						answerJsonObject4.put("Answer", rangeQuestions.get(i).getD().trim());
						answersJsonArray.put(answerJsonObject1);
						answersJsonArray.put(answerJsonObject2);
						answersJsonArray.put(answerJsonObject3);
						answersJsonArray.put(answerJsonObject4);
						obj.put("Answers", answersJsonArray);
						questionJsonArray.put(obj);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				questions = questionJsonArray;

				TableLayout quizLay = findViewById(R.id.quizLayout);
				// Hidden until the first question is drawn, so the layout's empty placeholder
				// views are not shown.
				quizLay.setVisibility(View.INVISIBLE);
				try {
					txtQuestion = findViewById(R.id.question);
					option0 = findViewById(R.id.a0);
					option1 = findViewById(R.id.a1);
					option2 = findViewById(R.id.a2);
					option3 = findViewById(R.id.a3);
					group = findViewById(R.id.answers);
					finishButton = findViewById(R.id.finish);
					finishButton.setOnClickListener(finishListener);
					prevButton = findViewById(R.id.Prev);
					prevButton.setOnClickListener(prevListener);
					nextButton = findViewById(R.id.Next);
					nextButton.setOnClickListener(nextListener);
					// Both arrays start at -1: no answer chosen, and correct answer not yet read.
					selectedAnswer = new int[questions.length()];
					Arrays.fill(selectedAnswer, -1);
					correctAnswer = new int[questions.length()];
					Arrays.fill(correctAnswer, -1);

					showQuestion(0, review);
					quizLay.setVisibility(View.VISIBLE);
				} catch (Exception e) {
					Log.e("", e.getMessage().toString(), e.getCause());
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(activity, R.string.quiz_not_loaded, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Draws question qNo and restores any saved pick. The Prev/Next enabling is based on qCount
	 * rather than qNo, which works because every caller passes qCount. Errors are only logged.
	 */
	private void showQuestion(int qNo, boolean review) {
		String Question = "";
		try {
			JSONObject quest = questions.getJSONObject(qNo);
			Question = quest.getString("Question");
			// The correct answer is cached the first time a question is shown; exitAlert_Custom
			// skips questions still at -1.
			if (correctAnswer[qNo] == -1) {
				correctAnswer[qNo] = Integer.parseInt(quest.getString("CorrectAnswer"));
			}
			txtQuestion.setText(Question.toCharArray(), 0, Question.length());
			// Clears the previous question's selection before the saved pick for this question, if
			// there is one, is checked again below.
			group.check(-1);
			option0.setTextColor(Color.WHITE);
			option1.setTextColor(Color.WHITE);
			option2.setTextColor(Color.WHITE);
			option3.setTextColor(Color.WHITE);
			JSONArray answers = quest.getJSONArray("Answers");
			String Answer = answers.getJSONObject(0).getString("Answer");

			option0.setText(Answer.toCharArray(), 0, Answer.length());
			Answer = answers.getJSONObject(1).getString("Answer");

			option1.setText(Answer.toCharArray(), 0, Answer.length());
			Answer = answers.getJSONObject(2).getString("Answer");

			option2.setText(Answer.toCharArray(), 0, Answer.length());
			Answer = answers.getJSONObject(3).getString("Answer");

			option3.setText(Answer.toCharArray(), 0, Answer.length());
			txtQuestion.startAnimation(bounceAnimation);
			option0.startAnimation(moveLeftRightAnimation);
			option1.startAnimation(moveRightLeftAnimation);
			option2.startAnimation(moveLeftRightAnimation);
			option3.startAnimation(moveRightLeftAnimation);

			Log.e("", "" + selectedAnswer[qNo]);
			if (selectedAnswer[qNo] == 0) {
				group.check(R.id.a0);
			}
			if (selectedAnswer[qNo] == 1) {
				group.check(R.id.a1);
			}
			if (selectedAnswer[qNo] == 2) {
				group.check(R.id.a2);
			}
			if (selectedAnswer[qNo] == 3) {
				group.check(R.id.a3);
			}
			setScoreTitle();
			// These checks disable Next on the last question and Prev on the first, and enable
			// each one otherwise. With a single question, both buttons are disabled.
			if (qCount == questions.length() - 1) {
				nextButton.setEnabled(false);
			}
			if (qCount == 0) {
				prevButton.setEnabled(false);
			}
			if (qCount > 0) {
				prevButton.setEnabled(true);
			}
			if (qCount < questions.length() - 1) {
				nextButton.setEnabled(true);
			}

			// Resets the option backgrounds each time, so review colours from an earlier pass do
			// not carry over when review is false.
			option0.setBackgroundResource(R.drawable.rbtn_selector);
			option1.setBackgroundResource(R.drawable.rbtn_selector);
			option2.setBackgroundResource(R.drawable.rbtn_selector);
			option3.setBackgroundResource(R.drawable.rbtn_selector);

			if (review) {
				Log.e("review", "" + selectedAnswer[qNo] + correctAnswer[qNo]);
				option0.setBackgroundResource(R.drawable.rbtn_selector_review);
				option1.setBackgroundResource(R.drawable.rbtn_selector_review);
				option2.setBackgroundResource(R.drawable.rbtn_selector_review);
				option3.setBackgroundResource(R.drawable.rbtn_selector_review);

				// The chosen option is marked wrong first, then the correct option is painted
				// right and set to blink. When the pick was correct, the later right background
				// replaces the wrong one. The correct answer is one-based, so value 1 maps to
				// option0.
				if (selectedAnswer[qNo] == 0) {

					option0.setBackgroundResource(R.drawable.rbtn_selector_wrong);
				}
				if (selectedAnswer[qNo] == 1) {

					option1.setBackgroundResource(R.drawable.rbtn_selector_wrong);
				}
				if (selectedAnswer[qNo] == 2) {

					option2.setBackgroundResource(R.drawable.rbtn_selector_wrong);
				}
				if (selectedAnswer[qNo] == 3) {

					option3.setBackgroundResource(R.drawable.rbtn_selector_wrong);
				}
				if (correctAnswer[qNo] == 1) {

					option0.setBackgroundResource(R.drawable.rbtn_selector_right);
					setBlink(option0);
				}
				if (correctAnswer[qNo] == 2) {

					option1.setBackgroundResource(R.drawable.rbtn_selector_right);
					setBlink(option1);
				}
				if (correctAnswer[qNo] == 3) {

					option2.setBackgroundResource(R.drawable.rbtn_selector_right);
					setBlink(option2);
				}
				if (correctAnswer[qNo] == 4) {

					option3.setBackgroundResource(R.drawable.rbtn_selector_right);
					setBlink(option3);
				}
			}

		} catch (Exception e) {
			Log.e(getClass().toString(), e.getMessage(), e.getCause());
		}
	}

	/**
	 * Shows the result dialog. It saves the current question's pick, counts the matches, and loads
	 * a banner ad inside the dialog.
	 */
	public void exitAlert_Custom(Activity act) {
		final Dialog dialog = new Dialog(act);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.quiz_result_dialog);
		setAnswer();
		int i = 0;
		int correct = 0;
		// Compares the one-based correct answer with the zero-based pick plus one; for example,
		// correct 2 with selected 1 counts. Questions never shown stay at -1 and are skipped, yet
		// the total still uses every question, so they count as missed.
		for (i = 0; i < correctAnswer.length; i++) {
			if (correctAnswer[i] != -1) {
				if (correctAnswer[i] == (selectedAnswer[i] + 1)) {
					correct = correct + 1;
				}
			}
		}
		TextView score = dialog.findViewById(R.id.Score);
		score.setText(correct + " out of " + questions.length());
		Button Retake = dialog.findViewById(R.id.Retake);
		Button Quit = dialog.findViewById(R.id.Quit);
		Button Review = dialog.findViewById(R.id.Review);
		FrameLayout addlay = dialog.findViewById(R.id.resultAddView_lout);


		AdView resultadView = new AdView(activity);
		resultadView.setAdUnitId(activity.getResources().getString(
				R.string.banner_ad_unit_id));
		addlay.addView(resultadView);

		AdRequest adRequest = new AdRequest.Builder().build();
		AdSize adSize = new CommonFunction().getAdSize(activity);
		resultadView.setAdSize(adSize);
		resultadView.loadAd(adRequest);

		// Retake returns to the first question with review off. selectedAnswer is not cleared, so
		// earlier picks appear checked again.
		Retake.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				dialog.dismiss();
				signalView.setVisibility(View.GONE);
				review = false;
				qCount = 0;
				showQuestion(0, false);
			}
		});
		Quit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				dialog.dismiss();
				signalView.setVisibility(View.GONE);
				review = false;
				finish();
			}
		});
		// Review walks the questions from the first one with colouring turned on, and shows the
		// legend view.
		Review.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				dialog.dismiss();
				signalView.setVisibility(View.VISIBLE);
				review = true;
				qCount = 0;
				showQuestion(0, true);
			}
		});
		dialog.show();
	}

	/**
	 * Maps the letters A to D, ignoring case, to "1" to "4". Any other value gives an empty
	 * string.
	 */
	public String getCorrectAnswerNumber(String CorrectAnswer) {
		String answerNumber = "";
		if (CorrectAnswer.equalsIgnoreCase("A")) {
			answerNumber = "1";
		} else if (CorrectAnswer.equalsIgnoreCase("B")) {
			answerNumber = "2";
		} else if (CorrectAnswer.equalsIgnoreCase("C")) {
			answerNumber = "3";
		} else if (CorrectAnswer.equalsIgnoreCase("D")) {
			answerNumber = "4";
		}
		return answerNumber;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Home/up button closes the screen
		if (id == android.R.id.home) {
			// The same exit transition as the back button is applied after finish.
			finish();
			overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
	}

	@Override
	protected void onDestroy() {
		// Closes the database helper opened in onCreate, or the one reopened in setdata.
		db.close();
		super.onDestroy();
	}
}
