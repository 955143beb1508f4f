/*
 * Shows one of several fixed combinations of text labels around a member's head image.
 * onFinishInflate looks up the labels and the head image by id; setMode then walks the direct
 * children, makes visible only those whose ids belong to the chosen mode, and finally shows the
 * head image. Hidden children are INVISIBLE rather than GONE, so they keep their place in the
 * relative layout and views positioned against them do not move.
 */
package com.belrilor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iveryone.app.android.R;

public class GroupMemberLayout extends RelativeLayout {


    private Context context;

    public GroupMemberLayout(Context context) {
        this(context, null);
    }

    public GroupMemberLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GroupMemberLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Hides every child that exists at construction; setMode decides later what is shown.
        hideAll();
    }


    /**
     * Bound in onFinishInflate; setMode dereferences it, so setMode must not be called before
     * inflation has finished or when the layout lacks that id.
     */
    private EnhancedCircleImageView headImage;

    /**
     * Label views bound by id in onFinishInflate; setMode matches children by id itself rather
     * than going through these fields.
     */
    private TextView leftTopWithBgText, leftTopWithoutBgText, leftMiddleText, leftBottomText, rightTopText,
            rightMiddleText, rightBottomText;

    /**
     * Marks every direct child INVISIBLE; nested descendants keep their own visibility.
     */
    private void hideAll() {

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        leftTopWithBgText = (TextView) findViewById(R.id.tv_left_top_with_bg);
        leftTopWithoutBgText = (TextView) findViewById(R.id.tv_left_top_without_bg);
        leftMiddleText = (TextView) findViewById(R.id.tv_left_middle);
        leftBottomText = (TextView) findViewById(R.id.tv_left_bottom);
        rightTopText = (TextView) findViewById(R.id.tv_right_top);
        rightMiddleText = (TextView) findViewById(R.id.tv_right_middle);
        rightBottomText = (TextView) findViewById(R.id.tv_right_bottom);
        headImage = (EnhancedCircleImageView) findViewById(R.id.eiv_group_member_head);
    }


    /**
     * Modes 0 to 9 are handled; any other code leaves every child hidden except the head image.
     * Each case hides whatever it does not list, so the result never depends on the previous mode.
     * Modes 2, 3 and 4 give the same result, as do 5 and 6.
     */
    public void setMode(int modeCode)
    {
        hideAll();
        switch (modeCode) {
            // Mode 0: top-left label with background, bottom-left label and top-right label.
            case 0:
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (child.getId() == R.id.tv_left_top_with_bg
                            || child.getId() == R.id.tv_left_bottom
                            || child.getId() == R.id.tv_right_top)
                        child.setVisibility(View.VISIBLE);
                    else
                        child.setVisibility(View.INVISIBLE);
                }
                break;

            // Mode 1: top-left label without background and the bottom-left label only.
            case 1:
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (child.getId() == R.id.tv_left_top_without_bg
                            || child.getId() == R.id.tv_left_bottom)
                        child.setVisibility(View.VISIBLE);
                    else
                        child.setVisibility(View.INVISIBLE);
                }
                break;
            // Modes 2 to 4: only the two middle labels, left and right.
            case 2:
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (child.getId() == R.id.tv_left_middle
                            || child.getId() == R.id.tv_right_middle)
                        child.setVisibility(View.VISIBLE);
                    else
                        child.setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (child.getId() == R.id.tv_left_middle
                            || child.getId() == R.id.tv_right_middle)
                        child.setVisibility(View.VISIBLE);
                    else
                        child.setVisibility(View.INVISIBLE);
                }
                break;
            case 4:
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (child.getId() == R.id.tv_left_middle
                            || child.getId() == R.id.tv_right_middle)
                        child.setVisibility(View.VISIBLE);
                    else
                        child.setVisibility(View.INVISIBLE);
                }
                break;
            // Modes 5 and 6: both top and both bottom labels, the top-left one with background.
            case 5:
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (child.getId() == R.id.tv_left_top_with_bg
                            || child.getId() == R.id.tv_left_bottom
                            || child.getId() == R.id.tv_right_top
                            || child.getId() == R.id.tv_right_bottom)
                        child.setVisibility(View.VISIBLE);
                    else
                        child.setVisibility(View.INVISIBLE);
                }
                break;
            case 6:
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (child.getId() == R.id.tv_left_top_with_bg
                            || child.getId() == R.id.tv_left_bottom
                            || child.getId() == R.id.tv_right_top
                            || child.getId() == R.id.tv_right_bottom)
                        child.setVisibility(View.VISIBLE);
                    else
                        child.setVisibility(View.INVISIBLE);
                }
                break;
            // Mode 7: like mode 5 but without the top-right label.
            case 7:
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (child.getId() == R.id.tv_left_top_with_bg
                            || child.getId() == R.id.tv_left_bottom
                            || child.getId() == R.id.tv_right_bottom)
                        child.setVisibility(View.VISIBLE);
                    else
                        child.setVisibility(View.INVISIBLE);
                }
                break;
            // Mode 8: like mode 7 but using the top-left label that has no background.
            case 8:
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (child.getId() == R.id.tv_left_top_without_bg
                            || child.getId() == R.id.tv_left_bottom
                            || child.getId() == R.id.tv_right_bottom)
                        child.setVisibility(View.VISIBLE);
                    else
                        child.setVisibility(View.INVISIBLE);
                }
                break;
            // Mode 9: the same pair as mode 1.
            case 9:
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (child.getId() == R.id.tv_left_top_without_bg
                            || child.getId() == R.id.tv_left_bottom
                            )
                        child.setVisibility(View.VISIBLE);
                    else
                        child.setVisibility(View.INVISIBLE);
                }
                break;
        }
        // If the head image is a direct child, the loops above have just hidden it, so it is shown
        // again last, whatever the mode.
        headImage.setVisibility(View.VISIBLE);
    }
}
