/*
 * Tests the quiz screen, covering spoken titles, the play button, the wrong-answer word, the
 * result list, stats dialogs with three sort orders, the back confirmation and the interstitial
 * after every second finished quiz.
 */
package com.solrivik.fruitsandvegetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solrivik.fruitsandvegetable.utilty.TagName;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class QuizTest extends AppTestCase {

    @Test
    public void quizInOrderSpeaksTitleAndSaysWrong() {
        // In-order questions, so the first is Apple.
        preference.setTestQuestionType(false);
        click(R.id.fruits_quiz);
        assertEquals("Apple", text(R.id.title_text));
        assertEquals("Apple", spoken().get(spoken().size() - 1));
        // The play button shows while test sound is on.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_test_play).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.home_menu).getVisibility());
        finishQuiz(true);
        // The wrong tap on the first question speaks "wrong".
        assertTrue(spoken().contains("wrong"));
    }

    @Test
    public void quizWithoutSoundSpeaksNothingAndHidesPlay() {
        preference.setTestSoundEnable(false);
        click(R.id.vegetables_quiz);
        assertTrue(spoken().isEmpty());
        // Hidden as INVISIBLE, not GONE, so it still holds its place in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.img_test_play).getVisibility());
    }

    @Test
    public void finishedQuizShowsResultWithWrongFirst() {
        preference.setTestQuestionType(false);
        click(R.id.fruits_quiz);
        finishQuiz(true);
        ListView result = activity.findViewById(android.R.id.list);
        // 15 rows for the fruit quiz; Apple, the one answered wrong, comes first, then Banana.
        assertEquals(15, result.getAdapter().getCount());
        assertEquals("Apple", result.getAdapter().getItem(0));
        assertEquals("Banana", result.getAdapter().getItem(1));
        // One finished quiz makes the overall count 1.
        assertEquals(1, preference.getOverAllTestCount());
    }

    @Test
    public void statsShowSavedCountsSortedThreeWays() {
        click(R.id.fruits_stats);
        // A category never quizzed shows only the total row.
        assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getCount());
        assertEquals("Total Quiz : 0", ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(0));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        preference.setTestQuestionType(false);
        click(R.id.fruits_quiz);
        finishQuiz(true);
        activity.onBackPressed();
        click(R.id.fruits_stats);
        Adapter stats = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
        assertEquals("Total Quiz : 1", stats.getItem(0));
        assertEquals("Apple", stats.getItem(1));
        assertEquals("Banana", stats.getItem(2));

        // Neutral sorts by right answers; Apple has none, so it drops to the last row, 15.
        clickDialogButton(DialogInterface.BUTTON_NEUTRAL);
        stats = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
        assertEquals("Apple", stats.getItem(15));

        // Negative sorts by wrong answers; Apple's single wrong answer puts it first after the
        // total row, with "-" shown for zero right.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        stats = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
        assertEquals("Apple", stats.getItem(1));
        View appleRow = stats.getView(1, null, null);
        assertEquals("-", ((TextView) appleRow.findViewById(R.id.text_stats_right_count)).getText().toString());
        assertEquals("1", ((TextView) appleRow.findViewById(R.id.text_stats_wrong_count)).getText().toString());
        assertEquals(1, (int) preference.getTestObject(TagName.FRUITS_ID).getWrongAnswer().get("Apple"));
    }

    @Test
    public void backDuringQuizAsksFirst() {
        // Opening the quiz sets the flag, so back asks; no keeps the quiz, yes leaves it and shows
        // the menu.
        click(R.id.fruits_quiz);
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.leave_quiz), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.findViewById(R.id.title_text) != null);

        activity.onBackPressed();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertNull(activity.findViewById(R.id.title_text));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_menu).getVisibility());
    }

    @Test
    public void interstitialShowsOnEverySecondFinishedQuiz() {
        // The first finished quiz shows no dialog; the second shows a full-screen dialog that is
        // not an AlertDialog.
        click(R.id.fruits_quiz);
        finishQuiz(false);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        activity.onBackPressed();

        click(R.id.vegetables_quiz);
        finishQuiz(false);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
