/*
 * A dialog used as a short message: it shows text from a string or a string resource and cancels
 * itself 1500 ms later. The layout is inflated in the constructor and set as content in onCreate.
 * The back key is consumed and touches outside do not close the dialog, so only the timer or other
 * code dismisses it.
 */
package com.belrilor.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.iveryone.app.android.R;

import java.io.Serializable;

public class AwesomeToast extends Dialog implements Serializable{
	public static final int SHOW_DURATION = 1500;
	
    private View view;
    private TextView mContent;
    /**
     * transient because a Runnable is not serializable, so Java serialization skips this field.
     */
    private transient Runnable mCancelTask;

    public AwesomeToast(Context context) {
        super(context, R.style.dn);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no inflater, view and mContent stay null, and both show(String) and show(int) then
        // do nothing.
        if (inflater != null) {
            view = inflater.inflate(R.layout.mg, null);
            mContent = (TextView) view.findViewById(R.id.dialog_content);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true consumes the back key before the dialog's default handling can
                // cancel it.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public void show(int tipsId) {
        String tips = getContext().getResources().getString(tipsId);
        show(tips);
    }

    public void show(String tips) {
        if (mContent != null) {
            mContent.setText(tips);
            show();
            // Each show replaces the previous timer, so every message stays for its full 1500 ms.
            mContent.removeCallbacks(mCancelTask);
            mCancelTask = new Runnable() {
                @Override
                public void run() {
                    cancel();
                }
            };
            mContent.postDelayed(mCancelTask, SHOW_DURATION);
        }
    }
}
