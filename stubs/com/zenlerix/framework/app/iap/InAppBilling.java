/*
 * Stand-in for the maker's in-app billing (a store service, not rebuilt): no store is reached, so a
 * purchase answers unpaid and a restore finds nothing. Only a test's own recordPurchase call makes a
 * package bought.
 */
package com.zenlerix.framework.app.iap;

import android.widget.Toast;

import com.wiyun.engine.nodes.Director;
import com.zenlerix.framework.R;

import java.util.HashSet;

public class InAppBilling {
	private static final InAppBilling INSTANCE = new InAppBilling();
	private final HashSet<Integer> bought = new HashSet<Integer>();

	public static InAppBilling getInstance() {
		return INSTANCE;
	}

	/** True until the package, or package 0 (all content), is bought. */
	public boolean isPackageAvailable(int index) {
		return !bought.contains(index) && !bought.contains(0);
	}

	/** Whether the store took payment: only for a package a test has recorded. */
	public boolean purchase(int index) {
		return !isPackageAvailable(index);
	}

	public void recordPurchase(int index) {
		bought.add(index);
	}

	public void restore(boolean debug) {
		Toast.makeText(Director.getInstance().getContext(), R.string.restore_no_data, Toast.LENGTH_SHORT).show();
	}
}
