// Stand-in for the NIM SDK (not usable here): an attachment that is a file. path is where the
// file is on this device (null until fetched), url where it can be fetched from; here a sent file
// stays where it is, so the url of a delivered copy is the sender's file.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class FileAttachment implements MsgAttachment {

    protected String path;
    protected String url;
    protected String displayName;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        try {
            if (!send && path != null) {
                object.put("path", path);
            }
            object.put("url", url);
            object.put("name", displayName);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object.toString();
    }
}
