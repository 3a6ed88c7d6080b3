/*
 * Detail screen for tourism items; it reads the "tourismId" extra and shows that item.
 */
package com.renraria.app.istanbulexplorers.ui.home.tourism;

import com.renraria.app.istanbulexplorers.ui.home.ItemDetailsActivity;

public class TourismDetailsActivity extends ItemDetailsActivity {
    public TourismDetailsActivity() {
        super("tourism");
    }
}
