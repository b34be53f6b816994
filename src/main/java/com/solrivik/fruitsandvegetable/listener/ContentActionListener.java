/*
 * Callbacks a content screen uses to report navigation, play and sound-toggle actions, each
 * carrying a position or the sound state.
 */
package com.solrivik.fruitsandvegetable.listener;

public interface ContentActionListener {
    void onPreviousClick(int position);
    void onNextClick(int position);
    void onNavigateDialogClick(int position);
    void onPlayClick(int position);
    void onSoundButtonClick(boolean isSoundButtonOn);
}
