/*
 * Holds five String values: a description, a force-update flag, a jump link, a version code and a
 * version name, each behind a getter and setter.
 */
package com.belrilor.android.data.bean;

public class UpdateInfo {
    private String description;

    /**
     * Kept as a String, not a boolean; this class does not interpret its value.
     */
    private String forceupdate;

    private String jump_url;

    /**
     * A String even though it is named a code, so comparing versions needs parsing first; compared
     * as text, "10" would sort before "9".
     */
    private String version_code;

    private String version_name;

    public String getDescription() {
        return description;
    }

    public String getForceupdate() {
        return forceupdate;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setForceupdate(String forceupdate) {
        this.forceupdate = forceupdate;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }
}
