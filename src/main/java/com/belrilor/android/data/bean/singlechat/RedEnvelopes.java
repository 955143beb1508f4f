/*
 * Serializable holder for a list of float amounts, two int settings and a nested map keyed by
 * string. The class has no logic; each accessor passes the stored value or reference straight
 * through.
 */
package com.belrilor.android.data.bean.singlechat;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RedEnvelopes implements Serializable {

    /**
     * Elements are boxed Float, so a list from a deserializer may hold null entries, and unboxing
     * one of them throws NullPointerException.
     */
    private List<Float> redenvelopes;

    private int default_redenvelope;


    private int minimal_redenvelope;

    /**
     * Outer keys map to inner string-to-string maps; either level is null when the source left it
     * out.
     */
    private Map<String, Map<String, String>> redenvelopes_resource_list;

    public int getDefault_redenvelope() {
        return default_redenvelope;
    }

    public void setDefault_redenvelope(int default_redenvelope) {
        this.default_redenvelope = default_redenvelope;
    }

    public int getMinimal_redenvelope() {
        return minimal_redenvelope;
    }

    public void setMinimal_redenvelope(int minimal_redenvelope) {
        this.minimal_redenvelope = minimal_redenvelope;
    }

    public List<Float> getRedenvelopes() {
        return redenvelopes;
    }

    public void setRedenvelopes(List<Float> redenvelopes) {
        this.redenvelopes = redenvelopes;
    }

    public Map<String, Map<String, String>> getRedenvelopes_resource_list() {
        return redenvelopes_resource_list;
    }

    public void setRedenvelopes_resource_list(Map<String, Map<String, String>> redenvelopes_resource_list) {
        this.redenvelopes_resource_list = redenvelopes_resource_list;
    }

}
