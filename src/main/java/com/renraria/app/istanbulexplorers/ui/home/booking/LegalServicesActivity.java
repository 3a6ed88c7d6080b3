/*
 * Started by the home screen's legal tile; it adds nothing to Activity.
 */
package com.renraria.app.istanbulexplorers.ui.home.booking;

import android.app.Activity;

public class LegalServicesActivity extends Activity {
}
