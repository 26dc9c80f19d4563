package id.jurnal.JurnalTouch.utils.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This RecyclerViewListener tracks which page is visible and calls
 * onLoadMore when the user scrolls close to the end of the loaded items.
 *
 * Usage:
 * 1.) Extend the class using a LinearLayoutManager and override onLoadMore.
 * 2.) Override getTotalPages() to return the total number of pages on your server.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    // The minimum amount of items to have below your current scroll position
    // before the server is queried
    private final int visibleThreshold = 2;

    // The current offset index of data you have loaded
    private int currentPage = 0;
    // The total number of items in the data set after the server load
    private int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    // Sets the starting page index
    private int startingPageIndex = 0;

    /**
     * Stored as the base type, but the constructor accepts only a LinearLayoutManager. For any
     * other type, the instanceof check leaves the last visible position at 0.
     */
    private RecyclerView.LayoutManager mLayoutManager;

    protected EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    /**
     * Runs on every scroll event. At most one onLoadMore fires per page, because loading stays
     * true until the item count grows past previousTotalItemCount.
     */
    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();

        int lastVisibleItemPosition = 0;
        if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }

        // If the total item count has shrunk, assume the list is invalidated
        // and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            // Only an empty list waits for a fresh first load. A shrink to a nonzero count leaves
            // loading as it was.
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // If it's still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // If it isn't currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload another page, call the onLoadMore interface
        // to fetch the data.
        if (currentPage < getTotalPages() && !loading && (lastVisibleItemPosition + visibleThreshold) >= totalItemCount) {
            // Example: with 20 items and threshold 2, reaching position 18 requests the next page,
            // since 18 + 2 >= 20. Once currentPage reaches getTotalPages(), no more loads are
            // requested.
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    // Call this method whenever performing new searches
    public void resetState() {
        // currentPage starts at 0 after construction, after a reset, or after the list shrinks,
        // so the next request is page 1.
        this.currentPage = this.startingPageIndex;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }

    public abstract int getTotalPages();

    // Defines the process for actually loading more data
    // based on page
    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
