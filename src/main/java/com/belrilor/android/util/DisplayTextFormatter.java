/*
 * Turns app data into display strings and colours. Membership type and status codes become labels
 * and colour resources, purchase records become descriptions, and users become a display name that
 * falls back from contact remark to nickname, username and id. User lookups use DataRepository's
 * rich query with only contact info requested. The device id path reads and writes a cached value
 * through PrefsUtil. One lazily created shared instance serves all callers, and the type parameter
 * is used only by isMentionedIn.
 */
package com.belrilor.android.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.iveryone.app.android.R;
import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.contact.UserInfoRichInfoTypeControllerBean;
import com.belrilor.android.data.bean.memberplan.PurchaseListBean;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.bean.user.ContactInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.lib.util.AppInfoUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DisplayTextFormatter<T> {

    private static DisplayTextFormatter instance;

    public static DisplayTextFormatter getInstance() {
        if (instance == null) {
            instance = new DisplayTextFormatter();
        }
        return instance;
    }

    //根据会员类型获取显示颜色
    public int getColorForType(Context context, int type) {
        // Type 1 maps to R.color.hr, and every other value, unknown ones included, falls back to
        // R.color.im.
        switch (type){
            case 1:
                return context.getResources().getColor(R.color.hr);
            default:
                return context.getResources().getColor(R.color.im);
        }
    }
    // 根据状态获取显示文本
    public String getStatusText(int status) {
        // Status 1 yields an empty string; codes outside 0 to 4, such as -1 or 5, fall to the
        // default label.
        switch (status){
            case 0:
                return "已过期";
            case 1:
                return "";
            case 2:
                return "已退款";
            case 3:
                return "待领取";
            case 4:
                return "已赠送";
            default:
                return "正常";

        }
    }
    // 获取设备的ID
    public String getDeviceId(Context context) {
        if (context == null)
            return "";

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // When READ_PHONE_STATE is granted, a MAC value cached earlier still wins over the
        // telephony id, so a device keeps the same id if the permission is granted later.
        if (context.getPackageManager().checkPermission("android.permission.READ_PHONE_STATE",
                context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {

            return !TextUtils.isEmpty(PrefsUtil.getString2("mac_addr_as_udid")) ?
                    PrefsUtil.getString2("mac_addr_as_udid") : tm.getDeviceId();
        } else {

            // 没有权限时使用 Mac 地址作为 udid，Mac 地址只存储一次
            if (!TextUtils.isEmpty(PrefsUtil.getString2("mac_addr_as_udid"))) {
                return PrefsUtil.getString2("mac_addr_as_udid");
            } else {
                PrefsUtil.putString("mac_addr_as_udid", AppInfoUtil.getMacAddress(context));
                return AppInfoUtil.getMacAddress(context);
            }
        }
    }
    /**
     * 会员购买记录的显示
     */
    public String getPurchaseDescription(PurchaseListBean purchaseListBean) {
                // Both branches map type codes the same way: 1 is a plan purchase, 2 gifted
                // messages, 3 gifted voice minutes and 4 gifted video minutes. For example, type
                // "3" with giftnum 20 gives the voice label with 20 minutes. A non-numeric type
                // makes parseInt throw NumberFormatException, and unlisted codes return an empty
                // string.
                if(purchaseListBean.getPurchase().getJoinOrRecruit() == 1){
                    switch (Integer.parseInt(purchaseListBean.getPurchase().getType()) ){
                        case 1 :
                           return "购买咨询套餐";
                        case 2:
                           return "赠送消息" + purchaseListBean.getPurchase().getGiftnum() + "条";
                        case 3:
                            return "赠送语音通话" + purchaseListBean.getPurchase().getGiftnum() + "分钟";
                        case 4:
                            return "赠送视频通话" + purchaseListBean.getPurchase().getGiftnum() + "分钟";
                    }
                } else {
                    switch (Integer.parseInt(purchaseListBean.getPurchase().getType()) ){
                        case 1 :
                            return "购买咨询套餐";
                        case 2:
                            return "赠送消息" + purchaseListBean.getPurchase().getGiftnum() + "条";
                        case 3:
                            return "赠送语音通话" + purchaseListBean.getPurchase().getGiftnum() + "分钟";
                        case 4:
                            return "赠送视频通话" + purchaseListBean.getPurchase().getGiftnum() + "分钟";
                    }
                }
            return "";
    }
    /**
     * 获取昵称或名称
     */
    public String getUserDisplayName(UserInfo userInfo) {
        String displayedName = "";
        if(userInfo != null){
            // A remark or name from the stored record takes precedence. Only when it is empty does
            // the fallback use the fields of the passed userInfo.
            String remark = getUserRemarkOrName(userInfo.getId());
            if (TextUtils.isEmpty(remark)) {
                // 没有备注或名称，显示昵称，若昵称再空，则显示用户名
                if (!TextUtils.isEmpty(userInfo.getNickname())) {
                    displayedName = userInfo.getNickname();
                } else if (!TextUtils.isEmpty(userInfo.getUsername())) {
                    displayedName = userInfo.getUsername();
                } else {
                    // If the id is also empty, the result stays the empty string, which is also
                    // the result for a null userInfo.
                    if (!TextUtils.isEmpty(userInfo.getId()))
                        displayedName = userInfo.getId();
                }
            } else
                displayedName = remark;
        }
        return displayedName;
    }

    // 获取用户的备注或名称
    public String getUserRemarkOrName(String uid){
        String displayedName = "";
        if (TextUtils.isEmpty(uid)) {
            return displayedName;
        }
        // Any exception from the repository query is logged, and the name gathered so far,
        // normally empty, is returned.
        try {
            // 获取和显示备注的处理
            UserInfoRichInfoTypeControllerBean controller = new UserInfoRichInfoTypeControllerBean();
            controller.setHasContactInfo(true);
            controller.setHasPresentation(false);
            controller.setHasUserBindInfoList(false);

            UserInfo userInfo = DataRepository.getInstance().queryUserInfoRich(uid, controller);
            ContactInfo contactInfo = userInfo != null ? userInfo.getContactInfoForRam() : null;
            if (contactInfo != null) {
                // 有联系人信息，显示备注，若备注再空，则显示昵称
                if (!TextUtils.isEmpty(contactInfo.getRemark()))
                    displayedName = contactInfo.getRemark();
                else if (!TextUtils.isEmpty(userInfo.getNickname()))
                    displayedName = userInfo.getNickname();
                else if(!TextUtils.isEmpty(userInfo.getUsername()))
                    displayedName = userInfo.getUsername();
                else if(!TextUtils.isEmpty(userInfo.getId()))
                    displayedName = userInfo.getId();
            } else {
                // Without a contact record the fallback chain is nickname, then username, then id;
                // a missing user yields the empty string.
                if(userInfo == null)
                    return displayedName;
                // 没有联系人信息，显示昵称
                if (!TextUtils.isEmpty(userInfo.getNickname()))
                    displayedName = userInfo.getNickname();
                else if(!TextUtils.isEmpty(userInfo.getUsername()))
                    displayedName = userInfo.getUsername();
                else if(!TextUtils.isEmpty(userInfo.getId()))
                    displayedName = userInfo.getId();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return displayedName;
    }




    /**
     * 格式化数量显示为 **条 或 **分钟
     */
    public String formatDuration(String duration, int flag){
        // The exact string 999999 returns a fixed label whatever the flag. Any other value gets
        // the count suffix when flag is 0 and the minutes suffix otherwise, so "30" with flag 1
        // gives 30 followed by the minutes unit.
        if(duration != null && "999999".equals(duration))
            return "不限";

        if(flag == 0 ){
            return duration + "条";
        } else {
            return duration + "分钟";
        }
    }

    /**
     * 获取会员方案名称
     */

    public String getMembershipName(int type){
        switch (type){
            case 1:
                return "月费会员";
            case 2:
                return "季费会员";
            case 3:
                return "年费会员";
            default:
                return "月费会员";
        }
    }
    // 检测info的字符串属性中是否含有tag的类名
    public boolean isMentionedIn(ChatStaticsResultInfo info, T tag) {
        // Reflects only over fields declared on the runtime class, not inherited ones. It reads
        // String fields through public getters built by capitalising the field name, so a field
        // title calls getTitle.
        if (info != null) {
            Field[] fields = info.getClass().getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                String name = fields[i].getName();

                name = name.substring(0, 1).toUpperCase() + name.substring(1); // 将属性的首字母大写
                String type = fields[i].getGenericType().toString(); // 获取属性的类型
                if (type.equals("class java.lang.String")) { // 如果type是类类型，则前面包含"class "，后面跟类名
                    Method m = null; // 调用getter方法获取属性值
                    try {
                        m = info.getClass().getMethod("get" + name);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                    String value = null;
                    try {
                        value = m != null ? (String) m.invoke(info) : null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A missing getter or a failed invoke leaves value null, and the field is
                    // skipped instead of ending the scan.
                    if (value == null)
                        continue;

                    // The match is on a substring of the tag's simple class name, so a tag of
                    // class Foo matches any value that contains Foo, including FooBar.
                    if (value.contains(tag.getClass().getSimpleName()))//包含他
                        return true;
                }
            }
        }
        return false;
    }



    /**
     * 获取名称或昵称
     */
    public String getNickOrUsername(UserInfo userInfo){
        // Unlike getUserDisplayName, this skips the contact remark, and when nickname and username
        // are both empty it returns the id even if that is empty or null.
        return userInfo != null ? !TextUtils.isEmpty( userInfo.getNickname()) ? userInfo.getNickname():
                (!TextUtils.isEmpty(userInfo.getUsername()) ? userInfo.getUsername(): userInfo.getId()) : "";
    }

    /**
     * 截取 yyyy-MM-dd 部分显示
     */
    public String truncateDate(String orderTime){
        // Keeps only the first ten characters, the date part of a date-time string; shorter or
        // null input returns an empty string.
        if(orderTime != null && orderTime.length() >= 10) {
            return orderTime.substring(0, 10);
        }
            return "";
    }
    /**
     * 截取字符串显示的部分内容加省略号
     */
    public String truncateWithEllipsis(String value, int flag){
        // flag is the number of characters kept: with flag 3, abcdef becomes abc followed by three
        // dots and abc is returned as is. Null passes through, and a negative flag makes substring
        // throw.
        if(value != null && value.length() > flag )
            return value.substring(0,flag) + "...";
        else
            return value;
    }

    /**
     * 获取会员价目显示的标签
     */
    public String getDurationLabel(int duration){
        switch (duration){
            case 1:
                return "30天";
            case 2:
                return "90天";
            case 3:
                return "365天";
            default:
                return "30天";
        }
    }

    /**
     * 获取打印作者的标签
     */
    public String getAuthorLabel(String authorNickName, int flag){
        return "作者:" + truncateWithEllipsis(authorNickName, flag);
    }

    /**
     * 根据类型获取颜色资源的id
     */
    public int getColorResId(int type){
        switch (type){
            case 1:
                return R.color.hr;
            default:
                return R.color.im;
        }
    }

    /**
     * 获取标记
     */
    public String getBinaryFlag(int userType){
        // Codes 0 and 2 give "0" and codes 1 and 3 give "1", so for 0 to 3 the result follows the
        // low bit; anything else gives an empty string.
        switch (userType){
            case 0:
            case 2:
                return "0";
            case 1:
            case 3:
                return"1";
            default:
                return "";
        }
    }
}
