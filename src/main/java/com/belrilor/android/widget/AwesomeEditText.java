/*
 * An edit text that keeps vertical drags for scrolling its own text while inside a ScrollView,
 * AbsListView or NestedScrollView. It gives the drag back to that parent when there is nothing to
 * scroll in the drag's direction. Each touch event walks the parent chain for such a scroll
 * parent. It then tells that parent to stop or resume intercepting on down, on moves past the
 * touch slop, and on up or cancel. The class also holds an input filter that limits digits before
 * and after a decimal point, and a text watcher that clamps the value between minValue and
 * maxValue.
 */
package com.belrilor.android.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ScrollView;

import com.belrilor.lib.util.Log;

public class AwesomeEditText extends EditText {

	/**
	 * Bounds used by textWatcher. With both at zero, any other number typed is clamped to 0.0.
	 */
	float minValue = 0;
	float maxValue  =0 ;
	
	public AwesomeEditText(Context context) {
		this(context, null);
	}
	
	public AwesomeEditText(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public AwesomeEditText(Context context, AttributeSet attrs, int defStyleAttr ) {
		super(context, attrs, defStyleAttr);
		init();
	}
	
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public AwesomeEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}
	
	private void init() {
		
	}
	
	/**
	 * Limits checked by the input filter. A negative value turns that check off.
	 */
	int decimalDigits = 2;
    int integerDigits = 3;

    /**
     * Rejects a typed insert, by returning an empty string, when the part of the text it lands in
     * is already full. Where dstart falls relative to the existing point picks the part that is
     * checked. Example: with integerDigits 3 and text "123" with no point, the length 3 is at
     * least 3, so a fourth digit is dropped.
     */
    InputFilter[] inputFilters = new InputFilter[] {
    		
    		new InputFilter(){
    			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    	    		// An inserted source that is the String "." passes with no digit check.
    	    		if (".".equals(source)) return source; 
    	            if (dest.toString().contains(".")) {
    	 
    	                int index = dest.toString().indexOf(".");
    	                //小数点位置
    	                if (index < dstart) {
    	                    // Insert after the point: the count runs from the point to the end of
    	                    // the text.
    	                    if (decimalDigits >= 0 && dest.toString().substring(index).length() >= decimalDigits) {
    	                        source = "";
    	                    }
    	                } else {
    	                    // Insert at or before the point: only the characters before the point
    	                    // are counted.
    	                    if (integerDigits >= 0 && dest.toString().substring(0, index).length() >= integerDigits) {
    	                        source = "";
    	                    }
    	                }
    	 
    	            } else {
    	                // No point yet, so the whole text counts as integer digits.
    	                if (integerDigits >= 0 && dest.toString().length() >= integerDigits) {
    	                    source = "";
    	                }
    	            }
    	 
    	            return source;
    	        }
	    }};
    
    /**
     * True when the text is taller than its visible area, including at the top and the bottom.
     * With a layout height of 600 and 400 visible, scrollY may lie anywhere from 0 to 200.
     */
    private boolean canScroll(EditText editText) { 
    	int scrollY = editText.getScrollY(); 
    	int scrollRange = editText.getLayout().getHeight(); 
    	int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom(); 
    	int scrollDifference = scrollRange - scrollExtent; 
    	
    	Log.debug("scrollDifference = " + scrollDifference + ", scrollY = " + scrollY + ", scrollRange = " + scrollRange + ", scrollExtent = " + scrollExtent);
    	return (scrollDifference > 0);
    }
    
    /**
     * Returns a Boolean found flag and the nearest ancestor that is a ScrollView, AbsListView or
     * NestedScrollView. If the walk reaches the top without a match, the parent slot is null.
     */
    private Object[] findScrollParent(View view) {
        ViewParent parent = view.getParent();
        boolean found = false;
        while(parent != null) {
            if (parent instanceof  ScrollView ||
                    parent instanceof AbsListView || parent instanceof NestedScrollView) {
                found = true;
                break;
            }
            parent = parent.getParent();
        }
        return new Object[]{found,parent };
    }
    /**
     * Y of the latest down event in view coordinates. Each move is measured against it, not
     * against the previous move.
     */
    float lastTouchY = 0;
	@Override
	public boolean onTouchEvent(MotionEvent event) {
        // The parent chain is searched again for every event, so the lookup always reflects the
        // view's current container.
        final Object [] instance = findScrollParent(this);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                // Claims the gesture at once on down, so the parent does not intercept an early
                // move before the slop check runs.
                if ((boolean)instance[0]) {
                    if (instance[1] != null) {
                        ((ViewParent)instance[1]).requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL: //fallthrough
            case MotionEvent.ACTION_UP:
                // Releasing on up or cancel lets the parent intercept the next gesture again.
                if (instance != null && (boolean)instance[0]) {
                    if (instance[1] != null) {
                        ((ViewParent)instance[1]).requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves within the platform touch slop leave the current intercept state
                // unchanged.
                boolean isMoved = Math.abs(event.getY() - lastTouchY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (isMoved){
                    // A finger moving up scrolls the text towards its bottom (direction 1).
                    if (canScroll(this) && canScrollVertically(event.getY() < lastTouchY ? 1 : -1)) {
                        if (instance != null && (boolean)instance[0]) {
                            if (instance[1] != null) {
                                ((ViewParent)instance[1]).requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    } else {
                        // At the edge the finger moves towards, or with nothing to scroll, the
                        // gesture is handed back to the scroll parent.
                        if (instance != null && (boolean)instance[0]) {
                            if (instance[1] != null) {
                                ((ViewParent)instance[1]).requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                }
                break;
            default:break;
        }
		return super.onTouchEvent(event);
	}

    /**
     * Clamps the text into minValue to maxValue after each edit. setText here runs
     * afterTextChanged again, and that second pass stops because the text is then within range.
     */
    TextWatcher textWatcher = new TextWatcher() {
   	 
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
 
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
 
        @Override
        public void afterTextChanged(Editable editable) {
            String temp = editable.toString();
            if (TextUtils.isEmpty(temp))
                return;
 
            // A lone point is replaced with minValue followed by a point, and the cursor moves to
            // the end.
            if(".".equals(temp)) {
            	setText("" + minValue + ".");
            	setSelection(getText().length());
            
            	temp = getText().toString();
            }
            
            // Float.valueOf throws NumberFormatException for text that is not a number, such as a
            // lone minus sign.
            Float value = Float.valueOf(temp);
        	// Example: with maxValue 100, typing 150 sets the text "100.0", since String.valueOf
        	// on a float adds a fractional part.
        	if (value > maxValue) {
        		setText(String.valueOf(maxValue));
        	} else if (value < minValue) {
            	setText(String.valueOf(minValue));
            } 
        		
            // Runs on every non-empty change, so an edit in the middle of the text moves the
            // cursor to the end.
            setSelection(getText().length());
        }
    };
}
