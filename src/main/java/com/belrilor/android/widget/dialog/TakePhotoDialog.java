/*
 * Bottom dialog whose layout is inflated in the constructor, so the text setters work before it is
 * shown. onCreate installs the view, places the window full-width at the bottom and makes the
 * dialog the click handler for the camera, album and cancel views. Camera and album taps go to the
 * listener, and cancel dismisses the dialog.
 */
package com.belrilor.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iveryone.app.android.R;

/**
 * Bottom dialog offering to take a photo or to pick one from the album (the layout also used by
 * UploadPicBaseActivity). Taps only reach the listener; the listener closes the dialog. The title,
 * second line and cancel views are optional in the layout.
 */
public class TakePhotoDialog extends Dialog implements View.OnClickListener {

    private View contentView;
    private TextView titleView;
    private TextView secondaryView;
    private TextView cameraView;
    private TextView albumView;
    private OnClickListener listener;

    public interface OnClickListener {
        void onTakePhotoClicked(View view);

        void onPickPhotoClicked(View view);
    }

    public TakePhotoDialog(Context context) {
        super(context, R.style.dm);
        // Inflated here rather than in onCreate, so the setters can fill views before show.
        contentView = View.inflate(context, R.layout.e5, null);
        titleView = (TextView) find(R.id.tv_title);
        secondaryView = (TextView) find(R.id.tv_subtitle);
        cameraView = (TextView) find(R.id.dialog_take_photo);
        albumView = (TextView) find(R.id.dialog_select_pic_from_album);
    }

    private View find(int id) {
        // A missing id also yields null, and each setter on that view then does nothing.
        View view = contentView.findViewById(id);
        // Views of another type than TextView are left alone.
        return view instanceof TextView ? view : null;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Overrides Dialog's window title: the text goes into the layout's title view instead.
        setText(titleView, title);
    }

    public void setSecondaryText(String text) {
        setText(secondaryView, text);
    }

    public void setCameraText(String text) {
        setText(cameraView, text);
    }

    public void setAlbumText(String text) {
        setText(albumView, text);
    }

    private void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
            // Setting text also makes the view visible, so a line hidden in the layout appears
            // once it gets text.
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_take_photo) {
            // Tapping with no listener set does nothing, and the dialog stays open either way.
            if (listener != null) listener.onTakePhotoClicked(v);
        } else if (id == R.id.dialog_select_pic_from_album) {
            if (listener != null) listener.onPickPhotoClicked(v);
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Full width at the bottom of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // Click listeners are attached here by id, without the TextView filter of find; a view
        // missing from the layout is skipped.
        for (int id : new int[]{R.id.dialog_take_photo, R.id.dialog_select_pic_from_album, R.id.tv_cancel}) {
            View view = contentView.findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }
}
