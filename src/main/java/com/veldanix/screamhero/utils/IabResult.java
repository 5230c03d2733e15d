/*
 * Wraps a billing response code and its message; isSuccess holds only when the code equals
 * IabHelper.BILLING_RESPONSE_RESULT_OK, and every other code is a failure.
 */
package com.veldanix.screamhero.utils;

public class IabResult {
    private int mResponse;
    private String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }

    public int getResponse() {
        return mResponse;
    }

    public String getMessage() {
        return mMessage;
    }

    public boolean isSuccess() {
        return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}
