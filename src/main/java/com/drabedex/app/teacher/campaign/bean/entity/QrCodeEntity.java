/*
 * Wraps a type code and a phone number as a QR code's payload. The single constructor requires
 * both values, and the setters allow later change.
 */
package com.drabedex.app.teacher.campaign.bean.entity;

import java.io.Serializable;

/** Content of the user's QR code (as JSON). */
public class QrCodeEntity implements Serializable {
    public QrCodeEntity(int type, String phone) { this.type = type; this.phone = phone; }
    private int type;
    private String phone;
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
}
