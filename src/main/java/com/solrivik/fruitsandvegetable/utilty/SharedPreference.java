/*
 * Reads and writes the app's settings and saved test results in one private SharedPreferences
 * file, opened through the stored Activity on every call. The boolean settings read as true until
 * they are first written. Saved test results are TestItem objects stored as JSON strings under one
 * key per category, and the category is chosen by the TagName ids. Most setters use commit, which
 * writes synchronously; the overall test count uses apply instead.
 */
package com.solrivik.fruitsandvegetable.utilty;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.solrivik.fruitsandvegetable.bean.TestItem;

public class SharedPreference {
    Activity activity;
    /**
     * Name of the preferences file that every method opens, not an entry key.
     */
    String preference_key = "demoFruitsVegApp";
    /**
     * Entry keys under which the fruit and vegetable TestItem JSON is stored.
     */
    String preference_fruits_key = "engfruits";
    String preference_vegetable_key = "engvegetable";
    String preference_test_sound = "testSound";
    String preference_content_stats = "contentStats";
    String preference_test_random = "testRandom";
    String preference_content_sound = "contentSound";
    private final String preference_over_all_test_count = "overall_test_count";

    public SharedPreference(Activity activity) {
        this.activity = activity;
    }

    /**
     * Defaults to true when the entry has never been saved.
     */
    public boolean getTestSoundEnable() {
        SharedPreferences prefs = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        return prefs.getBoolean(preference_test_sound, true);
    }

    public void setTestSoundEnable(boolean isTestSoundEnabled) {
        SharedPreferences prefs = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(preference_test_sound, isTestSoundEnabled);
        editor.commit();
    }

    public boolean getContentStatsVisiblity() {
        SharedPreferences prefs = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        return prefs.getBoolean(preference_content_stats, true);
    }

    public void setContentStatsVisiblity(boolean isContentStatsVisble) {
        SharedPreferences prefs = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(preference_content_stats, isContentStatsVisble);
        editor.commit();
    }

    /**
     * True means random question order; the default is random.
     */
    public boolean getTestQuestionType() {
        SharedPreferences prefs = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        return prefs.getBoolean(preference_test_random, true);
    }

    public void setTestQuestionType(boolean isRandom) {
        SharedPreferences prefs = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(preference_test_random, isRandom);
        editor.commit();
    }

    public boolean getContentSound() {
        SharedPreferences prefs = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        return prefs.getBoolean(preference_content_sound, true);
    }

    public void setContentSound(boolean contentSound) {
        SharedPreferences prefs = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(preference_content_sound, contentSound);
        editor.commit();
    }

    /**
     * The parameter shadows the field, so this.preference_key picks the file and the parameter
     * picks the entry. When nothing is saved the JSON is an empty string, which Gson turns into
     * null, so callers must handle a null TestItem.
     */
    public TestItem getTestItem(String preference_key) {
        SharedPreferences prefs = activity.getSharedPreferences(this.preference_key, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString(preference_key, "");
        return gson.fromJson(json, TestItem.class);
    }

    /**
     * Replaces any earlier result for this entry with the whole object serialised again.
     */
    public void setTestItem(TestItem testItem, String preference_key) {
        SharedPreferences prefs = activity.getSharedPreferences(this.preference_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(testItem);
        editor.putString(preference_key, json);
        editor.commit();
    }

    /**
     * Maps a category id to its entry key; any id other than FRUITS_ID or VEGETABLES_ID returns
     * null without reading.
     */
    public TestItem getTestObject(int type) {
        switch (type) {
            case TagName.FRUITS_ID: return getTestItem(preference_fruits_key);
            case TagName.VEGETABLES_ID: return getTestItem(preference_vegetable_key);
        }
        return null;
    }

    /**
     * An unrecognised category id writes nothing.
     */
    public void setTestObject(TestItem testItem, int type) {
        switch (type) {
            case TagName.FRUITS_ID: setTestItem(testItem, preference_fruits_key); break;
            case TagName.VEGETABLES_ID: setTestItem(testItem, preference_vegetable_key); break;
        }
    }

    /**
     * Returns 0 before the first test has been counted.
     */
    public int getOverAllTestCount() {
        SharedPreferences prefs = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        return prefs.getInt(preference_over_all_test_count, 0);
    }

    public void setOverAllTestCount(int totalTestCount) {
        SharedPreferences prefs = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(preference_over_all_test_count, totalTestCount);
        // apply writes in the background, unlike the other setters.
        editor.apply();
    }
}
