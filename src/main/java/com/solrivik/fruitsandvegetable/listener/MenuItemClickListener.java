/*
 * Callbacks for menu choices, each passing an int id to the listener.
 */
package com.solrivik.fruitsandvegetable.listener;

public interface MenuItemClickListener {
    void onTestClick(int id);
    void onMenuItemClick(int id);
    void onStatsClick(int id);
}
