/*
 * Builds one learning card per item, reusing a recycled view when one is given. Each bind resets
 * the title, picture, count lines, sound label and all click handlers for the new position.
 * Buttons report the card's index to the listener, which must be set before any card is clicked.
 * The sound button also flips the stored content-sound setting itself.
 */
package com.solrivik.fruitsandvegetable.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrivik.fruitsandvegetable.R;
import com.solrivik.fruitsandvegetable.bean.ContentItem;
import com.solrivik.fruitsandvegetable.listener.ContentActionListener;
import com.solrivik.fruitsandvegetable.utilty.SharedPreference;
import com.solrivik.fruitsandvegetable.utilty.TagName;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One learning card per item: picture, title, saved counts and the card's controls, which report
 * to the ContentActionListener with the card's index.
 */
public class ContentAdapter extends BaseAdapter {

    /**
     * statsVisible is fixed when the adapter is built; the font is loaded from assets once per
     * adapter.
     */
    Activity              activity;
    List<ContentItem>     items;
    boolean               statsVisible;
    Typeface              customFontEnglish;
    SharedPreference      preference;
    ContentActionListener listener;

    public ContentAdapter(Activity activity, List<ContentItem> items, int category, boolean statsVisible) {
        super();
        this.activity = activity;
        this.items = items;
        this.statsVisible = statsVisible;
        // Read on every bind, so the sound label follows changes made elsewhere.
        preference = new SharedPreference(activity);
        customFontEnglish = Typeface.createFromAsset(activity.getAssets(), TagName.FONT_NAME_ENGLISH);
    }

    public void setListener(ContentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A reused card gets every field and listener overwritten, so nothing carries over from
        // its previous item.
        View card = view != null ? view : activity.getLayoutInflater().inflate(R.layout.content_item, viewGroup, false);
        ContentItem item = items.get(position);
        TextView title = card.findViewById(R.id.content_title);
        title.setTypeface(customFontEnglish);
        title.setText(item.getTitle());
        // getImage is a drawable id; Picasso loads it into the view asynchronously.
        Picasso.get().load(item.getImage()).into((ImageView) card.findViewById(R.id.content_image));
        // The right and wrong counts are always filled in, but shown only when the stats setting
        // was on when the adapter was built.
        card.findViewById(R.id.content_stats).setVisibility(statsVisible ? View.VISIBLE : View.GONE);
        ((TextView) card.findViewById(R.id.content_right_count)).setText(activity.getString(R.string.right_count, item.getRightCount()));
        ((TextView) card.findViewById(R.id.content_wrong_count)).setText(activity.getString(R.string.wrong_count, item.getWrongCount()));
        final Button sound = card.findViewById(R.id.content_sound);
        sound.setText(preference.getContentSound() ? R.string.sound_on : R.string.sound_off);

        // Each lambda captures this bind's position, replacing the handlers of the card's previous
        // item.
        card.findViewById(R.id.content_previous).setOnClickListener(v -> listener.onPreviousClick(position));
        card.findViewById(R.id.content_next).setOnClickListener(v -> listener.onNextClick(position));
        card.findViewById(R.id.content_play).setOnClickListener(v -> listener.onPlayClick(position));
        card.findViewById(R.id.content_list).setOnClickListener(v -> showTitleList());
        sound.setOnClickListener(v -> {
            // Stores the opposite of the stored value, then updates the label and tells the
            // listener. For example, stored true becomes false, the label shows sound_off, and
            // onSoundButtonClick(false) is called.
            boolean isSoundOn = !preference.getContentSound();
            preference.setContentSound(isSoundOn);
            sound.setText(isSoundOn ? R.string.sound_on : R.string.sound_off);
            listener.onSoundButtonClick(isSoundOn);
        });
        return card;
    }

    private void showTitleList() {
        // Titles stay in list order, so the dialog's index equals the item position passed to
        // onNavigateDialogClick.
        String[] titles = new String[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.get(i).getTitle();
        }
        new AlertDialog.Builder(activity)
                .setItems(titles, (dialog, which) -> listener.onNavigateDialogClick(which))
                .show();
    }
}
