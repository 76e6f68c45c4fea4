/*
 * Holds a single error message string that is read and written through its accessors.
 */
package com.melvelia.nem.ui.productdetail.tvbox.activation.doimain;

public class BaseErrorResponse{

    String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
