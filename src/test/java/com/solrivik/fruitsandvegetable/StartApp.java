package com.solrivik.fruitsandvegetable;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, and prints what the home screen shows. Not a
 * test: it asserts nothing, and Surefire runs it only when named (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = AppHost.start().get();
        ViewGroup menu = activity.findViewById(R.id.home_menu);
        System.out.println("Home screen of " + activity.getString(R.string.app_name) + ":");
        for (int i = 0; i < menu.getChildCount(); i++) {
            System.out.println("  [" + ((TextView) menu.getChildAt(i)).getText() + "]");
        }
    }
}
