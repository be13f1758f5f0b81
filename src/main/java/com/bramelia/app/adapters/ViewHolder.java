package com.bramelia.app.adapters;

/**
 * Implement this interface to receive a callback when a
 * view holder is recycled.
 *
 */
interface ViewHolder {

	/**
	 * Called when the view holder/item is being recycled.
	 * You can use this method to free any resources that the view
	 * item is using and help the garbage collector.
	 */
    void onViewRecycled();
}
