/*
 * Stand-in for the maker's "more games" cross-promotion page (a web service, not rebuilt): an empty
 * screen.
 */
package com.zenlerix.framework.app.base;

import android.app.Activity;

public class MoreGamesActivity extends Activity {
}
