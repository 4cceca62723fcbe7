/*
 * Holds the message text of a failed response, null when absent.
 */
package com.calretec.apps.qrf.data.bean;

public class ErrorBean {
    private String errorMessage;

    public String getErrorMessage() { return errorMessage; }
}
