/*
 * Describes one insurance product as a Serializable bean, with text fields for name, coverage,
 * term and details and a numeric price.
 */
package com.drabedex.app.teacher.campaign.bean.entity;

import java.io.Serializable;

/** An activity insurance product (price per person). */
public class InsuranceEntity implements Serializable {
    private int id;
    private String insuName, component, guaranteeTime, details;
    /**
     * price is a double, and doubles can't hold every decimal exactly, so round before showing
     * money; for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double price;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getInsuName() { return insuName; }
    public void setInsuName(String insuName) { this.insuName = insuName; }
    public String getComponent() { return component; }
    public void setComponent(String component) { this.component = component; }
    public String getGuaranteeTime() { return guaranteeTime; }
    public void setGuaranteeTime(String guaranteeTime) { this.guaranteeTime = guaranteeTime; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public String getDetails() { return details; }
    public void setDetails(String details) { this.details = details; }
}
