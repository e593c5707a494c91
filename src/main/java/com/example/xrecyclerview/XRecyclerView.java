/*
 * Extends RecyclerView with a pull-to-refresh row and a load-more row, both plain TextViews whose
 * height alone shows or hides them. Touch handling grows the header while the list is at its top,
 * and calls onRefresh when the finger is released past a threshold. An idle scroll that reaches
 * the last item shows the footer and calls onLoadMore. The caller ends either one with
 * refreshComplete(), noMoreLoading() or reset(), which clear the busy flags. A private WrapAdapter
 * places the caller's items between the two rows, and a data observer shifts the caller's change
 * notices by the header offset.
 */
package com.example.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * RecyclerView with pull-down refresh and load-more at the end. The given adapter is wrapped: a
 * refresh header row sits at position 0 (until clearHeader()) and a load-more footer row at the end.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * View types for the two extra rows; the wrapped adapter must not return these numbers itself,
     * or its rows would be taken for the header or the footer.
     */
    private static final int TYPE_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;

    private final TextView mHeaderView;
    private final TextView mFooterView;
    private final int mRefreshHeight;
    private LoadingListener mLoadingListener;
    private Adapter mAdapter;
    private WrapAdapter mWrapAdapter;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean hasHeader = true;
    /**
     * isRefreshing and isLoadingData block a second refresh or load-more while one is running;
     * isNoMore keeps the footer showing its end message and stops load-more.
     */
    private boolean isRefreshing;
    private boolean isLoadingData;
    private boolean isNoMore;
    /**
     * Last raw touch Y; -1 means no gesture is being tracked, so the next event starts one.
     */
    private float mLastY = -1;

    /**
     * Forwards the wrapped adapter's notices to WrapAdapter, adding headerCount(): with the header
     * present, inner item 0 is refreshed at outer position 1.
     */
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mWrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            mWrapAdapter.notifyItemRangeChanged(start + headerCount(), count);
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            mWrapAdapter.notifyItemRangeInserted(start + headerCount(), count);
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            mWrapAdapter.notifyItemRangeRemoved(start + headerCount(), count);
        }

        @Override
        public void onItemRangeMoved(int from, int to, int count) {
            // A move is reported as a full change instead of being shifted by the header offset.
            mWrapAdapter.notifyDataSetChanged();
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 56 dp in pixels, which is both the pull needed to trigger a refresh and the height held
        // while it runs; at density 3.0 it is 168 px.
        mRefreshHeight = (int) (56 * getResources().getDisplayMetrics().density);
        mHeaderView = row(context, "下拉刷新");
        mFooterView = row(context, "正在加载...");
        // Both rows start at height 0, so they take no space until a pull or a load shows them.
        setRowHeight(mHeaderView, 0);
        setRowHeight(mFooterView, 0);
    }

    private static TextView row(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.DKGRAY);
        tv.setTextSize(14);
        return tv;
    }

    private void setRowHeight(View row, int height) {
        ViewGroup.LayoutParams lp = row.getLayoutParams();
        // The rows built in the constructor have no layout params until this first call, so it
        // creates RecyclerView params that match the list's width.
        if (lp == null) {
            lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        lp.height = height;
        row.setLayoutParams(lp);
    }

    private int headerCount() {
        return hasHeader ? 1 : 0;
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        // The footer row exists only while load-more is enabled, so a change here alters the item
        // count and the wrapper must be redrawn.
        if (loadingMoreEnabled != enabled) {
            loadingMoreEnabled = enabled;
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
        }
    }

    /** Drops the load-more footer for good (lists that never page). */
    public void setLoadMoreGone() {
        setLoadingMoreEnabled(false);
    }

    /** Removes the refresh header row; positions then start at the first item. */
    public void clearHeader() {
        hasHeader = false;
        // With no header row there is nothing left to pull, so pull-to-refresh is turned off as
        // well.
        pullRefreshEnabled = false;
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /** Ends a refresh or a load-more. */
    public void refreshComplete() {
        isRefreshing = false;
        isLoadingData = false;
        mHeaderView.setText("下拉刷新");
        setRowHeight(mHeaderView, 0);
        // After noMoreLoading() the footer stays visible to keep showing its end message.
        if (!isNoMore) {
            setRowHeight(mFooterView, 0);
        }
    }

    /** Shows "no more" and stops load-more until reset(). */
    public void noMoreLoading() {
        isLoadingData = false;
        isNoMore = true;
        mFooterView.setText("没有更多了");
        setRowHeight(mFooterView, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void reset() {
        isNoMore = false;
        isLoadingData = false;
        setRowHeight(mFooterView, 0);
    }

    /** True when the list shows its first row, so the header could be pulled. */
    public boolean isOnTop() {
        // the header row has no height, so scroll offsets never count it as shown: look at the first row
        View first = getChildAt(0);
        // True when nothing is laid out, or when the first child is the header or the first item
        // and its top is not above the list's top edge.
        return first == null || getChildAdapterPosition(first) <= headerCount() && first.getTop() >= 0;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter loses the observer, so its later changes no longer reach this list.
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapter = adapter;
        mWrapAdapter = new WrapAdapter();
        // A null adapter fails here; each call builds a new WrapAdapter.
        adapter.registerAdapterDataObserver(mObserver);
        super.setAdapter(mWrapAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            // The lookup reads mWrapAdapter on every call, so it works whether setAdapter() comes
            // before or after this; with 3 spans, the header and footer take 3 and each item takes
            // 1.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mWrapAdapter != null && mWrapAdapter.isExtra(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The first event after a finished gesture may not be a down event, so the start point is
        // taken from whatever event arrives.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement since the last event; a positive value means the finger moved down.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                int height = mHeaderView.getLayoutParams().height;
                // The header only grows on a downward move, or shrinks on an upward move once it
                // already has some height.
                if (pullRefreshEnabled && !isRefreshing && isOnTop() && (deltaY > 0 || height > 0)) {
                    // Half of the finger movement goes to the header: a 100 px drag adds 50 px, so
                    // with a 168 px threshold the finger must travel 336 px.
                    height = Math.max(0, height + (int) (deltaY / 2));
                    mHeaderView.setText(height >= mRefreshHeight ? "释放立即刷新" : "下拉刷新");
                    setRowHeight(mHeaderView, height);
                    if (height > 0) {
                        // Consuming the move keeps the list from scrolling while the header is
                        // being pulled.
                        return true;
                    }
                }
                break;
            // Any other action, such as up or cancel, ends the gesture.
            default:
                mLastY = -1;
                if (pullRefreshEnabled && !isRefreshing && mHeaderView.getLayoutParams().height > 0) {
                    if (mHeaderView.getLayoutParams().height >= mRefreshHeight && mLoadingListener != null) {
                        // The busy flag is set and the no-more state is cleared before onRefresh
                        // is called, so a refreshed list can page again. Without a listener, the
                        // header just collapses.
                        isRefreshing = true;
                        isNoMore = false;
                        mHeaderView.setText("正在刷新...");
                        setRowHeight(mHeaderView, mRefreshHeight);
                        setRowHeight(mFooterView, 0);
                        mLoadingListener.onRefresh();
                    } else {
                        setRowHeight(mHeaderView, 0);
                    }
                    // The release is consumed and is not passed on to RecyclerView.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The check runs only when scrolling has stopped, and never while a refresh or a load is
        // running or after noMoreLoading().
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || !loadingMoreEnabled
                || isLoadingData || isNoMore || isRefreshing || getLayoutManager() == null) {
            return;
        }
        LayoutManager layout = getLayoutManager();
        int last;
        // GridLayoutManager extends LinearLayoutManager, so grids are handled here too; any other
        // layout manager never triggers load-more.
        if (layout instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) layout).findLastVisibleItemPosition();
        } else if (layout instanceof StaggeredGridLayoutManager) {
            last = 0;
            // A staggered grid reports one last position per span and the largest one counts, so
            // [7, 9] gives 9.
            for (int p : ((StaggeredGridLayoutManager) layout).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
        } else {
            return;
        }
        // the footer row has no height until it shows, so it may not be laid out: the last item is the end
        if (layout.getChildCount() > 0 && last >= headerCount() + mAdapter.getItemCount() - 1) {
            // Set before the callback, so later idle events do not request the same page again.
            isLoadingData = true;
            mFooterView.setText("正在加载...");
            setRowHeight(mFooterView, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLoadingListener.onLoadMore();
        }
    }

    /**
     * Outer positions run in this order: the header (if hasHeader), the caller's items, then the
     * footer (if load-more is enabled).
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        boolean isExtra(int position) {
            // Everything before the first item or after the last one is an extra row; with a
            // header and 20 items, positions 0 and 21 are extras.
            return position < headerCount() || position >= headerCount() + mAdapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            // With a header, 20 items and a footer, this gives 22.
            return headerCount() + mAdapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerCount()) {
                return TYPE_HEADER;
            }
            int inner = position - headerCount();
            return inner < mAdapter.getItemCount() ? mAdapter.getItemViewType(inner) : TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            // Extra rows have no stable id; items keep the ids that the wrapped adapter gives
            // them.
            return isExtra(position) ? NO_ID : mAdapter.getItemId(position - headerCount());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                View row = viewType == TYPE_HEADER ? mHeaderView : mFooterView;
                // Each extra row is a single view, so it is detached from any earlier parent
                // before a new holder wraps it, since a view can have only one parent.
                if (row.getParent() instanceof ViewGroup) {
                    ((ViewGroup) row.getParent()).removeView(row);
                }
                return new ViewHolder(row) {
                };
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isExtra(position)) {
                // header and footer span all columns of a staggered grid
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                // Reuses the existing staggered params, or builds new ones that keep the row's
                // current height.
                if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager.LayoutParams full = lp instanceof StaggeredGridLayoutManager.LayoutParams
                            ? (StaggeredGridLayoutManager.LayoutParams) lp
                            : new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lp.height);
                    full.setFullSpan(true);
                    holder.itemView.setLayoutParams(full);
                }
                return;
            }
            // Items are passed to the wrapped adapter with its own position, which is the outer
            // position minus the header.
            mAdapter.onBindViewHolder(holder, position - headerCount());
        }
    }
}
