/*
 * Replacement for the maker's shared game framework (not available): runs a task off the main thread,
 * then its callback on the main thread.
 */
package com.zenlerix.framework.util;

import android.os.Handler;
import android.os.Looper;

public class AsyncTaskFactory {
	public interface Task {
		void doInBackground();
	}

	public interface Callback {
		void onPostExecute();
	}

	public static AsyncTaskFactory getNewInstance() {
		return new AsyncTaskFactory();
	}

	public void addSyncTask(final Task task, final Callback callback) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				task.doInBackground();
				main.post(new Runnable() {
					@Override
					public void run() {
						callback.onPostExecute();
					}
				});
			}
		}).start();
	}
}
