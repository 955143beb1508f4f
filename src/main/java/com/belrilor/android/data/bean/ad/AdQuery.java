/*
 * Holds the filter for an ad or ad-product query: an id, a type, a status and a result limit.
 */
package com.belrilor.android.data.bean.ad;

/**
 * Query for ads and ad products. Fields left null are not sent.
 */
public class AdQuery {
    /**
     * All four fields start as null, so a new AdQuery filters on nothing until a setter is called.
     */
    private String id;
    private String type;
    private String status;
    /**
     * Boxed Integer, so the limit can be left null like the String fields; an int would always
     * carry a value.
     */
    private Integer limit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }
}
