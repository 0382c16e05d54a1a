package com.valberia.empirevsorcs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.android.vending.billing.InAppBillingStandIn;

import java.util.Arrays;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/**
 * What the tests set up on the Android host: packages, the Play billing stand-in, and waiting for
 * the program's background threads.
 */
public final class Host {

	public static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";
	public static final String PLAY_STORE = "com.android.vending";

	public static void installPackage(String packageName, int versionCode) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionCode = versionCode;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/** Installs the Play Store with the billing stand-in as its resolvable, bindable service. */
	public static <T extends InAppBillingStandIn> T installPlayBilling(T standIn) {
		Application app = RuntimeEnvironment.getApplication();
		installPackage(PLAY_STORE, 80);
		ComponentName service = new ComponentName(PLAY_STORE, PLAY_STORE + ".billing.InAppBillingService");
		shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
		shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(BIND));
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
				new Intent(BIND).setPackage(PLAY_STORE), service, standIn);
		return standIn;
	}

	/** Waits for the live threads of the named packages' classes, then runs the UI thread's queue. */
	public static void finishBackground(String... packages) throws InterruptedException {
		List names = Arrays.asList(packages);
		boolean found = true;
		// Repeats until a full pass finds none, since idling the UI queue can start new threads; a
		// matched thread that never ends keeps this looping.
		while (found) {
			shadowOf(Looper.getMainLooper()).idle();
			found = false;
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				// Matches the package of the thread's class, so only Thread subclasses declared
				// there count; a plain Thread running a Runnable is in java.lang and is skipped.
				Package pkg = thread.getClass().getPackage();
				if (pkg != null && names.contains(pkg.getName())) {
					thread.join(10000);
					found = true;
				}
			}
		}
		// Runs whatever the last threads posted while ending during the final pass.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
