/*
 * Tests the home menu's settings dialog and About screen through AppTestCase's click-and-idle
 * helpers.
 */
package com.solrivik.fruitsandvegetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeMenuTest extends AppTestCase {

    @Test
    public void settingsShowAndSwitchTheStoredValues() {
        // Content sound is stored off, so item 3 starts unchecked, while item 0 is expected to be
        // checked by default.
        preference.setContentSound(false);
        click(R.id.settings);
        ListView settings = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertTrue(settings.isItemChecked(0));
        assertFalse(settings.isItemChecked(3));
        // Clicking each item once flips it; the expected end state shows the first three started
        // checked.
        for (int i = 0; i < 4; i++) {
            settings.performItemClick(null, i, i);
        }
        assertFalse(preference.getTestSoundEnable());
        assertFalse(preference.getContentStatsVisiblity());
        assertFalse(preference.getTestQuestionType());
        assertTrue(preference.getContentSound());
    }

    @Test
    public void aboutShowsVersionOpensLinksAndGoesBack() {
        click(R.id.about);
        assertEquals("Version 1.0", text(R.id.version_txt));

        // Each link starts an activity, which the shadow records; mail is wrapped in another
        // intent under EXTRA_INTENT.
        click(R.id.privacy_txt);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertTrue(privacy.getDataString().endsWith("_privacy.html"));
        click(R.id.website_txt);
        assertEquals("http://www.app-site.example", shadowOf(activity).getNextStartedActivity().getDataString());
        click(R.id.mail_txt);
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + text(R.id.mail_txt), mail.getDataString());

        // Leaving About empties the back stack, so the listener shows the menu again.
        click(R.id.back_rlayout);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_menu).getVisibility());
        assertNull(activity.findViewById(R.id.version_txt));
    }
}
