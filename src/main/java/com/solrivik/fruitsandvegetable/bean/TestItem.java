/*
 * Holds one quiz category's statistics: the total number of quizzes and, for each title, how many
 * times it was answered right and wrong.
 */
package com.solrivik.fruitsandvegetable.bean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class TestItem {

    private int                     totalTest;
    private HashMap<String, Integer> rightAnswer;
    /**
     * Gson maps this field to the JSON key "wringAnswer", so stored data must use that key for the
     * map to be read back.
     */
    @SerializedName("wringAnswer")
    private HashMap<String, Integer> wrongAnswer;

    /**
     * Both maps start empty, so a new instance, or one Gson builds through this constructor from
     * JSON that lacks a map, returns non-null maps.
     */
    public TestItem() {
        rightAnswer = new HashMap<String, Integer>();
        wrongAnswer = new HashMap<String, Integer>();
    }

    public int getTotalTest() {
        return totalTest;
    }

    public void setTotalTest(int totalTest) {
        this.totalTest = totalTest;
    }

    public HashMap<String, Integer> getRightAnswer() {
        return rightAnswer;
    }

    public HashMap<String, Integer> getWrongAnswer() {
        return wrongAnswer;
    }

    public void setRightAnswer(HashMap<String, Integer> rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public void setWrongAnswer(HashMap<String, Integer> wrongAnswer) {
        this.wrongAnswer = wrongAnswer;
    }

    /**
     * put replaces any count already stored for the title instead of adding to it, so the caller
     * passes the new total.
     */
    public void addrightAnswer(String title, int count) {
        rightAnswer.put(title, count);
    }

    public void addwrongAnswer(String title, int count) {
        wrongAnswer.put(title, count);
    }

}
