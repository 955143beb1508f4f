/*
 * Lists recently logged-in accounts in a ListView, one row each, showing the username, the avatar
 * and a delete icon. Rows are inflated from R.layout.hl and reused through a ViewHolder kept in
 * the view's tag. A tap on delete is forwarded, with the row position, to an optional
 * OnItemClickListener that the caller sets. The list passed in is held as the same reference, so
 * changes to it appear once the caller notifies the adapter.
 */
package com.belrilor.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.user.RecentLoginUserInfo;
import com.belrilor.android.util.ImageUtil;

import java.util.List;

public class MultiAccountAdapter extends BaseAdapter{

    private Context context;
    private List<RecentLoginUserInfo> users;
    private OnItemClickListener listener;

    public MultiAccountAdapter(Context context, List<RecentLoginUserInfo> users) {
        this.context = context;
        this.users = users;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onDeleteClick(View v, int position);
    }

    @Override
    public int getCount() {
        // A null list counts as empty and gives zero rows.
        return users!=null ? users.size():0;
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row slot, not the account.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView==null){
            convertView = View.inflate(context, R.layout.hl,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            // A reused row keeps its holder in the tag, which saves repeating the view lookups.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (users != null && users.size()>0){
            RecentLoginUserInfo info = users.get(position);
            // A null entry skips binding, so a reused row keeps whatever it showed before.
            if (info != null){
                viewHolder.username.setText(info.getUsername());
                ImageUtil.getInstance().loadUrl(context, info.getAvatar(), viewHolder.avatar, R.mipmap.bp);
                // A new listener is set on every bind and replaces the one from the row's previous
                // position, so a recycled row reports its current position.
                viewHolder.del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps made before a listener is set are ignored.
                        if (listener != null){
                            listener.onDeleteClick(v, position);
                        }
                    }
                });
            }
        }

        return convertView;
    }

    class ViewHolder{

        @BindView(R.id.login_multi_account_item_avatar)
        ImageView avatar;
        @BindView(R.id.login_multi_account_item_username)
        TextView username;
        @BindView(R.id.login_multi_account_item_del)
        ImageView del;

        public ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }


}
