/*
 * Shows one category of items, chosen by the position argument, as flip pages with optional spoken
 * titles and a banner ad. onCreate reads the category and the sound setting. onCreateView builds
 * the FlipViewController and fills it through getContentItems, which adds each item's title, image
 * and stored right and wrong counts. It also hooks speech to page flips. As the adapter's
 * listener, the fragment handles navigate, play, next and previous clicks by moving the flip view
 * and speaking the new title, and it forwards resume, pause and destroy to the ad view.
 */
package com.solrivik.fruitsandvegetable.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.solrivik.flipviewlibrary.flip.FlipViewController;
import com.solrivik.fruitsandvegetable.MainActivity;
import com.solrivik.fruitsandvegetable.R;
import com.solrivik.fruitsandvegetable.adapter.ContentAdapter;
import com.solrivik.fruitsandvegetable.bean.ContentItem;
import com.solrivik.fruitsandvegetable.bean.TestItem;
import com.solrivik.fruitsandvegetable.listener.ContentActionListener;
import com.solrivik.fruitsandvegetable.utilty.AppContent;
import com.solrivik.fruitsandvegetable.utilty.SharedPreference;
import com.solrivik.fruitsandvegetable.utilty.TagName;
import com.solrivik.fruitsandvegetable.utilty.Utility;

import java.util.ArrayList;
import java.util.List;

public class ContentFragment extends Fragment implements ContentActionListener {

    /**
     * This argument key holds the category id; with no arguments, position stays 0.
     */
    public static final String POSITION_KEY = "content_postion_key";
    FlipViewController flipViewController;
    LinearLayout       layoutContent;
    private int        position     = 0;
    /**
     * Starts as true, but onCreate replaces it with the stored preference and onSoundButtonClick
     * can change it later.
     */
    boolean isContentSpeak = true;
    SharedPreference preference;
    private AdView adView;

    List<String> titleList = null;
    RelativeLayout adsLayout;

    public ContentFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // preference is created here because getContentItems, called from onCreateView, reads it,
        // and onCreate always runs before onCreateView.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            position = bundle.getInt(POSITION_KEY);
        }
        preference = new SharedPreference(getActivity());
        isContentSpeak = preference.getContentSound();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_main, container, false);
        layoutContent = view.findViewById(R.id.layout_content);
        adsLayout=view.findViewById(R.id.admob_ads);

        flipViewController = new FlipViewController(getActivity(), 1);
        // Must run before the flip listener and the first speak call, since it sets the titleList
        // that both read.
        getContentItems();
        // Speaks the title of the page flipped to; the cast requires the host activity to be
        // MainActivity.
        flipViewController.setOnViewFlipListener((view1, position) -> {
            if (isContentSpeak && getActivity() != null) {
                ((MainActivity) getActivity()).speak(titleList.get(position));
            }
        });
        // The first page's title is spoken only on a fresh creation, not when the fragment is
        // restored from saved state.
        if ((savedInstanceState == null )) {
            if (isContentSpeak && getActivity() != null) {
                ((MainActivity) getActivity()).speak(titleList.get(0));
            }
        }

        layoutContent.addView(flipViewController);
        // The ad view is kept so the lifecycle callbacks below can resume, pause and destroy it.
        adView = Utility.loadBannerAd(adsLayout,getActivity());
        return view;
    }

    @Override
    public void onResume() {
        // The null check covers calls made before onCreateView has set adView.
        if (adView != null)
        {
            adView.resume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (adView != null)
        {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null)
        {
            adView.destroy();
        }
        super.onDestroy();
    }

    private void getContentItems() {

        List<Integer>  imagesList  = new ArrayList<>();

        // Only VEGETABLES_ID and FRUITS_ID are mapped, and any other code leaves titleList null. The
        // title and image lists must be the same length, since both are read by the same index.
        switch (position) {
            case TagName.VEGETABLES_ID:
                titleList = AppContent.VEGETABLES_TITLE;
                imagesList = AppContent.VEGETABLES_IMAGES;
                break;
            case TagName.FRUITS_ID:
                titleList = AppContent.FRUITS_TITLE;
                imagesList = AppContent.FRUITS_IMAGES;
                break;
        }

        // Counts come from the TestItem stored for this category; when none is stored, every item
        // starts at 0 right and 0 wrong.
        SharedPreference sharedPreference = new SharedPreference(getActivity());

        TestItem object = sharedPreference.getTestObject(position);
        List<ContentItem> list = new ArrayList<>();

        for (int i = 0; i < titleList.size(); i++) {
            ContentItem item = new ContentItem();
            item.setTitle(titleList.get(i));
            item.setImage(imagesList.get(i));
            if (object == null) {
                item.setRightCount(0);
                item.setWrongCount(0);
            } else {
                // The maps are keyed by title, so keys must match the titleList text exactly. A
                // title missing from either map gets 0, so an item answered right twice but never
                // wrong ends up with 2 and 0.
                Integer rp = object.getRightAnswer().get(titleList.get(i));
                Integer wp = object.getWrongAnswer().get(titleList.get(i));
                if (rp == null) {
                    item.setRightCount(0);
                } else {
                    item.setRightCount(rp);
                }
                if (wp == null) {
                    item.setWrongCount(0);
                } else {
                    item.setWrongCount(wp);
                }
            }
            list.add(item);
        }

        // The adapter receives the stats-visibility flag and reports its clicks back to this
        // fragment through setListener.
        boolean isStatsVisible=preference.getContentStatsVisiblity();
        ContentAdapter fruitsVegetablesAdapter = new ContentAdapter(getActivity(), list, position,isStatsVisible);
        fruitsVegetablesAdapter.setListener(this);
        flipViewController.setAdapter(fruitsVegetablesAdapter);
    }

    @Override
    public void onNavigateDialogClick(int postion) {
        // postion indexes titleList and the flip pages in the same way, so the spoken title
        // matches the selected page.
        flipViewController.setSelection(postion);
        if (isContentSpeak && getActivity() != null) {
            ((MainActivity) getActivity()).speak(titleList.get(postion));
        }
    }

    @Override
    public void onPlayClick(int postion) {
        if (isContentSpeak && getActivity() != null) {
            ((MainActivity) getActivity()).speak(titleList.get(postion));
        }
    }

    @Override
    public void onNextClick(int postion) {
        // Next wraps around: with 10 titles, postion 9 selects page 0, and any other postion
        // selects postion + 1.
        if ((postion) == (titleList.size() - 1)) {
            flipViewController.setSelection(0);
            if (isContentSpeak && getActivity() != null) {
                ((MainActivity) getActivity()).speak(titleList.get(0));
            }
        } else {
            flipViewController.setSelection(postion + 1);
            if (isContentSpeak && getActivity() != null) {
                ((MainActivity) getActivity()).speak(titleList.get(postion + 1));
            }
        }
    }

    @Override
    public void onPreviousClick(int postion) {
        // Previous wraps the other way: with 10 titles, postion 0 selects page 9.
        if (postion == 0) {
            flipViewController.setSelection(titleList.size() - 1);
            if (isContentSpeak && getActivity() != null) {
                ((MainActivity) getActivity()).speak(titleList.get(titleList.size() - 1));
            }
        } else {
            flipViewController.setSelection(postion - 1);
            if (isContentSpeak && getActivity() != null) {
                ((MainActivity) getActivity()).speak(titleList.get(postion - 1));
            }
        }
    }

    @Override
    public void onSoundButtonClick(boolean isContentSpeak) {
        // Only this in-memory flag changes here; a new instance reads the stored preference again
        // in onCreate.
        this.isContentSpeak=isContentSpeak;
    }
}
