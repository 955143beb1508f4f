package com.belrilor.android.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrilor.android.AppRun;
import com.belrilor.android.ui.activity.MainActivity;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.android.widget.AwesomeToast;
import com.iveryone.app.android.R;
import com.iveryone.server.ServerState;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;


/**
 * A signed-in user ("Alice") and the steps the contact tests take: the follow tab of the main
 * screen, rows found by their text, long-press menus, confirm dialogs and the toasts shown.
 */
public final class FollowTab {

    public final AppRun app = AppRun.fresh();
    public final ServerState state = app.server.state();
    public final String me;

    public FollowTab() {
        me = state.addUser("13800000001", "Alice");
        String token = state.issueToken(me);
        PrefsUtil.putString("uid", me);
        PrefsUtil.putString("token", token);
        // the IM login the app makes with a stored login (BelriLorApp), on an IM store emptied of
        // what earlier tests left
        NIMClient.getService(AuthService.class).login(new LoginInfo(me, token));
        NIMClient.getService(MsgService.class).clearMsgDatabase(true);
    }

    /** Starts the app from the launcher and shows the follow tab. */
    public MainActivity open() {
        MainActivity main = (MainActivity) app.launch();
        main.findViewById(R.id.main_bottom_icon_four).performClick();
        AppRun.idle(1500);
        return main;
    }

    /** Goes to the other tab and back, which shows the follow tab again (and reloads it). */
    public static void showAgain(MainActivity main) {
        main.findViewById(R.id.main_bottom_icon_two).performClick();
        AppRun.idle(100);
        main.findViewById(R.id.main_bottom_icon_four).performClick();
        AppRun.idle(1500);
    }

    /** The screen the given one started last (null if none). */
    public Activity next(Activity from) {
        Activity opened = app.follow(from);
        return opened == from ? null : opened;
    }

    /** Searches from the follow tab's search row and returns the search screen. */
    public Activity search(MainActivity main, String keyword) {
        tap(main, "搜索");
        Activity search = next(main);
        EditText input = search.findViewById(R.id.main_menu_find_account_input);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.idle(1500);
        return search;
    }

    /** Opens the chat with a contact found by searching my contacts. */
    public Activity chat(MainActivity main, String contactName) {
        Activity search = search(main, contactName);
        tap(search, contactName);
        return next(search);
    }

    /** Types a text into the chat's input and sends it. */
    public static void send(Activity chat, String text) {
        EditText input = editText(chat.getWindow().getDecorView());
        input.setText(text);
        tap(chat, "发送");
    }

    private static EditText editText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** Opens the chat with a contact (found by searching my contacts) and its chat settings screen. */
    public Activity chatDetails(MainActivity main, String contactName) {
        Activity chat = chat(main, contactName);
        chat.findViewById(R.id.toolbar_iv_right).performClick();
        return next(chat);
    }

    /** The texts on screen, with every list scrolled through so that all its rows are laid out. */
    public static List<String> texts(Activity activity) {
        for (RecyclerView rv : lists(activity.getWindow().getDecorView(), new ArrayList<RecyclerView>())) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 20000);
        }
        return AppRun.texts(activity);
    }

    private static List<RecyclerView> lists(View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView) {
            out.add((RecyclerView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                lists(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The shown TextView with exactly this text. */
    public static TextView find(Activity activity, String text) {
        texts(activity);
        TextView found = find(activity.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("\"" + text + "\" not on screen: " + AppRun.texts(activity));
        }
        return found;
    }

    private static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && !(v instanceof EditText) && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the row (the nearest clickable view) showing this text. */
    public static void tap(Activity activity, String text) {
        View v = find(activity, text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppRun.idle(1000);
    }

    /** Long-presses the row showing this text. */
    public static void longPress(Activity activity, String text) {
        View v = find(activity, text);
        while (!v.isLongClickable()) {
            v = (View) v.getParent();
        }
        v.performLongClick();
        AppRun.idle(300);
    }

    /** Picks the item with this label in the popup menu shown last. */
    public static void menu(String label) {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            throw new AssertionError("no popup menu shown");
        }
        ListView list = popup.getContentView().findViewById(R.id.lv_tip);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            String text = ((TextView) item).getText().toString();
            labels.add(text);
            if (text.equals(label)) {
                list.performItemClick(item, i, i);
                AppRun.idle(1500);
                return;
            }
        }
        throw new AssertionError("\"" + label + "\" not in menu " + labels);
    }

    /** Confirms the dialog shown last (AndroidCommonDialog). */
    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_android_common_dialog_sure_layout).performClick();
        AppRun.idle(1500);
    }

    /** The toasts (AwesomeToast) shown so far: each screen's toast with the text it showed last. */
    public static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AwesomeToast) {
                out.add(((TextView) d.findViewById(R.id.dialog_content)).getText().toString());
            }
        }
        return out;
    }
}
