/*
 * Started by the home screen's permits tile; it adds nothing to Activity.
 */
package com.renraria.app.istanbulexplorers;

import android.app.Activity;

public class MiscellaneousActivity extends Activity {
}
