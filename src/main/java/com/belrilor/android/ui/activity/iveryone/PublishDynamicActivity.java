/*
 * Lets the user compose a dynamic post from the text in mInput and the picture paths in picPaths
 * (both held by UploadPicBaseActivity) and passes them to PublishDynamicPresenter. The right-hand
 * toolbar controls run sendDynamic through a NoRepeatClickListener. The presenter reports back
 * through showPublishResult, and a status of "1" closes the screen after a delay. Leaving by the
 * back key or the toolbar back button first checks hasUnsavedContent; if there is unsaved content,
 * the shared dialog asks for confirmation, and its confirm button finishes the activity.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.listener.NoRepeatClickListener;
import com.belrilor.android.presenter.iveryone.PublishDynamicPresenter;
import com.belrilor.android.ui.view.IPublishDynamicView;
import com.belrilor.android.util.ActivityTransitionUtil;

public class PublishDynamicActivity extends UploadPicBaseActivity implements IPublishDynamicView
{

    @BindView(R.id.publish_dynamic_publish_article)
    TextView           mPublishArticle;
    PublishDynamicPresenter publishPresenter;

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.br;
    }

    @Override
    protected void setToolbar()
    {
        mTitle.setText("发布动态");
        mRight.setText("发布");
    }

    private void sendDynamic()
    {
        String mContent = mInput.getText().toString();
        
        // Removes only the first path that contains the text "R.mipmap". The break right after
        // remove ends the loop, so the for-each iterator never takes another step and cannot throw
        // ConcurrentModificationException.
        for (String path : picPaths)
        {
            if (path.contains("R.mipmap"))
            {
                picPaths.remove(path);
                break;
            }
        }

        // This check runs after the removal, so a list that held only that entry counts as having
        // no pictures; with empty text as well, a toast appears and nothing is published.
        if (TextUtils.isEmpty(mContent) && picPaths.size() == 0)
        {
            showAwesomeToast("请至少添加一句话或一张图片");
        }
        else
        {
            // The presenter is created on the first send and reused by every later send.
            if (publishPresenter == null)
            {
                publishPresenter = new PublishDynamicPresenter(this, this);
            }
            publishPresenter.publishDynamic(mContent, picPaths);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture)
    {
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (hasUnsavedContent())
            {
                showDataChangeDialog();
                if (dialog != null)
                {
                    dialog.setContentText("退出动态编辑？");
                }
                // Returning true consumes the back key, so the activity stays open until the
                // dialog is answered; without unsaved content the key goes on to the superclass.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showPublishResult(Action1 action1)
    {
        if (action1 != null)
        {
            // Only a non-null result with status "1" closes the screen; any other status leaves
            // the editor open for another try.
            if ("1".equals(action1.getStatus()))
            {
                finishWithDelay();
            }
        }
    }

    @Override
    public void onAndroidCommonDialogCancel()
    {
        super.onAndroidCommonDialogCancel();
    }

    @Override
    public void onAndroidCommonDialogSure()
    {
        super.onAndroidCommonDialogSure();
        // finish runs after the superclass handling, so confirming the exit dialog always closes
        // the editor.
        finish();
    }

    @Override
    protected void setData()
    {
        super.setData();
        setMaxPicCount(9);
        // setFlags replaces the paint's whole flag set, which clears anti-aliasing; the next line
        // turns it back on.
        mPublishArticle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mPublishArticle.getPaint().setAntiAlias(true);
        // Both right-hand toolbar views share one listener, so either one sends the post through
        // the same repeat-click guard.
        mLayoutRight.setOnClickListener(noRepeatClickListener);
        mRight.setOnClickListener(noRepeatClickListener);
    }

    @OnClick({R.id.publish_dynamic_publish_article, R.id.toolbar_layout_left, R.id.toolbar_back, R.id.toolbar_layout_right})
    public void click(View view)
    {
        Intent mIntent          = null;
        // toolbar_layout_right is bound to this method but has no case here, so a click on it
        // leaves mIntent null and this method does nothing.
        switch (view.getId())
        {
            case R.id.publish_dynamic_publish_article:
                mIntent = new Intent(this, PublishArticleActivity.class);
                break;
            case R.id.toolbar_layout_left:
            case R.id.toolbar_back:
                if (hasUnsavedContent())
                {
                    showDataChangeDialog();
                    if (dialog != null)
                    {
                        dialog.setContentText("退出动态编辑？");
                    }
                    return;
                }
                else
                {
                    finish();
                }
                break;
        }

        if (mIntent != null)
        {
            ActivityTransitionUtil.startActivityWithAnim(this, mIntent);
        }
    }

    /**
     * The field initializer runs when the activity is constructed, so the listener already exists
     * when setData attaches it.
     */
    NoRepeatClickListener noRepeatClickListener = new NoRepeatClickListener()
    {
        @Override
        public void onNoRepeatClick(View view)
        {
            sendDynamic();
        }
    };
}
