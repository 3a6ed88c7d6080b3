/*
 * List screen naming every attraction by id; the attractions tile starts it.
 */
package com.renraria.app.istanbulexplorers.ui.home.attractions;

import com.renraria.app.istanbulexplorers.ui.home.ItemListActivity;

public class AttractionsActivity extends ItemListActivity {
    public AttractionsActivity() {
        super("attraction");
    }
}
