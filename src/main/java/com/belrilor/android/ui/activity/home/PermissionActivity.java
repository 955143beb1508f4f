/*
 * Shows a screen asking the user to grant a permission in system settings, with text and icon
 * chosen by the "intent_flag_permission" string extra. onCreate inflates the layout, binds views
 * with ButterKnife, then matches one of three known flags. Any other value, including a missing
 * extra, blanks the text and icon. click() handles the close and settings buttons and turns off
 * the transition animation in both cases.
 */
package com.belrilor.android.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.lib.util.AppInfoUtil;

public class PermissionActivity extends Activity {

   @BindView(R.id.permission_des)
   TextView mPermissionDes;
   @BindView(R.id.permission_icon)
   ImageView mPermissionIcon;

   /**
    * Replaced by the intent extra, which can be null; the checks call equals on the literal, so
    * null falls through to the last branch.
    */
   private String permissionFlag = "";

   @OnClick({R.id.permission_close, R.id.permission_settings})
   public void click(View view) {
      switch (view.getId()) {
         case R.id.permission_close:
            finish();
            ActivityTransitionUtil.disableTransitionAnimation(this);
            break;

         case R.id.permission_settings:
            // Unlike close, this does not finish the activity, so the screen is still there when
            // the user comes back from settings.
            AppInfoUtil.openAppSettings(getApplicationContext());
            ActivityTransitionUtil.disableTransitionAnimation(this);
            break;

         default:
      }
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.bo);
      // Must follow setContentView, since binding looks the views up in the inflated layout.
      ButterKnife.bind(this);

      Intent intent = getIntent();
      if (intent != null) {
         permissionFlag = intent.getStringExtra("intent_flag_permission");
      }
      if ("permission_photo".equals(permissionFlag)) {
         mPermissionDes.setText("请先去设置中打开相册访问权限");
         // Photo and record-audio flags share icon e2; only camera uses e1.
         mPermissionIcon.setImageResource(R.mipmap.e2);
      } else if ("permission_camera".equals(permissionFlag)) {
         mPermissionDes.setText("请先去设置中打开相机访问权限");
         mPermissionIcon.setImageResource(R.mipmap.e1);
      } else if ("permission_record_audio".equals(permissionFlag)) {
         mPermissionDes.setText("请先去设置中打开录音或者读写访问权限");
         mPermissionIcon.setImageResource(R.mipmap.e2);
      } else {
         mPermissionDes.setText("");
         // Resource id 0 clears the image instead of loading a drawable.
         mPermissionIcon.setImageResource(0);
      }
   }
}
