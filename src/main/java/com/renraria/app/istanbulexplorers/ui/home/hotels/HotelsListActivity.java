/*
 * List screen naming every hotel by id; the hotel tile starts it.
 */
package com.renraria.app.istanbulexplorers.ui.home.hotels;

import com.renraria.app.istanbulexplorers.ui.home.ItemListActivity;

public class HotelsListActivity extends ItemListActivity {
    public HotelsListActivity() {
        super("hotel");
    }
}
