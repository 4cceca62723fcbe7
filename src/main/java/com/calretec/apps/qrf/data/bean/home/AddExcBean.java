/*
 * Write-only holder for an exception report: ids, reason, barcode and quantity.
 */
package com.calretec.apps.qrf.data.bean.home;

/** Sent as JSON to EXC_ADD. */
public class AddExcBean {
    private String id, waybillOrderId, reason, barcode, qty;

    public void setId(String id) { this.id = id; }
    public void setWaybillOrderId(String waybillOrderId) { this.waybillOrderId = waybillOrderId; }
    public void setReason(String reason) { this.reason = reason; }
    public void setBarcode(String barcode) { this.barcode = barcode; }
    /**
     * Quantity is text, so two items are set as "2".
     */
    public void setQty(String qty) { this.qty = qty; }
}
