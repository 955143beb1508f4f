/*
 * A dialog with a single delete action. The constructor inflates the layout in the dm style.
 * onCreate attaches it, lets back and outside taps cancel it, and forwards the delete tap with its
 * view to the optional OnClickListener.
 */
package com.belrilor.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.iveryone.app.android.R;

public class DeleteDialog extends Dialog {

    private View contentView;
    public OnClickListener listener;

    public interface OnClickListener{
        void onDelete(View view);
    }

    public DeleteDialog(@NonNull Context context) {
        super(context, R.style.dm);
        contentView = View.inflate(context,R.layout.dk,null);
    }


    public void setListener(OnClickListener listener){
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Looked up through the dialog after setContentView, so the id must exist in the inflated
        // layout. The tap does not dismiss the dialog.
        findViewById(R.id.dialog_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onDelete(v);
                }
            }
        });
    }
}
