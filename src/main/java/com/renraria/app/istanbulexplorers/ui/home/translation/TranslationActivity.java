/*
 * Started by the home screen's translation tile; it adds nothing to Activity.
 */
package com.renraria.app.istanbulexplorers.ui.home.translation;

import android.app.Activity;

public class TranslationActivity extends Activity {
}
