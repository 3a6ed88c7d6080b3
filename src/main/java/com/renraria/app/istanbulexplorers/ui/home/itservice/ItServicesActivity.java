/*
 * Started by the home screen's IT service tile; it adds nothing to Activity.
 */
package com.renraria.app.istanbulexplorers.ui.home.itservice;

import android.app.Activity;

public class ItServicesActivity extends Activity {
}
