/*
 * Stand-in for the maker's own flip-view library, which no registry serves: a small working
 * replacement with only the members the app calls. It shows the adapter's view at the selected
 * index, and a swipe along its orientation flips to the next or previous view and tells the
 * listener. No page-curl animation.
 */
package com.solrivik.flipviewlibrary.flip;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class FlipViewController extends FrameLayout {

    public interface ViewFlipListener {
        void onViewFlipped(View view, int position);
    }

    private final int        orientation;
    private final int        touchSlop;
    private Adapter          adapter;
    private ViewFlipListener listener;
    private int              selection;
    private float            downPosition;

    /**
     * orientation: LinearLayout.VERTICAL (1) flips on up and down swipes, anything else on left
     * and right swipes.
     */
    public FlipViewController(Context context, int orientation) {
        super(context);
        this.orientation = orientation;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        setSelection(0);
    }

    /**
     * Shows the view at position without telling the listener.
     */
    public void setSelection(int position) {
        selection = position;
        removeAllViews();
        addView(adapter.getView(position, null, this));
    }

    public void setOnViewFlipListener(ViewFlipListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return flipOnSwipe(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        flipOnSwipe(event);
        return true;
    }

    /**
     * A swipe towards the start (up or left) shows the next view, the other way the previous one;
     * there is none before the first or after the last.
     */
    private boolean flipOnSwipe(MotionEvent event) {
        float position = orientation == LinearLayout.VERTICAL ? event.getY() : event.getX();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downPosition = position;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP || Math.abs(position - downPosition) <= touchSlop) {
            return false;
        }
        int next = selection + (position < downPosition ? 1 : -1);
        if (adapter == null || next < 0 || next >= adapter.getCount()) {
            return false;
        }
        setSelection(next);
        if (listener != null) {
            listener.onViewFlipped(getChildAt(0), next);
        }
        return true;
    }
}
