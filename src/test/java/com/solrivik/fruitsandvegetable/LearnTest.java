/*
 * Tests the learning screen: titles and speech when a card shows, moving by buttons, swipe and
 * title list, wrap-round at both ends, the stored sound toggle, quiz counts on cards, and the
 * banner.
 */
package com.solrivik.fruitsandvegetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LearnTest extends AppTestCase {

    /**
     * The newest text recorded by the latest speech engine.
     */
    private String lastSpoken() {
        return spoken().get(spoken().size() - 1);
    }

    private void swipeUp() {
        // The first child of layout_content takes the touches. An upward drag from y 300 to y 50
        // at the same x within 100 ms counts as a swipe to the next card.
        View flipView = ((ViewGroup) activity.findViewById(R.id.layout_content)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        flipView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        flipView.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 50, 0));
        idle();
    }

    @Test
    public void learnShowsSpeaksAndMovesThroughCards() {
        click(R.id.fruits_learn);
        assertEquals("Apple", text(R.id.content_title));
        assertEquals("Apple", lastSpoken());
        assertEquals(View.GONE, activity.findViewById(R.id.home_menu).getVisibility());

        click(R.id.content_next);
        assertEquals("Banana", text(R.id.content_title));
        assertEquals("Banana", lastSpoken());
        click(R.id.content_play);
        // Three utterances: Apple on open, then Banana on next, then Banana again on play.
        assertEquals(3, spoken().size());

        swipeUp();
        assertEquals("Blueberry", text(R.id.content_title));
        assertEquals("Blueberry", lastSpoken());

        click(R.id.content_list);
        // Item 10 of the title list is Pear, since dialog indices match list positions.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(10);
        idle();
        assertEquals("Pear", text(R.id.content_title));
        assertEquals("Pear", lastSpoken());

        // Back pops the fruit screen, so the vegetable list starts at its first item.
        activity.onBackPressed();
        idle();
        click(R.id.vegetables_learn);
        assertEquals("Beans", text(R.id.content_title));
    }

    @Test
    public void nextAndPreviousWrapRound() {
        click(R.id.fruits_learn);
        // Previous on the first card wraps to the last; next from there returns to Apple, and two
        // previous steps reach the second-to-last.
        click(R.id.content_previous);
        assertEquals("Watermelon", text(R.id.content_title));
        assertEquals("Watermelon", lastSpoken());
        click(R.id.content_next);
        assertEquals("Apple", text(R.id.content_title));
        click(R.id.content_previous);
        click(R.id.content_previous);
        assertEquals("Strawberry", text(R.id.content_title));
    }

    @Test
    public void soundButtonStopsSpeechAndIsKept() {
        click(R.id.fruits_learn);
        // With sound off, only the opening Apple is spoken; the count stays 1 through next, swipe
        // and reopening.
        click(R.id.content_sound);
        assertFalse(preference.getContentSound());
        assertEquals(activity.getString(R.string.sound_off), text(R.id.content_sound));
        click(R.id.content_next);
        swipeUp();
        assertEquals("Blueberry", text(R.id.content_title));
        assertEquals(1, spoken().size());

        activity.onBackPressed();
        idle();
        click(R.id.fruits_learn);
        assertEquals(activity.getString(R.string.sound_off), text(R.id.content_sound));
        assertEquals(1, spoken().size());
        click(R.id.content_sound);
        assertTrue(preference.getContentSound());
        click(R.id.content_next);
        assertEquals("Banana", lastSpoken());
    }

    @Test
    public void cardsShowQuizCountsOnlyWithStatsSetting() {
        // In-order quiz: one wrong tap on Apple, then every answer right. The cards should show
        // Apple with wrong 1 and right 0, so a right answer after a wrong tap adds no right count,
        // while Banana shows right 1.
        preference.setTestQuestionType(false);
        click(R.id.fruits_quiz);
        finishQuiz(true);
        activity.onBackPressed();
        click(R.id.fruits_learn);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_stats).getVisibility());
        assertEquals(activity.getString(R.string.wrong_count, 1), text(R.id.content_wrong_count));
        assertEquals(activity.getString(R.string.right_count, 0), text(R.id.content_right_count));
        click(R.id.content_next);
        assertEquals(activity.getString(R.string.right_count, 1), text(R.id.content_right_count));

        activity.onBackPressed();
        // Set straight in storage and read when the next learn screen is built.
        preference.setContentStatsVisiblity(false);
        click(R.id.fruits_learn);
        assertEquals(View.GONE, activity.findViewById(R.id.content_stats).getVisibility());
    }

    @Test
    public void bannerOnlyWhenNetworkConnected() {
        click(R.id.fruits_learn);
        assertTrue(((ViewGroup) activity.findViewById(R.id.admob_ads)).getChildAt(0) instanceof AdView);
        activity.onBackPressed();

        // With no active network, the quiz screen adds nothing to the banner slot.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(R.id.fruits_quiz);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.admob_ads)).getChildCount());
    }
}
