/*
 * Hosts the home screen. On a fresh start it places a HomeFragment over the window's content view.
 * When the location permission requested under code 909 is granted, it replaces that fragment with
 * a new one.
 */
package com.renraria.app.istanbulexplorers;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.renraria.app.istanbulexplorers.ui.home.HomeFragment;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment itself, so building
        // another here is skipped.
        if (savedInstanceState == null) {
            showHome();
        }
    }

    private void showHome() {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new HomeFragment())
                .commit();
    }

    /** HomeFragment asks for location under 909; once granted, the home screen reads it again. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, because the request names one permission. A denial, or
        // an empty result from a cancelled request, keeps the current fragment.
        if (requestCode == 909 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showHome();
        }
    }
}
