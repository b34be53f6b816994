package com.solrivik.fruitsandvegetable;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part of starting the app under Robolectric: installs Picasso's provider, as a device
 * would from the manifest, and builds MainActivity.
 */
public class AppHost {

    public static ActivityController<MainActivity> start() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.solrivik.fruitsandvegetable.com.squareup.picasso");
        return Robolectric.buildActivity(MainActivity.class).setup();
    }
}
