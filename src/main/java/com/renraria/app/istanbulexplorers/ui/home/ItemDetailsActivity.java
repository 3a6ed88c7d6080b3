/*
 * Base of the per-kind detail screens. A subclass passes its kind to the constructor. In onCreate
 * that kind builds the extra key and selects the rows HomeDataSource reads for the name and image
 * list. The first image's file name is appended to a fixed media address and loaded by Picasso,
 * fitted and centre-cropped.
 */
package com.renraria.app.istanbulexplorers.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.renraria.app.istanbulexplorers.R;

import data.HomeDataSource;

import java.util.List;

import model.ImageInfo;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/** Shows one item's name and first image; its id comes as the int extra "<kind>Id". */
public abstract class ItemDetailsActivity extends Activity {
    /**
     * Fixed by the subclass; used both as the extra-key prefix and as the kind value in every
     * query.
     */
    private final String kind;

    protected ItemDetailsActivity(String kind) {
        this.kind = kind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_details);
        // For kind "hotel" the key is "hotelId". A missing extra gives 0, for which getName
        // returns null and the title shows empty.
        int id = getIntent().getIntExtra(kind + "Id", 0);
        HomeDataSource dataSource = new HomeDataSource(this);
        ((TextView) findViewById(R.id.item_title)).setText(dataSource.getName(kind, id));

        List<ImageInfo> images = dataSource.getImages(kind, id);
        // With no image rows the image view keeps whatever the layout gives it.
        if (images.size() > 0) {
            RequestCreator request = Picasso.get().load("https://app-media.example/login/" + images.get(0).image);
            request.fit();
            request.centerCrop();
            // No callback is passed, so the outcome of the load is not observed here.
            request.into(findViewById(R.id.item_img), null);
        }
    }
}
