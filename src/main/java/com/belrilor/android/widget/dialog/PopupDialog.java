package com.belrilor.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrilor.android.util.ImageUtil;
import com.bumptech.glide.load.Transformation;

/**
 * Dialog showing a given layout, built with PopupDialog.Builder. Its views are filled and wired by
 * id in the builder; an id of 0 is skipped, so callers can leave out one of two views.
 */
public class PopupDialog extends Dialog {

    private PopupDialog(Context context, View contentView) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
    }

    /**
     * Dismisses the dialog if it is showing.
     */
    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Dismisses the dialog for good, e.g. when the screen that hides and shows it goes away.
     */
    public void release() {
        dismissDialog();
        setOnCancelListener(null);
        setOnDismissListener(null);
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Inflates the layout; call it before the setters that work on its views.
         */
        public Builder setContentView(int layoutId) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        public Builder setLayout(int layoutId) {
            return setContentView(layoutId);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            View view = find(viewId);
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
            }
            return this;
        }

        /**
         * Loads the image url into the ImageView; a null transformation shows it as it is.
         */
        public Builder setImage(int viewId, String url, int placeholder, Transformation<Bitmap> transformation) {
            View view = find(viewId);
            if (view instanceof ImageView) {
                ImageUtil.getInstance().loadUrl(context, url, (ImageView) view, placeholder, transformation);
            }
            return this;
        }

        public Builder setVisibility(int viewId, int visibility) {
            View view = find(viewId);
            if (view != null) {
                view.setVisibility(visibility);
            }
            return this;
        }

        public Builder setViewVisibility(int viewId, int visibility) {
            return setVisibility(viewId, visibility);
        }

        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            View view = find(viewId);
            if (view != null) {
                view.setOnClickListener(listener);
            }
            return this;
        }

        public Builder addClickListener(int viewId, View.OnClickListener listener) {
            return setOnClickListener(viewId, listener);
        }

        /**
         * Creates the dialog and shows it.
         */
        public PopupDialog build() {
            PopupDialog dialog = new PopupDialog(context, contentView);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.show();
            return dialog;
        }

        public PopupDialog show() {
            return build();
        }

        private View find(int viewId) {
            return viewId == 0 || contentView == null ? null : contentView.findViewById(viewId);
        }
    }
}
