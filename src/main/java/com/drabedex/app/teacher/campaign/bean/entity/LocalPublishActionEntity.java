/*
 * Bundles the three parts of an activity being published into one Serializable object: the
 * AddActivityRequest form, the chosen InsuranceEntity and a coupon bean from
 * QueryAllInsuranceResponse. The only constructor takes all three, so each instance starts with
 * every reference assigned, though any of them may be null.
 */
package com.drabedex.app.teacher.campaign.bean.entity;

import java.io.Serializable;
import com.drabedex.app.teacher.campaign.bean.request.AddActivityRequest;
import com.drabedex.app.teacher.campaign.bean.response.QueryAllInsuranceResponse;

/** An activity being published, handed to the web page as JSON. */
public class LocalPublishActionEntity implements Serializable {
    /**
     * Stores the given references, not copies, so later changes to the request are seen through
     * this entity.
     */
    public LocalPublishActionEntity(AddActivityRequest request, InsuranceEntity insurance, QueryAllInsuranceResponse.DataBean.CouponsVoBean coupons) { this.request = request; this.insurance = insurance; this.coupons = coupons; }
    private AddActivityRequest request;
    private InsuranceEntity insurance;
    private QueryAllInsuranceResponse.DataBean.CouponsVoBean coupons;
    public AddActivityRequest getRequest() { return request; }
    public void setRequest(AddActivityRequest request) { this.request = request; }
    public InsuranceEntity getInsurance() { return insurance; }
    public void setInsurance(InsuranceEntity insurance) { this.insurance = insurance; }
    public QueryAllInsuranceResponse.DataBean.CouponsVoBean getCoupons() { return coupons; }
    public void setCoupons(QueryAllInsuranceResponse.DataBean.CouponsVoBean coupons) { this.coupons = coupons; }
}
