package billing;

/**
 * The outcome of a billing operation: a Google Play response code and a message.
 */
public class BillingResult {
	int response;
	String message;

	public BillingResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	/**
	 * Only response 0 is success; user cancel and every other code count as failure.
	 */
	public boolean isSuccess() {
		return response == BillingHelper.RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}
}
