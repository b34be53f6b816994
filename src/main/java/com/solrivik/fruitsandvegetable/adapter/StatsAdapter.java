/*
 * Turns a TestItem's per-title right and wrong tallies into the rows of a quiz statistics list.
 * The constructor copies the two maps into three parallel lists (titles, right, wrong) that stay
 * index-aligned. It may reorder them with one of three bubble sorts, chosen by the sortBy string,
 * and then inserts a summary row at index 0 that carries the total quiz count. getView draws row 0
 * as that summary and every other row as a title with its two counts, reusing inflated rows
 * through a ViewHolder.
 */
package com.solrivik.fruitsandvegetable.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivik.fruitsandvegetable.R;
import com.solrivik.fruitsandvegetable.bean.TestItem;
import com.solrivik.fruitsandvegetable.utilty.TagName;

import java.util.ArrayList;
import java.util.List;

public class StatsAdapter extends BaseAdapter {

    Activity activity;
    /**
     * titles, right and wrong are parallel lists: the entries at one index in all three describe
     * the same row, so every reorder must swap all three together.
     */
    List<String> titles = new ArrayList<String>();
    List<Integer> right = new ArrayList<Integer>();
    List<Integer> wrong = new ArrayList<Integer>();
    TestItem         testItem;
    Typeface         customFontEnglish;

    public StatsAdapter(Activity activity, TestItem testItem, String sortBy) {
        super();
        this.activity = activity;
        this.testItem = testItem;

        // Each key of the right-answer map becomes one row, and its wrong count is looked up under
        // the same key, so every title in the right map needs an entry in the wrong map too. With
        // no matching sortBy the rows keep the HashMap's iteration order, which is unspecified.
        for (String key : testItem.getRightAnswer().keySet()) {
            titles.add(key);
            right.add(testItem.getRightAnswer().get(key));
            wrong.add(testItem.getWrongAnswer().get(key));
        }

        // sortBy is compared with localized string resources, so it must be non-null and exactly
        // equal to one of them to pick a sort; any other value keeps the map order.
        if (sortBy.equals(activity.getResources().getString(R.string.wrong))) {
            SortByWrongAnswer();
        } else if (sortBy.equals(activity.getResources().getString(R.string.right))) {
            SortByRightAnswer();
        } else if (sortBy.equals(activity.getResources().getString(R.string.name))) {
            SortByTitleAnswer();
        }
        // The first row shows the total number of quizzes
        titles.add(0, "Total Quiz : " + testItem.getTotalTest());
        // Sorting runs before this insert, so the summary row is never moved. Its right and wrong
        // slots hold the total only to keep the three lists the same length, and getView hides
        // those counts for row 0.
        right.add(0, testItem.getTotalTest());
        wrong.add(0, testItem.getTotalTest());
        // The font is loaded once per adapter and shared by every row.
        customFontEnglish = Typeface.createFromAsset(activity.getAssets(), TagName.FONT_NAME_ENGLISH);
    }

    /**
     * Bubble sort into descending wrong count, carrying the matching right count and title along.
     * Example: wrong [1,3,2]; pass i=0 swaps at j=0 giving [3,1,2], then at j=1 giving [3,2,1];
     * pass i=1 compares 3 with 2 and leaves them. Equal counts are never swapped, so ties keep
     * their earlier order.
     */
    private void SortByWrongAnswer() {
        int n = wrong.size();
        int temp = 0;
        int temp2 = 0;
        String tempStr;
        for (int i = 0; i < n - 1; i++) {
            for (int j = 0; j < n - i - 1; j++) {

                if (wrong.get(j) < wrong.get(j + 1)) {

                    temp = wrong.get(j);
                    wrong.set(j, wrong.get(j + 1));
                    wrong.set(j + 1, temp);

                    temp2 = right.get(j);
                    right.set(j, right.get(j + 1));
                    right.set(j + 1, temp2);

                    tempStr = titles.get(j);
                    titles.set(j, titles.get(j + 1));
                    titles.set(j + 1, tempStr);
                }
            }
        }
    }

    /**
     * The same bubble sort, keyed on the right count in descending order; ties keep their relative
     * order.
     */
    private void SortByRightAnswer() {
        int n = right.size();
        int temp = 0;
        int temp2 = 0;
        String tempStr;
        for (int i = 0; i < n - 1; i++) {
            for (int j = 0; j < n - i - 1; j++) {
                if (right.get(j) < right.get(j + 1)) {

                    temp = wrong.get(j);
                    wrong.set(j, wrong.get(j + 1));
                    wrong.set(j + 1, temp);

                    temp2 = right.get(j);
                    right.set(j, right.get(j + 1));
                    right.set(j + 1, temp2);

                    tempStr = titles.get(j);
                    titles.set(j, titles.get(j + 1));
                    titles.set(j + 1, tempStr);
                }
            }
        }
    }
    /**
     * Sorts ascending by String.compareTo, which compares UTF-16 code units, so all uppercase
     * letters sort before lowercase ones, for example "Zucchini" before "apple".
     */
    private void SortByTitleAnswer() {
        int n = titles.size();
        int temp = 0;
        int temp2 = 0;
        String tempStr;
        for (int i = 0; i < n - 1; i++) {
            for (int j = 0; j < n - i - 1; j++) {

                if (titles.get(j).compareTo(titles.get(j + 1)) > 0) {

                    temp = wrong.get(j);
                    wrong.set(j, wrong.get(j + 1));
                    wrong.set(j + 1, temp);

                    temp2 = right.get(j);
                    right.set(j, right.get(j + 1));
                    right.set(j + 1, temp2);

                    tempStr = titles.get(j);
                    titles.set(j, titles.get(j + 1));
                    titles.set(j + 1, tempStr);
                }
            }
        }
    }

    @Override
    public int getCount() {
        // The count includes the summary row, so it is one more than the number of titles.
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View rowView = view;
        ViewHolder viewHolder;
        final LayoutInflater inflater = activity.getLayoutInflater();
        // Only a fresh row is inflated and has its views looked up; a recycled row brings its
        // ViewHolder along in its tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            rowView = inflater.inflate(R.layout.stats_list_item, viewGroup, false);
            viewHolder.textViewTitle = rowView.findViewById(R.id.text_stats_title);
            viewHolder.textViewRight = rowView.findViewById(R.id.text_stats_right_count);
            viewHolder.textViewWrong = rowView.findViewById(R.id.text_stats_wrong_count);
            viewHolder.textTotalTest = rowView.findViewById(R.id.text_total_test);
            viewHolder.layoutRight = rowView.findViewById(R.id.layout_stats_right);
            viewHolder.layoutWrong = rowView.findViewById(R.id.layout_stats_wrong);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.textViewTitle.setTypeface(customFontEnglish);
        viewHolder.textViewTitle.setText("" + titles.get(position));

        int rightCount = right.get(position);
        int wrongCount = wrong.get(position);

        // A zero count is shown as "-" instead of "0".
        if (wrongCount == 0) {
            viewHolder.textViewWrong.setText("-");
        } else {
            viewHolder.textViewWrong.setText("" + wrongCount);
        }
        if (rightCount == 0) {
            viewHolder.textViewRight.setText("-");
        } else {
            viewHolder.textViewRight.setText("" + rightCount);
        }

        // Both branches set the visibility of every part, because a recycled view may come from
        // either kind of row. Row 0 shows only the total line, whose text comes from
        // titles.get(0).
        if (position == 0) {
            viewHolder.textTotalTest.setVisibility(View.VISIBLE);
            viewHolder.textTotalTest.setTypeface(customFontEnglish);
            viewHolder.textViewTitle.setVisibility(View.GONE);
            viewHolder.layoutRight.setVisibility(View.GONE);
            viewHolder.layoutWrong.setVisibility(View.GONE);
            viewHolder.textTotalTest.setText("" + titles.get(position));

        } else {
            viewHolder.textTotalTest.setVisibility(View.GONE);
            viewHolder.textViewTitle.setVisibility(View.VISIBLE);
            viewHolder.layoutWrong.setVisibility(View.VISIBLE);
            viewHolder.layoutRight.setVisibility(View.VISIBLE);
        }
        return rowView;
    }

    /**
     * Caches the view lookups of one inflated row so that rebinding does not search the layout
     * again.
     */
    private class ViewHolder {
        TextView      textViewRight;
        TextView      textViewTitle;
        TextView      textViewWrong;
        TextView      textTotalTest;
        RelativeLayout layoutRight;
        RelativeLayout layoutWrong;
    }
}
