/*
 * Detail screen for restaurants; it reads the "restaurantId" extra and shows that restaurant.
 */
package com.renraria.app.istanbulexplorers.ui.home.restaurant;

import com.renraria.app.istanbulexplorers.ui.home.ItemDetailsActivity;

public class RestaurantDetailsActivity extends ItemDetailsActivity {
    public RestaurantDetailsActivity() {
        super("restaurant");
    }
}
