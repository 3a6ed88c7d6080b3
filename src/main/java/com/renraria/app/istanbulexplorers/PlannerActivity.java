/*
 * Started by the home screen's planner tile; it adds nothing to Activity.
 */
package com.renraria.app.istanbulexplorers;

import android.app.Activity;

public class PlannerActivity extends Activity {
}
