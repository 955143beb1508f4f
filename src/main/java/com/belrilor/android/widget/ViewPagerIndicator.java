/*
 * A horizontal tab strip for a ViewPager that draws a sliding bar beneath the tabs. Tabs come from
 * layouts, titles, images or XML children, each sized to a fraction of the screen width set by
 * visibleTabCount. onSizeChanged sizes and centres the bar. A page-change listener registered in
 * setupWithViewPager moves the bar, scrolls the strip, restyles the selected tab and forwards each
 * event to an optional PageChangeListener. Tab clicks call viewPager.setCurrentItem, so
 * setupWithViewPager must run before the user can click a tab.
 */
package com.belrilor.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iveryone.app.android.R;
import com.belrilor.common.res.ViewFactory;
import com.belrilor.android.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/** 自定义的ViewPagerIndicator **/
public class ViewPagerIndicator extends LinearLayout {

    private Context context;
    private Paint paint;                                // 绘图画笔
    private Path indicatorPath;                         // 指示器路径
    /**
     * This default is replaced in the constructor. With a 1080 px screen it is (1/3) * (1080/3),
     * which is 120.
     */
    private int indicatorBaseWidth = (int) ((double) (1.0f / 3) * (getScreenWidth() / 3)); // 指示器参考宽度
    private int indicatorWidth;                         // 指示器宽度
    private int indicatorHeight;                        // 指示器高度
    /**
     * Set in onSizeChanged to a third of one tab's width, for example 1080/3/3 = 120. It is used
     * only to derive indicatorHeight.
     */
    private int indicatorSize;                          // 单个Tab宽度的三分之一
    /**
     * The left inset that centres the bar inside the first tab. indicatorX is added to it when
     * drawing.
     */
    private int indicatorOffset;                        // 指示器偏移量（表示居中指示）
    private float indicatorX;                           // 指示器起始的X坐标
    private int visibleTabCount = 3;                    // 显示”3“个Tab页面
    /**
     * Each indicator keeps its own flags. Only tabs and paints created after the change pick it
     * up.
     */
    private int displayMode = 0;
    /**
     * When this is 0 the paint uses colour i3 and titled tabs are 150 px tall. Any other value
     * gives colour gs and MATCH_PARENT height.
     */
    private int barVisibility = 0;

    private List<View> tabViewList = new ArrayList<>();
    private TextView tv1;
    private TextView tv2;
    private ImageView iv1;
    private ImageView iv2;
    /**
     * This is null until setupWithViewPager assigns it, and the tab click listeners dereference
     * it.
     */
    public ViewPager viewPager;

    private TextView tvSpend;
    private TextView tvEarn;

    public ViewPagerIndicator(Context context) {
        this(context, null);
        this.context = context;
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray a = context.obtainStyledAttributes(attrs, ViewFactory.Styleables.ViewPagerIndicator);
        // Styleable index 0 gives the tab count and index 1 the bar-width divisor. Both default to
        // 3.
        visibleTabCount = a.getInt(0, 3);
        // The screen width is divided by 3 first, using integer division, and then by the divisor.
        // For example, 1080/3 = 360, and 360/3 gives 120 px.
        indicatorBaseWidth  = (int) (1.0f / a.getFloat(1, 3) * (getScreenWidth() / 3));
        // Only negative counts fall back to 3.
        if (visibleTabCount < 0) {
            visibleTabCount = 3;
        }
        a.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        // barVisibility is still 0 here, so the paint starts with i3. setBarVisibility changes the
        // colour later.
        if (barVisibility == 0) {
            paint.setColor(ContextCompat.getColor(context, R.color.i3));
        } else {
            paint.setColor(ContextCompat.getColor(context, R.color.gs));
        }
        paint.setStrokeWidth(20);
        paint.setStyle(Paint.Style.FILL);
    }

    /** 初始化Tab **/
    private View inflateTabLayout(Integer id) {
        View view = LayoutInflater.from(context).inflate(id, null);
        LayoutParams lp = new LayoutParams(-1, -1);
        // Mode 0 gives each tab a full tab slot, for example 1080/3 = 360 px. Mode 1 gives half a
        // slot, 180 px. Any other mode keeps MATCH_PARENT width.
        if (displayMode == 0) {
            lp.width = getScreenWidth() / visibleTabCount;
        } else if (displayMode == 1) {
            lp.width = getScreenWidth() / visibleTabCount / 2;
        }
        // The height is a fixed 170 px, whatever barVisibility is.
        lp.height = 170;
        lp.gravity = Gravity.CENTER;
        view.setLayoutParams(lp);
        return view;
    }

    // ViewPagerIndicator的布局和相应文字
    private View inflateTabLayoutWithTitle(Integer id, String title) {
        View view = LayoutInflater.from(context).inflate(id, null);
        // This list holds the views added by the latest setTabItemsAndTitles call.
        tabViewList.add(view);
        LayoutParams lp = new LayoutParams(-1, -1);
        if (displayMode == 0) {
            lp.width = getScreenWidth() / visibleTabCount;
        } else if (displayMode == 1) {
            lp.width = getScreenWidth() / visibleTabCount / 2;
        }
        if (barVisibility == 0) {
            lp.height = 150;
        } else {
            lp.height = -1;
        }
        lp.gravity = Gravity.CENTER;
        view.setLayoutParams(lp);
        // Only these four layouts bind a title and the tv1/tv2, iv1/iv2 or tvSpend/tvEarn fields.
        // Other layouts are added without their title. Repeating a layout overwrites the fields
        // with the last matching tab.
        if (id == R.layout.fq) {
            tv1 = (TextView) view.findViewById(R.id.tv_indicator_1);
            tv1.setText(title);
            iv1 = (ImageView) view.findViewById(R.id.iv_red_dot_follow1);
        } else if (id == R.layout.fr) {
            tv2 = (TextView) view.findViewById(R.id.tv_indicator_2);
            tv2.setText(title);
            iv2 = (ImageView) view.findViewById(R.id.iv_red_dot_follow2);
        } else if (id == R.layout.fs) {
            tv1 = (TextView) view.findViewById(R.id.tv_member_plan_left_vpi_indicator_top);
            tv1.setText(title);
            tvSpend = (TextView) view.findViewById(R.id.tv_member_plan_left_vpi_indicator_bottom);
        } else if (id == R.layout.ft) {
            tv2 = (TextView) view.findViewById(R.id.tv_member_plan_right_vpi_indicator_top);
            tv2.setText(title);
            tvEarn = (TextView) view.findViewById(R.id.tv_member_plan_right_vpi_indicator_bottom);
        }
        return view;
    }

    /** 创建ViewPagerIndicator的title **/
    private TextView createTextTab(String title) {
        TextView tv = new TextView(getContext());
        LayoutParams lp = new LayoutParams(-1, -1);
        lp.width = getScreenWidth() / visibleTabCount;
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xff999999);
        tv.setText(title);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.5f);
        tv.setLayoutParams(lp);
        return tv;
    }

    /** 创建ViewPagerIndicator的image **/
    private ImageView createImageTab(int resId) {
        ImageView iv = new ImageView(getContext());
        // The 120 px width is replaced on the next line, so only the 120 px height remains.
        LayoutParams lp = new LayoutParams(120, 120);
        lp.width = getScreenWidth() / visibleTabCount;
        iv.setImageResource(resId);
        iv.setLayoutParams(lp);
        return iv;
    }

    /** 选中页面时重置为默认颜色 **/
    private void resetTextColors() {
        // This only touches TextView children, which are the tabs created by setTabItemTitles.
        // Tabs inflated from layouts are restyled through updateTextStyle instead.
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView instanceof TextView) {
                ((TextView) childView).setTextColor(0xff999999);
            }
        }
    }

    private void updateIndicatorPath() {
        indicatorPath = new Path();
        indicatorPath.rewind();
        // With indicatorSize 120: 60 / √2 ≈ 42.4, which is truncated to 42 and doubled to 84.
        indicatorHeight = (int) ((indicatorSize / 2) / Math.sqrt(2)) * 2;
        // The path is a rectangle centred vertically on the origin. It runs from x =
        // -indicatorWidth/100 to x = indicatorWidth, and from y = -height/5 to y = +height/5. For
        // width 120 and height 84 that spans -1 to 120 and -16 to 16. dispatchDraw then moves the
        // origin into place.
        indicatorPath.moveTo(indicatorWidth, indicatorHeight / 5);
        indicatorPath.lineTo(-indicatorWidth / 100, indicatorHeight / 5);
        indicatorPath.lineTo(-indicatorWidth / 100, -indicatorHeight / 5);
        indicatorPath.lineTo(indicatorWidth, -indicatorHeight / 5);
        indicatorPath.close();
    }

    /** 设置Tab的点击监听 **/
    public void setTabClickListeners() {
        // Each listener captures its child's index, so the tab at position i selects page i. The
        // listeners must be set again whenever the children are rebuilt.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
        }
    }

    protected void updateTextStyle(int position) {
        // Only RelativeLayout tabs are handled, and every TextView inside them is updated. The
        // colour h5 is applied on both branches, so the only difference between selected and
        // unselected tabs is fake bold.
        for (int currentItem = 0; currentItem < getChildCount(); currentItem++) {
            View view = getChildAt(currentItem);
            if (view instanceof RelativeLayout) {
                for (int i = 0; i < ((RelativeLayout) view).getChildCount(); i++) {
                    final int finalCurrentItem = currentItem;
                    if (((RelativeLayout) view).getChildAt(i) instanceof TextView) {
                        TextPaint paint = (((TextView) ((RelativeLayout) view).getChildAt(i)).getPaint());
                        if (finalCurrentItem == position) {
                            ((TextView) ((RelativeLayout) view).getChildAt(i)).setTextColor(getResources().getColor(R.color.h5));
                            paint.setFakeBoldText(true);
                        } else {
                            ((TextView) ((RelativeLayout) view).getChildAt(i)).setTextColor(getResources().getColor(R.color.h5));
                            paint.setFakeBoldText(false);
                        }
                    }
                }
            }
        }
    }

    public void updateIndicatorPosition(int position, float positionOffset) {
        // The tab width is computed with integer division before the float page position is
        // applied. For example, 1080/3 = 360 and 360 * (1 + 0.5) = 540.
        if (displayMode == 0) {
            // 设置指示器的X坐标
            indicatorX = getMeasuredWidth() / visibleTabCount * (position + positionOffset);
        } else {
            // Mode 1 divides the same value by 1.23, so the bar moves less than a full tab slot
            // per page.
            indicatorX = getMeasuredWidth() / visibleTabCount * (position + positionOffset) / 1.23f;
        }
        int tabWidth = getWidth() / visibleTabCount;
        // The strip scrolls only when there are more tabs than fit on screen, a swipe is in
        // progress, and the page is at or beyond visibleTabCount − 2. For example, with 3 visible
        // tabs, 5 tabs in total, position 2, offset 0.5 and tabWidth 360, scrollX is 180 + (2 − 1)
        // * 360, which is 540.
        if (positionOffset > 0 && position >= (visibleTabCount - 2) && getChildCount() > visibleTabCount) {
            if (visibleTabCount != 1) {
                this.scrollTo((int) (tabWidth * positionOffset) + (position - (visibleTabCount - 2)) * tabWidth, 0);
            } else {
                this.scrollTo((int) (tabWidth * positionOffset) + position * tabWidth, 0);
            }
        }
        // The bar is drawn in dispatchDraw, so each change of position needs a redraw.
        invalidate();
    }

    /** 配置ViewPager与ViewPagerIndicator **/
    public void setupWithViewPager(ViewPager viewPager0, int currentItem) {
        viewPager = viewPager0;
        // Each call adds another listener to the pager, so calling this more than once duplicates
        // every callback.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The bar is moved before the external listener is told, so the listener sees a
                // consistent strip.
                updateIndicatorPosition(position, positionOffset);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }
            @Override
            public void onPageSelected(int position) {
                resetTextColors();
                updateTextStyle(position);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }
        });
        // updateTextStyle is applied to the initial tab directly, instead of relying on a
        // page-selected callback from setCurrentItem.
        viewPager.setCurrentItem(currentItem);
        updateTextStyle(currentItem);
    }

    /** set Tab Items and titles **/
    public void setTabItemsAndTitles(List<Integer> layouts, List<String> titles) {
        // A null or empty layout list leaves the existing tabs unchanged. titles must have at
        // least as many entries as layouts, because it is read by the same index.
        if (layouts != null && layouts.size() > 0) {
            removeAllViews();
            tabViewList.clear();
            for (int i = 0; i < layouts.size(); i++) {
                addView(inflateTabLayoutWithTitle(layouts.get(i), titles.get(i)));
            }
            setTabClickListeners();
        }
    }

    /** set Tab Items **/
    public void setTabItemLayouts(List<Integer> layouts) {
        if (layouts != null && layouts.size() > 0) {
            // Unlike setTabItemsAndTitles, this and the other tab setters leave tabViewList
            // unchanged.
            removeAllViews();
            for (Integer res : layouts) {
                addView(inflateTabLayout(res));
            }
            setTabClickListeners();
        }
    }

    /** set Tab Image Items **/
    public void setTabItemImages(List<Integer> resIds) {
        if (resIds != null && resIds.size() > 0) {
            removeAllViews();
            for (Integer res : resIds) {
                addView(createImageTab(res));
            }
            setTabClickListeners();
        }
    }

    public void setTabItemTitles(List<String> titles) {
        if (titles != null && titles.size() > 0) {
            removeAllViews();
            for (String title : titles) {
                addView(createTextTab(title));
            }
            setTabClickListeners();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The bar is drawn before the children, so the tabs are painted over it. save and restore
        // keep the translation from affecting the children.
        canvas.save();                              // 保存先前所有的图形状态
        // 平移坐标系以绘制指示器
        if (displayMode == 1) {
            // The origin is moved to the bar's current x and to just below the view's bottom edge:
            // 1 px below in mode 1 and 8 px below otherwise. The path is centred vertically on
            // that line.
            canvas.translate(indicatorOffset + indicatorX, getHeight() + 1);
        } else {
            canvas.translate(indicatorOffset + indicatorX, getHeight() + 8);
        }
        // indicatorPath is created only in updateIndicatorPath, so this depends on onSizeChanged
        // having run before the first draw.
        canvas.drawPath(indicatorPath, paint);
        canvas.restore();                           // 恢复
        super.dispatchDraw(canvas);                 // 绘制TextView，也就是TabItem
    }

    public ImageView getIv1() {
        return iv1;
    }

    public ImageView getIv2() {
        return iv2;
    }

    public int getScreenWidth() {
        return DensityUtil.getInstance().getScreenWidth(getContext());
    }

    /**
     * This returns the field itself, so callers see later changes and any edits they make affect
     * this indicator.
     */
    public List<View> getTabViewList() {
        return tabViewList;
    }

    public TextView getTv1() {
        return tv1;
    }

    public TextView getTv2() {
        return tv2;
    }

    public TextView getTvEarn() {
        return tvEarn;
    }

    public TextView getTvSpend() {
        return tvSpend;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int cnt = getChildCount();                  // 获得子View的个数
        if (cnt == 0) {                             // 如果没有子View
            return;
        }

        for (int i = 0; i < cnt; i++) {
            View view = getChildAt(i);
            // Child views from XML are cast to LinearLayout.LayoutParams. Their weight is reset to
            // 0 so that the fixed width, for example 1080/3 = 360, is not stretched to fill
            // leftover space.
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            lp.weight = 0;
            lp.width = getScreenWidth() / visibleTabCount;
            view.setLayoutParams(lp);
        }
        setTabClickListeners();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The view width, not the screen width, is split into tabs here. For example, 1080 → 360
        // per tab → indicatorSize 120.
        indicatorSize = (int) ((w / visibleTabCount) * (double) (1.0f / 3));
        // Both arguments are the same, so indicatorWidth always equals indicatorBaseWidth.
        indicatorWidth = Math.min(indicatorBaseWidth, indicatorBaseWidth);
        updateIndicatorPath();
        if (displayMode == 1) {
            indicatorOffset = getWidth() / visibleTabCount / 2 - indicatorWidth / 2 - 20;
        } else {
            // This centres the bar inside the first tab. With tab 360 and bar 120 the offset is
            // 180 − 60 = 120, so the bar spans 120 to 240. Mode 1 moves it another 20 px to the
            // left.
            indicatorOffset = getWidth() / visibleTabCount / 2 - indicatorWidth / 2;
        }
    }

    public void setBarVisibility(int visibility) {
        // Only the paint is updated here. Tabs that already exist keep the height chosen from the
        // earlier value.
        barVisibility = visibility;
        if (barVisibility == 0) {
            paint.setColor(ContextCompat.getColor(context, R.color.i3));
        } else {
            paint.setColor(ContextCompat.getColor(context, R.color.gs));
        }
    }

    public void setDisplayMode(int mode) {
        displayMode = mode;
    }

    /** 外部监听 **/
    private PageChangeListener pageChangeListener;

    public void setOnPageChangeListener(PageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /** the pageListener interface for ViewPagerIndicator **/
    public interface PageChangeListener {
        public void onPageSelected(int position);
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
        public void onPageScrollStateChanged(int state);
    }

    /** 设置ViewPagerIndicator要显示的Tab的个数 **/
    public void setVisibleTabCount(int count) {
        // This affects only sizes computed later. Existing tabs keep their width until the tabs
        // are rebuilt, and the bar keeps its size until the next onSizeChanged.
        visibleTabCount = count;
    }
}
