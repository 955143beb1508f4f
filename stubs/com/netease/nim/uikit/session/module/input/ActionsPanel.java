// Stand-in for the NIM UIKit (not in the tree): the grid of action buttons under the chat input.
// Each button shows its action's icon and title (or its text, for amount buttons), is marked while
// its action is selected and dimmed while it is not clickable; a tap calls the action. The adapter
// of the panel last built is kept in "adapter" so others can refresh it with updateData.
package com.netease.nim.uikit.session.module.input;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.session.actions.BaseAction;

import java.util.ArrayList;
import java.util.List;

public class ActionsPanel {

    public static ActionsAdapter adapter;

    /**
     * One grid of four columns holds every action, with no paging, unlike the NIM UIKit, whose
     * actions panel spreads the actions over the pages of a ViewPager.
     */
    public static GridView create(final Context context, List<BaseAction> actions) {
        GridView grid = new GridView(context);
        grid.setNumColumns(4);
        final ActionsAdapter panelAdapter = new ActionsAdapter(context, actions);
        adapter = panelAdapter;
        grid.setAdapter(panelAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                panelAdapter.getItem(position).onClick(context);
            }
        });
        return grid;
    }

    public static class ActionsAdapter extends BaseAdapter {

        private final Context context;
        private final List<BaseAction> actions = new ArrayList<>();

        ActionsAdapter(Context context, List<BaseAction> actions) {
            this.context = context;
            this.actions.addAll(actions);
        }

        public void updateData(List<BaseAction> newActions) {
            actions.clear();
            actions.addAll(newActions);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return actions.size();
        }

        @Override
        public BaseAction getItem(int position) {
            return actions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BaseAction action = actions.get(position);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                    context.getResources().getDisplayMetrics());
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            if (action.getIconResId() != 0) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(action.getIconResId());
                item.addView(icon);
            }
            TextView title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            if (action.getTitleId() != 0) {
                title.setText(action.getTitleId());
            } else {
                title.setText(action.getText());
                title.setContentDescription(action.getAllText());
                action.setRedPacketEnvelopeTV(title);
            }
            item.addView(title);
            boolean marked = action.isSelected() && action.hasSelectedIcon();
            item.setSelected(marked);
            item.setBackgroundColor(marked ? 0x33E64340 : Color.TRANSPARENT);
            item.setAlpha(action.isClickable() ? 1f : 0.4f);
            return item;
        }
    }
}
