/*
 * List screen naming every tourism item by id; the tourism tile starts it.
 */
package com.renraria.app.istanbulexplorers.ui.home.tourism;

import com.renraria.app.istanbulexplorers.ui.home.ItemListActivity;

public class TourismListActivity extends ItemListActivity {
    public TourismListActivity() {
        super("tourism");
    }
}
