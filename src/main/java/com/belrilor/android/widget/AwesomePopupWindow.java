/*
 * A popup window that lists text items in a ListView found inside the given content view. Tapping
 * an item runs that item's listener and dismisses the popup. addItem appends a label with the
 * default text color, and its listener, to two lists at the same index. showAtLocation binds the
 * adapter and click listener and shows the popup at the caller's x and y, but only when there is
 * at least one item. The popup is touchable and closes on touches outside it.
 */
package com.belrilor.android.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.iveryone.app.android.R;
import com.netease.nim.uikit.common.adapter.TAdapter;
import com.netease.nim.uikit.common.adapter.TAdapterDelegate;
import com.netease.nim.uikit.common.adapter.TViewHolder;
import com.netease.nim.uikit.common.ui.dialog.CustomDialogViewHolder;
import com.belrilor.android.util.DensityUtil;

import java.util.LinkedList;
import java.util.List;

public class AwesomePopupWindow extends PopupWindow {

    /**
     * Starts from the constructor argument and is reset to the list size on each addItem.
     * showAtLocation does nothing while it is zero or less.
     */
    private int itemCount = 0;
    private int textColor = R.color.b9;
    private ListView listView;
    private Context context;
    private View anchorView;

    /**
     * Label and color pairs. Index i here matches listener i in listeners.
     */
    private List<Pair<String, Integer>> items = new LinkedList<>();

    private List<onSeparateItemClickListener> listeners = new LinkedList<>();

    private BaseAdapter adapter;
    private AdapterView.OnItemClickListener itemClickListener;

    public AwesomePopupWindow(Context context, View contentView, int width, int height, int itemCount) {
        super(contentView, width, height);
        this.itemCount = itemCount;
        this.context = context;
        initAdapter();
        initViews(contentView);
    }

    private void initAdapter() {
        // The delegate enables every row, reports as many view types as there are items, and uses
        // one holder class for all rows.
        adapter = new TAdapter(context, items,
                new TAdapterDelegate() {
                    @Override
                    public boolean enabled(int position) {
                        return true;
                    }

                    @Override
                    public int getViewTypeCount() {
                        return items.size();
                    }

                    @Override
                    public Class<? extends TViewHolder> viewHolderAtPosition(int position) {
                        return CustomDialogViewHolder.class;
                    }
        });

        itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes listeners directly, because addItemInternal appends to
                // items and listeners together.
                listeners.get(position).onClick();
                AwesomePopupWindow.this.dismiss();
            }
        };
    }

    private void initViews(View v) {
        anchorView = v;
        // The content view must contain both ids. Otherwise one of these lookups returns null and
        // the next call throws a NullPointerException.
        LinearLayout layout = (LinearLayout)v.findViewById(R.id.ll_awesome_popup);
        listView = (ListView)layout.findViewById(R.id.lv_tip);
        adapter.notifyDataSetChanged();
        this.setTouchable(true);// 设置popupwindow可点击

        // An empty ColorDrawable background, together with setOutsideTouchable, lets a tap outside
        // dismiss the popup.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
    }

    private void addItemInternal(String item, int color, onSeparateItemClickListener l) {
        items.add(new Pair<String, Integer>(item, color));
        listeners.add(l);
        itemCount = items.size();
    }

    /**
     * Measures contentView with no constraints and returns a screen position for it beside anchor.
     * It goes below the anchor when the space under it fits the content, otherwise directly above,
     * and it sits flush with the right screen edge. Example: anchor top 1600, height 100, screen
     * 1920 and content 300 leave 220, which is less than 300, so y is 1300.
     */
    private static int[] computeLocation(View anchor, View contentView) {
        int[] location = new int[2];
        int[] anchorLocation = new int[2];
        int anchorHeight = 0;
        int contentHeight = 0;
        int contentWidth = 0;

        anchor.getLocationOnScreen(anchorLocation);
        anchorHeight = anchor.getHeight();
        int screenHeight = DensityUtil.getInstance().getScreenHeight(anchor.getContext());
        int screenWidth = DensityUtil.getInstance().getScreenWidth(anchor.getContext());
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.UNSPECIFIED);
        contentHeight = contentView.getMeasuredHeight();
        contentWidth = contentView.getMeasuredWidth();

        boolean layoutBelow = screenHeight - anchorLocation[1] - anchorHeight < contentHeight;
        if (layoutBelow) {
            // not enough room under the anchor: place the content above it
            location[1] = anchorLocation[1] -  contentHeight;
        }
        else {
            location[1] = anchorLocation[1] + anchorHeight;
        }


        location[0] = screenWidth - contentWidth;
        return location;
    }

    /**
     * Setting the adapter again on each show binds the list to the current items.
     */
    private void refreshList() {
        adapter.notifyDataSetChanged();
        if (listView != null) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(itemClickListener);
        }
    }

    public void addItem(String item, onSeparateItemClickListener listener) {
        addItemInternal(item, textColor, listener);
    }

    @Override
    public void showAtLocation(View anchor, int gravity, int x, int y) {
        if (itemCount > 0) {
            refreshList();

            int[] offsetLocation =  computeLocation(anchor, anchorView);

            offsetLocation[0] -= 20;
            // Shown from the top-left corner at the caller's x and y.
            super.showAtLocation(anchor, Gravity.START | Gravity.TOP, x, y);
        }
    }

    public interface onSeparateItemClickListener {
        void onClick();
    }
}
