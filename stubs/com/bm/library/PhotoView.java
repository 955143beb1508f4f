// Stand-in for bm PhotoView (com.bm.photoview:library, not served): an ImageView whose zoom can be
// switched on with a() (enable()). Plain: the flag is kept, no pinch zoom is tracked.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private boolean zoomEnabled;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** enable(): turns zoom on. */
    public void a() {
        zoomEnabled = true;
    }
}
