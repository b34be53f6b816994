/*
 * Lists the results of one quiz round as rows of a title, a picture and a right or wrong marker.
 * The constructor flattens the two ContentItem arrays into three parallel lists, wrong answers
 * first and then right answers. getView binds a row by its position and loads both images with
 * Picasso into a reused ViewHolder.
 */
package com.solrivik.fruitsandvegetable.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solrivik.fruitsandvegetable.R;
import com.solrivik.fruitsandvegetable.bean.ContentItem;
import com.solrivik.fruitsandvegetable.utilty.TagName;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class TestResultAdapter extends BaseAdapter {

    Activity activity;
    Typeface custom_font;
    int      imageWidth  = 0;
    int      imageHeight = 0;

    /**
     * These are parallel lists read with the same index. images holds the drawable resource ids
     * from ContentItem.getImage, and imagesWrongRight holds the marker drawable for that row.
     */
    List<String>  titles            = new ArrayList<String>();
    List<Integer> images            = new ArrayList<Integer>();
    List<Integer> imagesWrongRight  = new ArrayList<Integer>();

    public TestResultAdapter(FragmentActivity activity, ContentItem[] right, ContentItem[] wrong) {
        super();
        this.activity = activity;

        // Wrong items are added before right items, so with 2 wrong and 3 right answers rows 0–1
        // are the wrong ones and rows 2–4 the right ones. Empty arrays give no rows, and a null
        // array throws here.
        for (ContentItem item : wrong) {
            titles.add(item.getTitle());
            images.add(item.getImage());
            imagesWrongRight.add(R.drawable.wrong);
        }
        for (ContentItem item : right) {
            titles.add(item.getTitle());
            images.add(item.getImage());
            imagesWrongRight.add(R.drawable.right);
        }

        custom_font = Typeface.createFromAsset(activity.getAssets(), TagName.FONT_NAME_ENGLISH);
        imageWidth = (int) activity.getResources().getDimension(R.dimen.result_image_size);
        imageHeight = (int) activity.getResources().getDimension(R.dimen.result_image_size);
    }

    @Override
    public int getCount() {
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

        // A layout is inflated only when no recycled view is passed in; otherwise the cached
        // ViewHolder is reused.
        if (view == null) {
            viewHolder = new ViewHolder();

            rowView = inflater.inflate(R.layout.result_list_item, viewGroup, false);
            viewHolder.textViewTitle = rowView.findViewById(R.id.text_title);
            viewHolder.imageViewImage = rowView.findViewById(R.id.image_result);
            viewHolder.imageViewRightWrong = rowView.findViewById(R.id.image_right_wrong);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.textViewTitle.setTypeface(custom_font);
        viewHolder.textViewTitle.setText("" + titles.get(position));
        // Picasso's load(int) takes a drawable resource id. Both images are set on every bind, so
        // a recycled row never keeps pictures from its earlier position.
        Picasso.get().load(imagesWrongRight.get(position)).into(viewHolder.imageViewRightWrong);
        Picasso.get().load(images.get(position) ).into(viewHolder.imageViewImage);
        return rowView;
    }

    private class ViewHolder {
        TextView textViewTitle;
        ImageView imageViewImage;
        ImageView imageViewRightWrong;
    }
}
