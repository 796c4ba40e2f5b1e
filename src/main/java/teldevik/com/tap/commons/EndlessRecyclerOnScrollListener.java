package teldevik.com.tap.commons;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import teldevik.com.tap.orderonline.Constants;

/**
 * Asks for the next page (pages count from 1) when the list is scrolled near its end, as long as
 * the last page came back full.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 2;
    private final LinearLayoutManager layoutManager;
    private int previousTotal = 0;
    private boolean loading = true;
    private int currentPage = Constants.PAGE_START;
    private int pageSize = Constants.PAGE_SIZE;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        if (totalItemCount < previousTotal) {
            // The list was cleared or reloaded from the start.
            currentPage = Constants.PAGE_START;
            previousTotal = totalItemCount;
            loading = totalItemCount == 0;
        }
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        if (!loading && totalItemCount >= currentPage * pageSize
                && lastVisibleItem + VISIBLE_THRESHOLD >= totalItemCount - 1) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage);
        }
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void resetState() {
        currentPage = Constants.PAGE_START;
        previousTotal = 0;
        loading = true;
    }

    public abstract void onLoadMore(int currentPage);

    public interface EndlessRecylerviewHelper {
        void onLoadMore(int page);

        void getScrollInstance(EndlessRecyclerOnScrollListener listener);
    }
}
