/*
 * Holds the fixed fruit and vegetable catalogue as four static lists filled once, when the class
 * is first loaded. Titles and drawable ids are kept in separate lists that are paired by index, so
 * a screen reads the same position from a title list and its matching image list. There are 15
 * fruits and 12 vegetables, and each title list is the same length as its image list.
 */
package com.solrivik.fruitsandvegetable.utilty;

import com.solrivik.fruitsandvegetable.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Static data holder; the lists are filled before any code can read them, because the static block
 * runs at class initialisation.
 */
public class AppContent {
    /**
     * Position i in this list names the drawable at position i in FRUITS_IMAGES.
     */
    public static final List<String> FRUITS_TITLE = new ArrayList<>();
    public static final List<Integer> FRUITS_IMAGES = new ArrayList<>();
    /**
     * Position i in this list names the drawable at position i in VEGETABLES_IMAGES.
     */
    public static final List<String> VEGETABLES_TITLE = new ArrayList<>();
    public static final List<Integer> VEGETABLES_IMAGES = new ArrayList<>();
    static {
        // Adding entries in this exact order is what keeps titles and images aligned, so a new
        // fruit must be added at the same index in both lists.
        FRUITS_TITLE.add("Apple");
        FRUITS_TITLE.add("Banana");
        FRUITS_TITLE.add("Blueberry");
        FRUITS_TITLE.add("Coconut");
        FRUITS_TITLE.add("Fig");
        FRUITS_TITLE.add("Grapes");
        FRUITS_TITLE.add("Kivi");
        FRUITS_TITLE.add("Lemon");
        FRUITS_TITLE.add("Orange");
        FRUITS_TITLE.add("Papaya");
        FRUITS_TITLE.add("Pear");
        FRUITS_TITLE.add("Pineapple");
        FRUITS_TITLE.add("Pomegranate");
        FRUITS_TITLE.add("Strawberry");
        FRUITS_TITLE.add("Watermelon");
        // Same order as the titles above, for example index 1 is "Banana" here and fruit_banana in
        // this list.
        FRUITS_IMAGES.add(R.drawable.fruit_apple);
        FRUITS_IMAGES.add(R.drawable.fruit_banana);
        FRUITS_IMAGES.add(R.drawable.fruit_blueberry);
        FRUITS_IMAGES.add(R.drawable.fruit_coconut);
        FRUITS_IMAGES.add(R.drawable.fruit_fig);
        FRUITS_IMAGES.add(R.drawable.fruit_grapes);
        FRUITS_IMAGES.add(R.drawable.fruit_kivi);
        FRUITS_IMAGES.add(R.drawable.fruit_lemon);
        FRUITS_IMAGES.add(R.drawable.fruit_orange);
        FRUITS_IMAGES.add(R.drawable.fruit_papaya);
        FRUITS_IMAGES.add(R.drawable.fruit_pear);
        FRUITS_IMAGES.add(R.drawable.fruit_pineapple);
        FRUITS_IMAGES.add(R.drawable.fruit_pomegranate);
        FRUITS_IMAGES.add(R.drawable.fruit_strawberry);
        FRUITS_IMAGES.add(R.drawable.fruit_watermelon);

        // Twelve vegetable titles; each insert must be matched by an image insert at the same
        // index below.
        VEGETABLES_TITLE.add("Beans");
        VEGETABLES_TITLE.add("Bitter gourd");
        VEGETABLES_TITLE.add("Carrot");
        VEGETABLES_TITLE.add("Cauliflower");
        VEGETABLES_TITLE.add("Chilli");
        VEGETABLES_TITLE.add("Drumstick");
        VEGETABLES_TITLE.add("Eggplant");
        VEGETABLES_TITLE.add("Ginger");
        VEGETABLES_TITLE.add("Okra");
        VEGETABLES_TITLE.add("Onion");
        VEGETABLES_TITLE.add("Potato");
        VEGETABLES_TITLE.add("Tomato");
        // Follows the vegetable title order, for example index 2 is "Carrot" and veg_carrot.
        VEGETABLES_IMAGES.add(R.drawable.veg_beans);
        VEGETABLES_IMAGES.add(R.drawable.veg_bitter_gourd);
        VEGETABLES_IMAGES.add(R.drawable.veg_carrot);
        VEGETABLES_IMAGES.add(R.drawable.veg_cauliflower);
        VEGETABLES_IMAGES.add(R.drawable.veg_chilli);
        VEGETABLES_IMAGES.add(R.drawable.veg_drumstick);
        VEGETABLES_IMAGES.add(R.drawable.veg_eggplant);
        VEGETABLES_IMAGES.add(R.drawable.veg_ginger);
        VEGETABLES_IMAGES.add(R.drawable.veg_okra);
        VEGETABLES_IMAGES.add(R.drawable.veg_onion);
        VEGETABLES_IMAGES.add(R.drawable.veg_potato);
        VEGETABLES_IMAGES.add(R.drawable.veg_tomato);
    }
}
