// Stand-in for the NIM UIKit (not in the tree): an action that lets the user pick pictures from
// the device and hands each one, copied into the app's cache, to onPicked.
package com.netease.nim.uikit.session.actions;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class PickImageAction extends BaseAction {

    private static final int PICK_IMAGE_REQUEST = 1;

    private final boolean multiSelect;

    protected PickImageAction(int iconResId, int titleId, boolean multiSelect) {
        super(iconResId, titleId);
        this.multiSelect = multiSelect;
    }

    protected abstract void onPicked(File file);

    @Override
    public void onClick(Context context) {
        // This stub only opens the system picker for existing images through ACTION_GET_CONTENT,
        // while the UIKit's action first offers a choice between taking a photo with the camera
        // and picking from the album.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiSelect);
        getActivity().startActivityForResult(intent, makeRequestCode(PICK_IMAGE_REQUEST));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_IMAGE_REQUEST || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ClipData clips = data.getClipData();
        if (clips != null) {
            for (int i = 0; i < clips.getItemCount(); i++) {
                picked(clips.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            picked(data.getData());
        }
    }

    private void picked(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            onPicked(new File(uri.getPath()));
            return;
        }
        try {
            File file = File.createTempFile("picked", ".jpg", getActivity().getCacheDir());
            InputStream stream = getActivity().getContentResolver().openInputStream(uri);
            if (stream == null) {
                throw new FileNotFoundException(uri.toString());
            }
            try (InputStream in = stream; OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            onPicked(file);
        } catch (IOException e) {
            Toast.makeText(getActivity(), "图片读取失败", Toast.LENGTH_SHORT).show();
        }
    }
}
