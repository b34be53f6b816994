/*
 * Runs the home screen and opens each screen in one container on the back stack. The home menu
 * buttons pass a category id to the three listener methods: learn, quiz and stats. A back-stack
 * listener hides the menu while any screen is open and shows it again when the stack empties. The
 * activity holds the text-to-speech engine that screens use through speak, and the stored settings
 * that the settings dialog edits. While the quiz flag is set, back asks for confirmation first,
 * and showResult swaps a finished quiz for its result list.
 */
package com.solrivik.fruitsandvegetable;

import android.app.AlertDialog;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.ListFragment;

import com.solrivik.fruitsandvegetable.adapter.StatsAdapter;
import com.solrivik.fruitsandvegetable.adapter.TestResultAdapter;
import com.solrivik.fruitsandvegetable.bean.ContentItem;
import com.solrivik.fruitsandvegetable.bean.TestItem;
import com.solrivik.fruitsandvegetable.fragment.AboutFragment;
import com.solrivik.fruitsandvegetable.fragment.ContentFragment;
import com.solrivik.fruitsandvegetable.fragment.TestFragment;
import com.solrivik.fruitsandvegetable.listener.MenuItemClickListener;
import com.solrivik.fruitsandvegetable.utilty.SharedPreference;
import com.solrivik.fruitsandvegetable.utilty.TagName;

import java.util.List;
import java.util.Locale;

/**
 * The start: a home menu per category (learn, quiz, stats), settings and about. Screens open in
 * the container on the back stack, and the home menu is hidden while one is open.
 */
public class MainActivity extends FragmentActivity implements MenuItemClickListener {

    /**
     * Created in onCreate and shut down in onDestroy; the language is set only after the engine
     * reports a successful start.
     */
    private TextToSpeech     textToSpeech;
    private SharedPreference preference;
    /**
     * When true, back asks before leaving; it starts false and changes only through
     * setTestFragmentValue.
     */
    private boolean          isTestFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        preference = new SharedPreference(this);
        textToSpeech = new TextToSpeech(this, status -> {
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech.setLanguage(Locale.ENGLISH);
            }
        });
        // Each category has three buttons that pass the same category id; learn goes through
        // onMenuItemClick.
        findViewById(R.id.fruits_learn).setOnClickListener(v -> onMenuItemClick(TagName.FRUITS_ID));
        findViewById(R.id.fruits_quiz).setOnClickListener(v -> onTestClick(TagName.FRUITS_ID));
        findViewById(R.id.fruits_stats).setOnClickListener(v -> onStatsClick(TagName.FRUITS_ID));
        findViewById(R.id.vegetables_learn).setOnClickListener(v -> onMenuItemClick(TagName.VEGETABLES_ID));
        findViewById(R.id.vegetables_quiz).setOnClickListener(v -> onTestClick(TagName.VEGETABLES_ID));
        findViewById(R.id.vegetables_stats).setOnClickListener(v -> onStatsClick(TagName.VEGETABLES_ID));
        findViewById(R.id.settings).setOnClickListener(v -> showSettings());
        findViewById(R.id.about).setOnClickListener(v -> open(new AboutFragment(), null));
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // Runs after every back-stack change, so the menu follows the entry count: opening About
        // makes it 1 (menu GONE), and back makes it 0 (VISIBLE). It does not run at start, so the
        // menu begins as the layout sets it.
        fragmentManager.addOnBackStackChangedListener(() -> findViewById(R.id.home_menu).setVisibility(
                fragmentManager.getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE));
    }

    @Override
    protected void onDestroy() {
        // The engine is shut down before super.onDestroy.
        textToSpeech.shutdown();
        super.onDestroy();
    }

    public void speak(String text) {
        // QUEUE_FLUSH cuts off any speech still playing, so only the newest text is heard; the
        // text also serves as the utterance id.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
    }

    private void open(Fragment fragment, Bundle arguments) {
        // arguments may be null, as for About and the result list.
        fragment.setArguments(arguments);
        // replace plus addToBackStack makes each screen one entry, so back pops it and brings back
        // the previous content. commit runs later on the main looper, which is why the tests idle
        // after each click.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void onMenuItemClick(int id) {
        Bundle arguments = new Bundle();
        arguments.putInt(ContentFragment.POSITION_KEY, id);
        open(new ContentFragment(), arguments);
    }

    @Override
    public void onTestClick(int id) {
        Bundle arguments = new Bundle();
        arguments.putInt(TestFragment.POSITION_KEY, id);
        // The shuffle flag comes from the question-type setting; the tests set it false to get
        // items in list order.
        arguments.putBoolean(TestFragment.SHUFFLE_KEY, preference.getTestQuestionType());
        open(new TestFragment(), arguments);
    }

    @Override
    public void onStatsClick(int id) {
        // The first view is sorted by name.
        showStats(id, getString(R.string.name));
    }

    /**
     * Each button closes this dialog and builds a new one sorted by that button's label. A
     * category never quizzed has no stored TestItem, so an empty one is shown instead.
     */
    private void showStats(final int id, String sortBy) {
        TestItem testItem = preference.getTestObject(id);
        new AlertDialog.Builder(this)
                .setAdapter(new StatsAdapter(this, testItem == null ? new TestItem() : testItem, sortBy), null)
                .setNegativeButton(R.string.wrong, (dialog, which) -> showStats(id, getString(R.string.wrong)))
                .setNeutralButton(R.string.right, (dialog, which) -> showStats(id, getString(R.string.right)))
                .setPositiveButton(R.string.name, (dialog, which) -> showStats(id, getString(R.string.name)))
                .show();
    }

    private void showSettings() {
        // This order must match settings_labels and the indices 0 to 3 in the switch below.
        boolean[] values = {preference.getTestSoundEnable(), preference.getContentStatsVisiblity(),
                preference.getTestQuestionType(), preference.getContentSound()};
        new AlertDialog.Builder(this)
                .setTitle(R.string.settings)
                .setMultiChoiceItems(R.array.settings_labels, values, (dialog, which, isChecked) -> {
                    // Each tick is stored at once, since the dialog has no OK button; any index
                    // outside 0 to 3 is ignored.
                    switch (which) {
                        case 0: preference.setTestSoundEnable(isChecked); break;
                        case 1: preference.setContentStatsVisiblity(isChecked); break;
                        case 2: preference.setTestQuestionType(isChecked); break;
                        case 3: preference.setContentSound(isChecked); break;
                    }
                })
                .show();
    }

    public void setTestFragmentValue(boolean isTestFragment) {
        this.isTestFragment = isTestFragment;
    }

    /**
     * The finished quiz leaves the screen and its result list takes its place.
     */
    public void showResult(List<ContentItem> right, List<ContentItem> wrong) {
        // The pop is queued ahead of the transaction in open, so the quiz entry goes first and the
        // results replace it; back from the results then returns to the home menu.
        getSupportFragmentManager().popBackStack();
        ListFragment result = new ListFragment();
        // Both lists are copied into arrays for the adapter.
        result.setListAdapter(new TestResultAdapter(this, right.toArray(new ContentItem[0]), wrong.toArray(new ContentItem[0])));
        open(result, null);
    }

    @Override
    public void onBackPressed() {
        if (!isTestFragment) {
            super.onBackPressed();
            return;
        }
        // Yes pops the quiz through the normal back handling; no only closes the dialog. This path
        // does not reset isTestFragment.
        new AlertDialog.Builder(this)
                .setMessage(R.string.leave_quiz)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> super.onBackPressed())
                .setNegativeButton(android.R.string.no, null)
                .show();
    }
}
