package com.calretec.apps.qrf.data.bean.home;

/** Sent as JSON to EXC_ADD. */
public class AddExcBean {
    private String id, waybillOrderId;

    public void setId(String id) { this.id = id; }
    public void setWaybillOrderId(String waybillOrderId) { this.waybillOrderId = waybillOrderId; }
}
