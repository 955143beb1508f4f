/*
 * Shows a tip dialog with a content text and a confirm button that dismisses it. The views are
 * inflated and looked up in the constructor, so setContent works even before the dialog is first
 * shown, and onCreate only attaches the prebuilt view.
 */
package com.belrilor.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.iveryone.app.android.R;

public class AVChatingTipDialog extends Dialog implements View.OnClickListener{

    private TextView contentText;
    private TextView confirmView;

    public interface OnClickListener{

    }

    private View contentView;
    private Context context;
    public AVChatingTipDialog(Context context) {
        super(context, R.style.dm);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater!= null) {
            contentView = inflater.inflate(R.layout.d_, null);
            contentText = (TextView) contentView.findViewById(R.id.tv_content);
            confirmView = (TextView) contentView.findViewById(R.id.confirm);
        }

        // Touching outside does not close the dialog; the confirm button or the back key still
        // does.
        setCanceledOnTouchOutside(false);
        confirmView.setOnClickListener(this);
    }

    public void setContent(String content){
        contentText.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the view built in the constructor, so text set through setContent beforehand is
        // kept.
        setContentView(contentView);
    }
}
