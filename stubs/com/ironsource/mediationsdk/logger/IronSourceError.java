/* Stand-in for the IronSource ad service, not served here: an error with its code and message. */
package com.ironsource.mediationsdk.logger;

/**
 * Unlike the IronSource class, this stub has no getErrorCode or getErrorMessage getters.
 */
public class IronSourceError {

    private final int code;
    private final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
