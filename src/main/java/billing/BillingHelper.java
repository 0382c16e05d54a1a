/*
 * Binds Play's billing service and runs setup, inventory, purchase and consume against it.
 * startSetup binds, and BillingConnection hands the binder to onServiceConnected, which asks
 * isBillingSupported and reports to the setup listener. Inventory and consume calls run on
 * InventoryThread and ConsumeThread, and their results come back through the main-looper handler
 * as reports that end the pending operation. A purchase instead opens Play's buy screen and ends
 * in handleActivityResult, so the hosting activity must forward its results there.
 */
package billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;

/**
 * Speaks version 3 of Google Play's in-app billing service. One operation runs at a time, and
 * every purchase is checked against the app's public key before it is reported.
 */
public class BillingHelper {
	/**
	 * Play response codes this class reads or produces; getResponseCode treats a missing code as
	 * RESULT_OK.
	 */
	static final int RESULT_OK = 0;
	static final int RESULT_USER_CANCELED = 1;
	static final int RESULT_BILLING_UNAVAILABLE = 3;
	static final int RESULT_ERROR = 6;
	static final int API_VERSION = 3;
	static final String ITEM_TYPE = "inapp";
	static final String TAG = "BillingHelper";

	final Context context;
	private final String publicKey;
	/**
	 * Bound to the main looper, so worker threads deliver listener callbacks on the UI thread.
	 */
	final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Null until onServiceConnected runs, and null again after dispose or a disconnect; it must be
	 * set before querying, buying or consuming.
	 */
	IInAppBillingService service;
	private BillingConnection connection;
	private boolean debugLog = false;
	/**
	 * Name of the running operation, or null when idle; it changes only inside synchronized
	 * methods.
	 */
	private String pendingOperation;
	/**
	 * Request code of the buy screen in flight, matched in handleActivityResult.
	 */
	private int purchaseRequestCode;
	private PurchaseFinishedListener purchaseListener;

	public BillingHelper(Context context, String base64PublicKey) {
		// Keeps the application context rather than the caller's activity, so binding and package
		// queries are not tied to one activity.
		this.context = context.getApplicationContext();
		this.publicKey = base64PublicKey;
	}

	public void enableDebugLogging(boolean enable) {
		debugLog = enable;
	}

	void logDebug(String message) {
		if (debugLog) {
			Log.d(TAG, message);
		}
	}

	public void startSetup(SetupFinishedListener listener) {
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		// Setting the package makes the intent explicit, which bindService needs, and limits the
		// bind to the Play Store.
		intent.setPackage("com.android.vending");
		List services = context.getPackageManager().queryIntentServices(intent, 0);
		// With no matching service the listener hears RESULT_BILLING_UNAVAILABLE straight away and
		// nothing is bound.
		if (services == null || services.isEmpty()) {
			listener.onSetupFinished(new BillingResult(RESULT_BILLING_UNAVAILABLE,
					"Billing service unavailable on device."));
			return;
		}
		// The connection carries the listener, so the setup result arrives later from
		// onServiceConnected.
		connection = new BillingConnection(this, listener);
		context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
	}

	void onServiceConnected(IBinder binder, SetupFinishedListener listener) {
		service = IInAppBillingService.Stub.asInterface(binder);
		int response;
		try {
			response = service.isBillingSupported(API_VERSION, context.getPackageName(), ITEM_TYPE);
		} catch (RemoteException e) {
			// A remote failure is reported as RESULT_ERROR, so the listener is called once for
			// each connect.
			response = RESULT_ERROR;
		}
		logDebug("Billing supported: response " + response);
		listener.onSetupFinished(new BillingResult(response, response == RESULT_OK
				? "Setup successful." : "In-app billing not supported."));
	}

	public void dispose() {
		// Unbinds only when bound; a second dispose, or a dispose before setup, skips the unbind
		// because the connection is null.
		if (connection != null) {
			context.unbindService(connection);
		}
		connection = null;
		service = null;
		// With no listener left, a later handleActivityResult returns false instead of reporting.
		purchaseListener = null;
	}

	synchronized void startOperation(String operation) {
		// A second start before endOperation throws, for example consumeAsync while an inventory
		// report has not yet run.
		if (pendingOperation != null) {
			throw new IllegalStateException("Can't start " + operation + " while "
					+ pendingOperation + " is in progress.");
		}
		pendingOperation = operation;
		logDebug("Starting " + operation);
	}

	synchronized void endOperation() {
		pendingOperation = null;
	}

	public void cancelPending() {
		// Clears the busy flag without stopping any work, so a new operation may start.
		endOperation();
	}

	static int getResponseCode(Bundle bundle) {
		Object code = bundle == null ? null : bundle.get("RESPONSE_CODE");
		// A missing code counts as success, and a present code is read through Number whatever its
		// boxed type.
		return code == null ? RESULT_OK : ((Number) code).intValue();
	}

	/**
	 * True only when signature is a SHA1withRSA signature of data by the app's public key.
	 */
	boolean verify(String data, String signature) {
		try {
			// The key is decoded and parsed on every call; any crypto or base64 failure falls
			// through to false.
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
			Signature check = Signature.getInstance("SHA1withRSA");
			check.initVerify(key);
			check.update(data.getBytes());
			return check.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (GeneralSecurityException e) {
			Log.e(TAG, "Signature check failed: " + e);
		} catch (IllegalArgumentException e) {
			Log.e(TAG, "Bad base64 in key or signature.");
		}
		return false;
	}

	public void queryInventoryAsync(InventoryListener listener) {
		startOperation("refresh inventory");
		new InventoryThread(this, listener).start();
	}

	/**
	 * Adds the owned purchases whose signatures verify, and returns Play's response code.
	 */
	int queryPurchases(Inventory inventory) throws RemoteException {
		// The null argument is the continuation token, so only the first page of owned purchases
		// is read.
		Bundle owned = service.getPurchases(API_VERSION, context.getPackageName(), ITEM_TYPE, null);
		int response = getResponseCode(owned);
		if (response != RESULT_OK) {
			return response;
		}
		// The lists run in parallel: signature i signs data entry i.
		List data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
		List signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
		for (int i = 0; i < data.size(); i++) {
			String json = (String) data.get(i);
			String signature = (String) signatures.get(i);
			// Entries whose signature fails are left out of the inventory rather than reported as
			// an error.
			if (verify(json, signature)) {
				try {
					inventory.addPurchase(new Purchase(json, signature));
				} catch (org.json.JSONException e) {
					Log.e(TAG, "Bad purchase data: " + json);
				}
			}
		}
		// Success even when some entries were dropped for a bad signature or bad JSON.
		return RESULT_OK;
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
			PurchaseFinishedListener listener, String developerPayload) {
		// Throws before any work if another operation is pending; each failure below ends the
		// operation itself because no result will come back.
		startOperation("launchPurchaseFlow");
		try {
			Bundle buy = service.getBuyIntent(API_VERSION, context.getPackageName(), sku, ITEM_TYPE,
					developerPayload);
			int response = getResponseCode(buy);
			if (response != RESULT_OK) {
				endOperation();
				listener.onPurchaseFinished(new BillingResult(response, "Unable to buy " + sku), null);
				return;
			}
			PendingIntent buyIntent = (PendingIntent) buy.getParcelable("BUY_INTENT");
			// Stored before the launch so handleActivityResult can match the returned request.
			purchaseRequestCode = requestCode;
			purchaseListener = listener;
			// The operation stays pending until handleActivityResult clears it.
			activity.startIntentSenderForResult(buyIntent.getIntentSender(), requestCode,
					new Intent(), 0, 0, 0);
		} catch (IntentSender.SendIntentException | RemoteException e) {
			endOperation();
			listener.onPurchaseFinished(new BillingResult(RESULT_ERROR, "Unable to start the purchase: " + e), null);
		}
	}

	/**
	 * Takes the result of the purchase screen started by launchPurchaseFlow. Returns false for
	 * any other request.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Results for other requests, or any that arrive after dispose or after this flow was
		// already handled, are left to the caller.
		if (purchaseListener == null || requestCode != purchaseRequestCode) {
			return false;
		}
		PurchaseFinishedListener listener = purchaseListener;
		// Cleared before any callback, so each purchase flow is reported once.
		purchaseListener = null;
		endOperation();
		if (data == null) {
			listener.onPurchaseFinished(new BillingResult(RESULT_ERROR, "No purchase data."), null);
			return true;
		}
		int response = getResponseCode(data.getExtras());
		// A non-OK activity result with an OK response code is reported as RESULT_USER_CANCELED;
		// for example resultCode RESULT_CANCELED with RESPONSE_CODE 0 gives response 1.
		if (resultCode != Activity.RESULT_OK || response != RESULT_OK) {
			listener.onPurchaseFinished(new BillingResult(response == RESULT_OK
					? RESULT_USER_CANCELED : response, "Purchase not made."), null);
			return true;
		}
		String json = data.getStringExtra("INAPP_PURCHASE_DATA");
		String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
		// A missing JSON or signature is treated like a failed check, and no purchase is handed
		// on.
		if (json == null || signature == null || !verify(json, signature)) {
			listener.onPurchaseFinished(new BillingResult(RESULT_ERROR,
					"Purchase signature verification failed."), null);
			return true;
		}
		try {
			listener.onPurchaseFinished(new BillingResult(RESULT_OK, "Purchase successful."),
					new Purchase(json, signature));
		} catch (org.json.JSONException e) {
			// A valid signature over JSON that cannot be parsed still gives an error and no
			// purchase.
			listener.onPurchaseFinished(new BillingResult(RESULT_ERROR, "Bad purchase data."), null);
		}
		return true;
	}

	public void consumeAsync(Purchase purchase, ConsumeFinishedListener listener) {
		// Same single-operation rule as the inventory query; ConsumeReport ends it on the main
		// thread.
		startOperation("consume");
		new ConsumeThread(this, purchase, listener).start();
	}
}
