/*
 * Shows five amount choices and keeps one marked, driven by a SlideView child that reports which
 * of its five stops the slider settled on. onFinishInflate must run first: it looks up the five
 * text views, their five container layouts and the slider, and registers this view as the slider's
 * listener. It also starts with the first amount selected and raised. Selection lives in each text
 * view's tag as "selected" or "unselected". On a new choice its container animates up, the
 * previous one down, and the SelectItem listener receives the amount as a string.
 */
package com.belrilor.android.widget.minimumredpacketview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iveryone.app.android.R;

import java.util.ArrayList;
import java.util.List;

public class MinimumRedPacketView extends LinearLayout implements SlideView.SelectMoney {
    private Context context;
    private TextView money005Text;
    private TextView money010Text;
    private TextView money020Text;
    private TextView money050Text;
    private TextView money100Text;
    private SlideView slideView;
    /**
     * Index-aligned with layouts: entry i is the text and layouts entry i its container, both
     * ordered 0.05, 0.10, 0.20, 0.50, 1.00.
     */
    private List<TextView> moneyViews;
    private RelativeLayout layout005;
    private RelativeLayout layout010;
    private RelativeLayout layout020;
    private RelativeLayout layout050;
    private RelativeLayout layout100;
    private List<RelativeLayout> layouts;

    /**
     * While null, selections still update the views but no amount is reported.
     */
    public SelectItem selectItemListener;


    public MinimumRedPacketView(Context context) {
        this(context, null);
    }

    public MinimumRedPacketView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MinimumRedPacketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initOrientation();
    }

    private void initOrientation() {
        this.setOrientation(VERTICAL);
    }

    /**
     * An index outside 0–4 makes get throw IndexOutOfBoundsException before the switch. An index
     * already tagged "selected" does nothing, so a slider release on the current stop sends no
     * repeat callback.
     */
    @Override
    public void onMoneySelected(int findId) {
        if ((moneyViews.get(findId).getTag().equals("unselected"))) {
            switch (findId) {
                case 0:
                    raiseView(layout005);
                    // The new item's tag is still "unselected" during this loop, so only the
                    // previous choice is lowered; tagging it first would lower it right after
                    // raising it.
                    for (int i = 0; i < moneyViews.size(); ++i) {
                        if (moneyViews.get(i).getTag().equals("selected")) {
                            lowerView(layouts.get(i));
                            moneyViews.get(i).setTag("unselected");
                            // Resource 0 clears the background, so R.mipmap.ee remains only on the
                            // new choice.
                            moneyViews.get(i).setBackgroundResource(0);
                        }
                    }
                    money005Text.setTag("selected");
                    money005Text.setBackgroundResource(R.mipmap.ee);
                    if (selectItemListener != null)
                        selectItemListener.onAmountSelected("0.05");
                    break;
                case 1:
                    raiseView(layout010);
                    for (int i = 0; i < moneyViews.size(); ++i) {
                        if (moneyViews.get(i).getTag().equals("selected")) {
                            lowerView(layouts.get(i));
                            moneyViews.get(i).setTag("unselected");
                            moneyViews.get(i).setBackgroundResource(0);
                        }
                    }
                    money010Text.setTag("selected");
                    money010Text.setBackgroundResource(R.mipmap.ee);
                    if (selectItemListener != null)
                        selectItemListener.onAmountSelected("0.10");
                    break;
                case 2:
                    raiseView(layout020);
                    for (int i = 0; i < moneyViews.size(); ++i) {
                        if (moneyViews.get(i).getTag().equals("selected")) {
                            lowerView(layouts.get(i));
                            moneyViews.get(i).setTag("unselected");
                            moneyViews.get(i).setBackgroundResource(0);
                        }
                    }
                    money020Text.setTag("selected");
                    money020Text.setBackgroundResource(R.mipmap.ee);
                    if (selectItemListener != null)
                        selectItemListener.onAmountSelected("0.20");
                    break;
                case 3:
                    raiseView(layout050);
                    for (int i = 0; i < moneyViews.size(); ++i) {
                        if (moneyViews.get(i).getTag().equals("selected")) {
                            lowerView(layouts.get(i));
                            moneyViews.get(i).setTag("unselected");
                            moneyViews.get(i).setBackgroundResource(0);
                        }
                    }

                    money050Text.setTag("selected");
                    money050Text.setBackgroundResource(R.mipmap.ee);
                    if (selectItemListener != null)
                        selectItemListener.onAmountSelected("0.50");
                    break;
                case 4:
                    raiseView(layout100);
                    for (int i = 0; i < moneyViews.size(); ++i) {
                        if (moneyViews.get(i).getTag().equals("selected")) {
                            lowerView(layouts.get(i));
                            moneyViews.get(i).setTag("unselected");
                            moneyViews.get(i).setBackgroundResource(0);
                        }
                    }
                    money100Text.setTag("selected");
                    money100Text.setBackgroundResource(R.mipmap.ee);
                    // Amounts go out as fixed two-decimal text; index 4 reports "1.00".
                    if (selectItemListener != null)
                        selectItemListener.onAmountSelected("1.00");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Animates translationY from the view's current offset to -20 pixels over one second, so a
     * call during another animation continues from where the view is.
     */
    public void raiseView(View view) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(view,
                "translationY", view.getTranslationY(),
                -20);

        oa.setDuration(1000);
        oa.start();
    }

    /**
     * Ends at +10 pixels, so a lowered container rests below its untouched offset of 0.
     */
    public void lowerView(View view) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(view,
                "translationY", view.getTranslationY(),
                10);

        oa.setDuration(1000);
        oa.start();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        money005Text = (TextView) findViewById(R.id.tv0);
        money010Text = (TextView) findViewById(R.id.tv1);
        money020Text = (TextView) findViewById(R.id.tv2);
        money050Text = (TextView) findViewById(R.id.tv3);
        money100Text = (TextView) findViewById(R.id.tv4);

        layout005 = (RelativeLayout) findViewById(R.id.rl0);
        layout010 = (RelativeLayout) findViewById(R.id.rl1);
        layout020 = (RelativeLayout) findViewById(R.id.rl2);
        layout050 = (RelativeLayout) findViewById(R.id.rl3);
        layout100 = (RelativeLayout) findViewById(R.id.rl4);

        slideView = (SlideView) findViewById(R.id.slideview);
        slideView.setOnMoneySelected(this);

        // The lists let the selection loop find and clear the previous choice by index without
        // tracking which one it was.
        moneyViews = new ArrayList<>();
        moneyViews.add(money005Text);
        moneyViews.add(money010Text);
        moneyViews.add(money020Text);
        moneyViews.add(money050Text);
        moneyViews.add(money100Text);

        layouts = new ArrayList<>();
        layouts.add(layout005);
        layouts.add(layout010);
        layouts.add(layout020);
        layouts.add(layout050);
        layouts.add(layout100);

        // Every tag is set here because onMoneySelected calls getTag().equals on them.
        money005Text.setTag("selected");
        money010Text.setTag("unselected");
        money020Text.setTag("unselected");
        money050Text.setTag("unselected");
        money100Text.setTag("unselected");
        raiseView(layout005);
    }

    public void setOnSelectedItem(SelectItem selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    /**
     * Carries the chosen amount out of this view as one of five fixed strings.
     */
    public interface SelectItem {
        void onAmountSelected(String amount);
    }
}
