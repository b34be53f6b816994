/*
 * Shared category ids and the font file name used by the app.
 */
package com.solrivik.fruitsandvegetable.utilty;

public class TagName {
    public static final int FRUITS_ID = 1000;
    public static final int VEGETABLES_ID = 1001;
    public static final String FONT_NAME_ENGLISH = "DroidSerif.ttf";
}
