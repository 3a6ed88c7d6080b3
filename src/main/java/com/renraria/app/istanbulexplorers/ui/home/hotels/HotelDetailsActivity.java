/*
 * Detail screen for hotels; it reads the "hotelId" extra and shows that hotel.
 */
package com.renraria.app.istanbulexplorers.ui.home.hotels;

import com.renraria.app.istanbulexplorers.ui.home.ItemDetailsActivity;

public class HotelDetailsActivity extends ItemDetailsActivity {
    public HotelDetailsActivity() {
        super("hotel");
    }
}
