// Stand-in for the NIM SDK (not usable here): how incoming messages are announced in the status
// bar (quiet hours, hidden content, title), set through NIMClient.updateStatusBarNotificationConfig.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public class StatusBarNotificationConfig implements Serializable {
    public boolean downTimeToggle;
    public String downTimeBegin;
    public String downTimeEnd;
    public boolean hideContent;
    public boolean titleOnlyShowAppName;
}
