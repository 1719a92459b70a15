package app.ui.billing;

/**
 * The outcome of a billing operation: the store's response code (0 is success) and a message.
 */
public class IabResult {
    public final int response;
    public final String message;

    public IabResult(int response, String message) {
        this.response = response;
        // The code is appended to the message: ("Success", 0) gives "Success (response: 0)", which
        // toString returns.
        this.message = message + " (response: " + response + ")";
    }

    public boolean isSuccess() {
        // Only response code 0 counts as success; every other code is a failure.
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return message;
    }
}
