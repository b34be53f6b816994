/*
 * Runs a picture quiz for one category: each question shows a title and four images, and the user
 * taps the image that matches. The category and shuffle flag come from the fragment arguments.
 * They decide the question order, and every question gets a fixed set of options before the first
 * one is shown. Taps are checked against the tags set on the image views, and only the first tap
 * per question is scored into a TestItem. That TestItem is saved through SharedPreference when the
 * last question is answered correctly. A banner ad runs for the fragment's lifetime, and an
 * interstitial is loaded at start and shown at the end when the overall test count is even.
 */
package com.solrivik.fruitsandvegetable.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.solrivik.fruitsandvegetable.MainActivity;
import com.solrivik.fruitsandvegetable.R;
import com.solrivik.fruitsandvegetable.bean.ContentItem;
import com.solrivik.fruitsandvegetable.bean.TestItem;
import com.solrivik.fruitsandvegetable.utilty.AppContent;
import com.solrivik.fruitsandvegetable.utilty.SharedPreference;
import com.solrivik.fruitsandvegetable.utilty.TagName;
import com.solrivik.fruitsandvegetable.utilty.Utility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class TestFragment extends Fragment implements View.OnClickListener {
    /**
     * Argument keys that callers must put into the fragment's Bundle; onCreate reads both
     * unconditionally.
     */
    public final static String POSITION_KEY = "test_postion_key";
    public final static String SHUFFLE_KEY = "test_shuffle_key";
    /**
     * Divisor for the overall test count: an interstitial is loaded and shown only on tests whose
     * count is a multiple of this.
     */
    public static final int INTERSTATIAL_ADS_DELAY = 2;
    List<String> titleList = null;
    Typeface customFontEnglish;
    /**
     * Options per question; getGenerateRandomAnswers fills each list to this size, and setView
     * reads exactly four entries.
     */
    int numberOfOption = 4;
    ImageView answerImageOne;
    ImageView answerImageTwo;
    ImageView answerImageThree;
    ImageView answerImageFour;
    ImageView imgPlay;
    TestItem testItem;
    /**
     * Items whose first tap was wrong or right, handed to MainActivity.showResult when the test
     * finishes.
     */
    List<ContentItem> wrongItems = new ArrayList<>();
    List<ContentItem> rightItems = new ArrayList<>();
    List<ContentItem> contentItems;
    /**
     * Parallel to contentItems: entry i holds the four shuffled options for question i, one of
     * them the question's own item.
     */
    List<List<ContentItem>> listOfListanswers;
    TextView questionText;
    RelativeLayout adsLayout;
    /**
     * Index into contentItems and listOfListanswers of the question on screen.
     */
    int currentQuestion;
    boolean isShuffle;
    /**
     * True until the first tap on the current question; scoring happens only while it is true, so
     * later taps are not counted.
     */
    boolean firstSelect;
    SharedPreference preference;
    boolean testVoice;
    /**
     * Stored overall count plus one, computed in onCreateView and written back only when the last
     * question is answered.
     */
    int overAllTestcount = 0;
    private AdView adView;
    private InterstitialAd mInterstitialAd;
    private int position;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // getArguments must be non-null here, so the fragment has to be created with a Bundle
        // holding POSITION_KEY and SHUFFLE_KEY.
        Bundle bundle = getArguments();
        position = bundle.getInt(POSITION_KEY);
        isShuffle = bundle.getBoolean(SHUFFLE_KEY);
        preference = new SharedPreference(getActivity());
        testVoice = preference.getTestSoundEnable();
        customFontEnglish = Typeface.createFromAsset(getActivity().getAssets(), TagName.FONT_NAME_ENGLISH);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(final @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test, container, false);
        adsLayout = view.findViewById(R.id.admob_ads);
        findViews(view);
        setListener();
        // Order matters: questions must exist before options are drawn from them, and setTestItem
        // relies on titleList, which getGenerateQuestion assigns.
        contentItems = getGenerateQuestion();
        listOfListanswers = getGenerateRandomAnswers();
        setTestItem();
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentItem item = contentItems.get(currentQuestion);
                if (testVoice)
                    ((MainActivity) getActivity()).speak(item.getTitle());
            }
        });
        setView();
        adView = Utility.loadBannerAd(adsLayout, getActivity());
        if (getActivity() != null) {
            // For example, a stored count of 3 gives 4, and 4 % 2 == 0, so an interstitial is
            // loaded now so it can be ready by the end of the test.
            overAllTestcount = new SharedPreference(getActivity()).getOverAllTestCount() + 1;

            if (overAllTestcount % INTERSTATIAL_ADS_DELAY == 0) {
                loadInterAds();
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        if (adView != null)
            adView.resume();
        // Tells MainActivity whether the quiz is in the foreground; onPause resets it to false.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setTestFragmentValue(true);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (adView != null)
            adView.pause();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setTestFragmentValue(false);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    /**
     * Redraws the screen for currentQuestion and resets firstSelect so the next tap is scored.
     * Each option's ContentItem is stored as the view's tag for onClick to read back.
     */
    private void setView() {
        firstSelect = true;
        ContentItem contentItem = contentItems.get(currentQuestion);
        List<ContentItem> list = listOfListanswers.get(currentQuestion);
        answerImageOne.setTag(list.get(0));
        answerImageTwo.setTag(list.get(1));
        answerImageThree.setTag(list.get(2));
        answerImageFour.setTag(list.get(3));
        questionText.setText("" + contentItem.getTitle());
        // All four get the wrong selector first, then the one equal to the question item is
        // switched to the right selector, so no stale state from the previous question remains.
        answerImageOne.setBackgroundResource(R.drawable.image_wrong_selector);
        answerImageTwo.setBackgroundResource(R.drawable.image_wrong_selector);
        answerImageThree.setBackgroundResource(R.drawable.image_wrong_selector);
        answerImageFour.setBackgroundResource(R.drawable.image_wrong_selector);
        if (contentItem.equals(list.get(0))) {
            answerImageOne.setBackgroundResource(R.drawable.image_right_selector);
        } else if (contentItem.equals(list.get(1))) {
            answerImageTwo.setBackgroundResource(R.drawable.image_right_selector);
        } else if (contentItem.equals(list.get(2))) {
            answerImageThree.setBackgroundResource(R.drawable.image_right_selector);
        } else if (contentItem.equals(list.get(3))) {
            answerImageFour.setBackgroundResource(R.drawable.image_right_selector);
        }
        Picasso.get().load(list.get(0).getImage()).into(answerImageOne);
        Picasso.get().load(list.get(1).getImage()).into(answerImageTwo);
        Picasso.get().load(list.get(2).getImage()).into(answerImageThree);
        Picasso.get().load(list.get(3).getImage()).into(answerImageFour);
        // With voice enabled the title is spoken on every new question; otherwise the replay
        // button is hidden.
        if (testVoice) {
            ((MainActivity) getActivity()).speak(contentItem.getTitle());
        } else {
            imgPlay.setVisibility(View.INVISIBLE);
        }
    }

    private void findViews(View view) {
        questionText = view.findViewById(R.id.title_text);
        answerImageOne = view.findViewById(R.id.image1);
        answerImageTwo = view.findViewById(R.id.image2);
        answerImageThree = view.findViewById(R.id.image3);
        answerImageFour = view.findViewById(R.id.image4);
        imgPlay = view.findViewById(R.id.img_test_play);
        // Requires customFontEnglish, which onCreate loads before the view is created.
        questionText.setTypeface(customFontEnglish);
    }

    private void setListener() {
        answerImageOne.setOnClickListener(this);
        answerImageTwo.setOnClickListener(this);
        answerImageThree.setOnClickListener(this);
        answerImageFour.setOnClickListener(this);
    }

    private List<ContentItem> getGenerateQuestion() {
        List<ContentItem> tempContentItems;
        List<Integer> images = null;
        // position must be FRUITS_ID or VEGETABLES_ID; any other value leaves titleList null and the loop below
        // throws.
        switch (position) {
            case TagName.FRUITS_ID:
                titleList = AppContent.FRUITS_TITLE;
                images = AppContent.FRUITS_IMAGES;
                break;
            case TagName.VEGETABLES_ID:
                titleList = AppContent.VEGETABLES_TITLE;
                images = AppContent.VEGETABLES_IMAGES;
                break;
        }
        // Builds one ContentItem per title, pairing titles and images by index, so the image list
        // must be at least as long as the title list.
        tempContentItems = new ArrayList<>();
        for (int i = 0; i < titleList.size(); i++) {
            ContentItem item = new ContentItem();
            item.setTitle(titleList.get(i));
            item.setImage(images.get(i));
            tempContentItems.add(item);
        }
        if (isShuffle) {
            Collections.shuffle(tempContentItems);
        }
        return tempContentItems;
    }

    /**
     * For each question, the list starts with that question's own item and is then filled with
     * random items not already present until it holds numberOfOption entries. It is then shuffled
     * so the right answer's slot varies. The loop only ends if contentItems holds at least
     * numberOfOption items that contains() treats as distinct.
     */
    private List<List<ContentItem>> getGenerateRandomAnswers() {
        List<List<ContentItem>> tempContentItems = new ArrayList<>();
        int size = contentItems.size();
        for (int i = 0; i < size; i++) {
            List<ContentItem> answers = new ArrayList<>();
            answers.add(contentItems.get(i));
            while (answers.size() < numberOfOption) {
                Random rand = new Random();
                int j = rand.nextInt(size);
                ContentItem item = contentItems.get(j);
                if (!answers.contains(item)) {
                    answers.add(item);
                }
            }
            Collections.shuffle(answers);
            tempContentItems.add(answers);
        }
        return tempContentItems;
    }

    private void setTestItem() {
        // Loads saved results for this category. With none saved, it starts every title at zero
        // right and zero wrong, with zero tests taken.
        testItem = new SharedPreference(getActivity()).getTestObject(position);
        if (testItem == null) {
            testItem = new TestItem();

            for (String title1 : titleList) {
                testItem.addrightAnswer(title1, 0);
                testItem.addwrongAnswer(title1, 0);
            }
            testItem.setTotalTest(0);
        }

    }

    @Override
    public void onClick(View v) {
        // Maps the tapped view id to the ContentItem that setView stored as its tag; any other id
        // leaves it null and the tap is ignored.
        ContentItem selectedItem = null;
        switch (v.getId()) {
            case R.id.image1:
                selectedItem = (ContentItem) answerImageOne.getTag();
                break;
            case R.id.image2:
                selectedItem = (ContentItem) answerImageTwo.getTag();
                break;
            case R.id.image3:
                selectedItem = (ContentItem) answerImageThree.getTag();
                break;
            case R.id.image4:
                selectedItem = (ContentItem) answerImageFour.getTag();
                break;
        }
        if (selectedItem != null) {
            if (contentItems.get(currentQuestion).equals(selectedItem)) {
                // right answer
                if (firstSelect) {
                    // Right on the first tap: the title's right count is incremented, with a
                    // missing entry treated as 0, so a title first seen here is stored as 1.
                    Integer count = testItem.getRightAnswer().get(selectedItem.getTitle());
                    if (count == null) {
                        testItem.addwrongAnswer(contentItems.get(currentQuestion).getTitle(), 0);
                        count = 0;
                    }
                    count += 1;
                    testItem.addrightAnswer(selectedItem.getTitle(), count);
                    firstSelect = false;
                    rightItems.add(selectedItem);
                }
                // A right answer always advances, even after a wrong first tap. For example, with
                // 10 questions, indexes 0 to 8 move to the next question, and index 9 finishes the
                // test.
                if (contentItems.size() - 1 != currentQuestion) {
                    currentQuestion++;
                    setView();
                } else {
                    // Finishing increments the test total and persists both the TestItem and the
                    // overall count. The ad check and the result screen follow.
                    testItem.setTotalTest(testItem.getTotalTest() + 1);
                    SharedPreference preference = new SharedPreference(getActivity());
                    preference.setTestObject(testItem, position);
                    preference.setOverAllTestCount(overAllTestcount);
                    checkCountAndLoadAds();
                    ((MainActivity) getActivity()).showResult(rightItems, wrongItems);
                }

            } else {
                //wrong answer
                if (firstSelect) {
                    // Wrong on the first tap: the wrong count is kept under the question's title,
                    // not the tapped image's, and that question goes to wrongItems. Later wrong
                    // taps only play the spoken "wrong".
                    Integer count = testItem.getWrongAnswer().get(contentItems.get(currentQuestion).getTitle());
                    if (count == null) {
                        testItem.addwrongAnswer(contentItems.get(currentQuestion).getTitle(), 0);
                        count = 0;
                    }
                    count += 1;
                    testItem.addwrongAnswer(contentItems.get(currentQuestion).getTitle(), count);
                    firstSelect = false;
                    wrongItems.add(contentItems.get(currentQuestion));
                }
                ((MainActivity) getActivity()).speak("wrong");
            }
        }
    }

    /**
     * Starts an asynchronous interstitial load only when the device reports a connection. The
     * result lands in mInterstitialAd, which stays null if loading fails or has not completed.
     */
    public void loadInterAds() {
        if (getActivity() != null) {
            boolean isConnectingToInternet = Utility.isConnectingToInternet(getActivity());
            if (isConnectingToInternet) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(getActivity(),
                        getString(R.string.interstitial_admob_id), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                super.onAdLoaded(interstitialAd);
                                mInterstitialAd = interstitialAd;

                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                mInterstitialAd = null;
                            }
                        });

            }
        }
    }

    /**
     * Uses the same parity test as onCreateView, so it only shows an ad that was loaded for this
     * test. If the load has not finished, nothing is shown.
     */
    public void checkCountAndLoadAds() {

        if (overAllTestcount % INTERSTATIAL_ADS_DELAY == 0) {
            if (mInterstitialAd != null) {
                // Every callback clears the reference, so a loaded interstitial is shown once at
                // most.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        mInterstitialAd = null;
                    }
                });
                if (getActivity() != null) {
                    mInterstitialAd.show(getActivity());
                }
            }
        }
    }
}
