/*
 * List screen naming every restaurant by id; the restaurant tile starts it.
 */
package com.renraria.app.istanbulexplorers.ui.home.restaurant;

import com.renraria.app.istanbulexplorers.ui.home.ItemListActivity;

public class RestaurantsListActivity extends ItemListActivity {
    public RestaurantsListActivity() {
        super("restaurant");
    }
}
