package com.drabedex.app.teacher.shopping;

/** A payment result (status 2 = failed) with the WeChat prepay id. */
public class PaymentEvent {
    private final int status;
    private String prepayId;

    public PaymentEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }
}
