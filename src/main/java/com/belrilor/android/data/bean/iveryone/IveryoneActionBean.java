/*
 * Holds one logged action as four strings: an id, its text, and its time both as a timestamp and
 * as a date-time.
 */
package com.belrilor.android.data.bean.iveryone;

/**
 * One entry of the behaviour log list.
 */
public class IveryoneActionBean {
    private String id;
    private String description;
    /**
     * Kept as a string; nothing here parses it or checks it against datetime.
     */
    private String timestamp;
    /**
     * A second form of the same moment, also stored unparsed.
     */
    private String datetime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
