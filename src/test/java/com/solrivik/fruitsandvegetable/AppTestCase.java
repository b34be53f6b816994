package com.solrivik.fruitsandvegetable;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.solrivik.fruitsandvegetable.bean.ContentItem;
import com.solrivik.fruitsandvegetable.utilty.SharedPreference;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;

/**
 * Starts the app as its host does and drives it from the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected MainActivity     activity;
    protected SharedPreference preference;

    @Before
    public void startApp() {
        activity = AppHost.start().get();
        preference = new SharedPreference(activity);
    }

    protected void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Clicks a button of the dialog on top, whose handler runs on the main looper.
     */
    protected void clickDialogButton(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected List<String> spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    /**
     * Answers the quiz on screen until it ends, every question right, after one wrong tap on the
     * first question when wrongFirst.
     */
    protected void finishQuiz(boolean wrongFirst) {
        int[] images = {R.id.image1, R.id.image2, R.id.image3, R.id.image4};
        while (activity.findViewById(R.id.title_text) != null) {
            String title = text(R.id.title_text);
            for (boolean right : wrongFirst ? new boolean[]{false, true} : new boolean[]{true}) {
                for (int image : images) {
                    if (((ContentItem) activity.findViewById(image).getTag()).getTitle().equals(title) == right) {
                        click(image);
                        break;
                    }
                }
            }
            wrongFirst = false;
        }
    }
}
