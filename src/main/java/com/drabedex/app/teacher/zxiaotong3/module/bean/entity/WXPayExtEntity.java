package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

/** The extData a WeChat payment carries back (JSON), e.g. {"type":"RAYBILL"} for a bill payment. */
public class WXPayExtEntity {
    public enum Type { RAYBILL }

    private Type type;

    public Type getType() {
        return type;
    }
}
