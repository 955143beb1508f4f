/*
 * Groups red envelope data for Java serialization: two int values, a RedEnvelopeBasic object and a
 * list of float amounts, each behind a plain getter and setter.
 */
package com.belrilor.android.data.bean.singlechat;

import java.io.Serializable;
import java.util.List;

public class ChatRedPacketEnvelope implements Serializable {

    private int sponsor_star_redenvelope;
    private int default_redenvelope;
    private RedEnvelopeBasic redenvelopes_resource;
    /**
     * Elements are boxed Float, so an entry may be null. The getter hands back this same list, and
     * the setter stores the caller's list, so edits on either side show in the bean.
     */
    private List<Float> redenvelopes;

    public int getSponsor_star_redenvelope() {
        return sponsor_star_redenvelope;
    }

    public void setSponsor_star_redenvelope(int sponsor_star_redenvelope) {
        this.sponsor_star_redenvelope = sponsor_star_redenvelope;
    }

    public int getDefault_redenvelope() {
        return default_redenvelope;
    }

    public void setDefault_redenvelope(int default_redenvelope) {
        this.default_redenvelope = default_redenvelope;
    }

    public RedEnvelopeBasic getRedenvelopes_resource() {
        return redenvelopes_resource;
    }

    public void setRedenvelopes_resource(RedEnvelopeBasic redenvelopes_resource) {
        this.redenvelopes_resource = redenvelopes_resource;
    }

    public List<Float> getRedenvelopes() {
        return redenvelopes;
    }

    public void setRedenvelopes(List<Float> redenvelopes) {
        this.redenvelopes = redenvelopes;
    }
}
