/*
 * Loads the international dialing-code list from the package.json asset into areaCodes and tags
 * each entry with a sort tag built from its name. When a row is tapped, the entry is handed back
 * to the caller as the activity result. areaCodes is created in setData, so subclasses must call
 * super.setData before they read it. Subclasses supply the layout and the adapter, and route item
 * clicks to onItemClick.
 */
package com.belrilor.android.ui.activity.login;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.adapter.AreaCodeAdapter;
import com.belrilor.android.util.AreaCodeUtil;
import com.belrilor.android.util.JsonResultParser;
import com.belrilor.android.widget.indexbar.bean.AreaCodeBean;
import com.belrilor.lib.recyclerview.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class LoginAreaCodeBaseActivity extends ToolbarActivity implements ItemClickListener {
    /**
     * 国际电话区号代码
     */
    protected List<AreaCodeBean> areaCodes;

    protected AreaCodeAdapter adapter;

    /**
     * 填充区号代码数据
     */
    private void loadAreaCodes() {
        String data = JsonResultParser.getInstance().readAssetFile(this, "package.json");
        ArrayList<AreaCodeBean> list = parseAreaCodes(data);
        // Clearing before adding means a repeated load replaces the list rather than appending to
        // it.
        areaCodes.clear();
        for (AreaCodeBean bean : list) {
            bean.setTag(AreaCodeUtil.getInstance().getSortTag(bean.getName()));
            areaCodes.add(bean);
        }
    }

    /**
     * 解析区号代码数据
     */
    public ArrayList<AreaCodeBean> parseAreaCodes(String json) {
        ArrayList<AreaCodeBean> list = new ArrayList<>();
        try {
            JSONArray areaArray = new JSONArray(json);
            Gson gson = new Gson();
            // Gson maps each array element after it is turned back into a string. A non-object
            // element makes optJSONObject return null, and the toString call then throws. The
            // catch keeps only the entries parsed before that point, so bad input gives a short or
            // empty list rather than an exception.
            for (int i = 0; i < areaArray.length(); i++) {
                JSONObject object = areaArray.optJSONObject(i);
                String result = object.toString();
                list.add(gson.fromJson(result, AreaCodeBean.class));
            }
        } catch (Exception e) {
        }
        return list;
    }

    @Override
    public void onItemClick(View v, int position, Object obj) {
        if (obj instanceof AreaCodeBean) {
            AreaCodeBean item = (AreaCodeBean) obj;
            Intent intent = new Intent();
            intent.putExtra(AreaCodeBean.class.getSimpleName(), item);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void setData() {
        areaCodes = new ArrayList<>();
        loadAreaCodes();
    }
}
