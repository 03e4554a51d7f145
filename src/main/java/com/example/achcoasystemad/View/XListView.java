/*
 * Adds a LinearLayout as a non-selectable list header and a TextView as a non-selectable footer,
 * then drives both from onTouchEvent using the drag distance since ACTION_DOWN. The refreshing and
 * loadingMore flags block a second request until the owner calls stopRefresh or stopLoadMore,
 * which reset the flags and hint texts; during a refresh the header stays open until stopRefresh
 * collapses it. Each touch event is still passed on to ListView, so normal scrolling keeps
 * working.
 */
package com.example.achcoasystemad.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.achcoasystemad.R;

/**
 * ListView with pull-to-refresh: pulling the list down past the header's height and letting go
 * asks the listener to refresh; the footer (tap it, or pull up at the end of the list) asks it to
 * load more. The header is list position 0, so item positions start at 1.
 */
public class XListView extends ListView {
    /**
     * Header height in pixels, half the finger travel, needed to refresh, e.g. a 250 px drag gives
     * 125 > 120; an upward travel of more than 120 px triggers load-more.
     */
    private static final int PULL_HEIGHT = 120;

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private IXListViewListener listener;
    private final LinearLayout header;
    private final TextView headerText;
    private final TextView headerTime;
    private final TextView footer;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * Raw screen y at the last ACTION_DOWN; set back to -1 when a gesture ends.
     */
    private float lastY = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setGravity(Gravity.CENTER);
        headerText = new TextView(context);
        headerText.setText(R.string.xlistview_header_hint_normal);
        headerTime = new TextView(context);
        header.addView(headerText);
        header.addView(headerTime);
        // Starts as a 1 px invisible header that opens only during a pull.
        setHeaderHeight(0);
        addHeaderView(header, null, false);

        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 24, 0, 24);
        footer.setText(R.string.xlistview_footer_hint_normal);
        // A tap on the footer takes the same path as a pull up, with the same guards.
        footer.setOnClickListener(v -> startLoadMore());
        addFooterView(footer, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        // A hidden footer cannot be tapped, and startLoadMore's pullLoadEnable check also blocks
        // pull-up loads.
        footer.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setRefreshTime(String time) {
        headerTime.setText(time);
    }

    public void stopRefresh() {
        // Until the owner calls this, further pulls are ignored and the header stays open at its
        // last height.
        refreshing = false;
        headerText.setText(R.string.xlistview_header_hint_normal);
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        // Until the owner calls this, taps and pull-ups do not start another load.
        loadingMore = false;
        footer.setText(R.string.xlistview_footer_hint_normal);
    }

    /**
     * Changes the height on the header's own layout params: fresh params would lose the list's
     * header view type, and the list would then recycle the header as an item row.
     */
    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        if (lp == null) {
            // Only the first call, made before addHeaderView, finds no params; it creates
            // AbsListView.LayoutParams, the row params type a ListView uses.
            lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        }
        // The height never drops below 1 px; at 0 or less the header is made INVISIBLE instead.
        lp.height = Math.max(height, 1);
        header.setLayoutParams(lp);
        header.setVisibility(height > 0 ? VISIBLE : INVISIBLE);
    }

    private void startLoadMore() {
        // A disabled load, a load still running or a missing listener make this a no-op, so
        // repeated taps send one request.
        if (pullLoadEnable && !loadingMore && listener != null) {
            loadingMore = true;
            footer.setText(R.string.xlistview_footer_hint_loading);
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // getRawY is measured on the screen, so the distance follows the finger even while
                // the list scrolls under it.
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - lastY;
                // Acts only at the top of the list (the header is position 0) and only on a
                // downward drag; the header grows by half the drag, e.g. 200 px gives 100 px.
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0 && dy > 0) {
                    setHeaderHeight((int) dy / 2);
                    headerText.setText(dy / 2 > PULL_HEIGHT ? R.string.xlistview_header_hint_ready
                            : R.string.xlistview_header_hint_normal);
                }
                break;
            // Every action other than DOWN and MOVE ends the gesture here, CANCEL as well as UP,
            // so a cancelled pull past the threshold also refreshes.
            default:
                float pulled = ev.getRawY() - lastY;
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0 && pulled / 2 > PULL_HEIGHT) {
                    refreshing = true;
                    headerText.setText(R.string.xlistview_header_hint_loading);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else if (!refreshing) {
                    setHeaderHeight(0);
                }
                // Pull up: the finger moved more than 120 px upward while the last list position,
                // the footer row, is visible.
                if (pulled < -PULL_HEIGHT && getLastVisiblePosition() == getCount() - 1) {
                    startLoadMore();
                }
                lastY = -1;
                break;
        }
        // The event is passed on even after a pull is handled, so ListView still scrolls.
        return super.onTouchEvent(ev);
    }
}
