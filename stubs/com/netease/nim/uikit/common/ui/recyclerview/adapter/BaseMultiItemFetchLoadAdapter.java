// Stand-in for the NIM UIKit (not in the tree): the adapter of the chat message list. Each message
// is shown by the message view holder class NimUIKit has for its attachment; one holder object is
// made per row view (through its (BaseMultiItemFetchLoadAdapter) constructor) and bound to the
// message of that row.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class BaseMultiItemFetchLoadAdapter extends RecyclerView.Adapter<BaseMultiItemFetchLoadAdapter.RowHolder> {

    static final class RowHolder extends RecyclerView.ViewHolder {
        final MsgViewHolderBase holder;

        RowHolder(View view, MsgViewHolderBase holder) {
            super(view);
            this.holder = holder;
        }
    }

    private final List<IMMessage> data = new ArrayList<>();
    private final List<Class<? extends MsgViewHolderBase>> viewTypes = new ArrayList<>();

    public List<IMMessage> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> type = NimUIKit.getMsgItemViewHolder(data.get(position));
        int index = viewTypes.indexOf(type);
        if (index < 0) {
            viewTypes.add(type);
            index = viewTypes.size() - 1;
        }
        return index;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Class<? extends MsgViewHolderBase> type = viewTypes.get(viewType);
        MsgViewHolderBase holder;
        try {
            holder = type.getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + type.getName(), e);
        }
        return new RowHolder(holder.create(parent), holder);
    }

    @Override
    public void onBindViewHolder(RowHolder row, int position) {
        row.holder.bind(data.get(position));
    }
}
