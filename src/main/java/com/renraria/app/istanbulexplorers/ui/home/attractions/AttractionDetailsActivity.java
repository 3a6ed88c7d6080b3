/*
 * Detail screen for attractions; it reads the "attractionId" extra and shows that attraction.
 */
package com.renraria.app.istanbulexplorers.ui.home.attractions;

import com.renraria.app.istanbulexplorers.ui.home.ItemDetailsActivity;

public class AttractionDetailsActivity extends ItemDetailsActivity {
    public AttractionDetailsActivity() {
        super("attraction");
    }
}
