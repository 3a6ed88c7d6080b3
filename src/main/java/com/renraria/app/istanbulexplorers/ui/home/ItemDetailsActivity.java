package com.renraria.app.istanbulexplorers.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.renraria.app.istanbulexplorers.R;

import data.HomeDataSource;

import java.util.List;

import model.ImageInfo;

import x9.s_2;
import x9.w_2;

/** Shows one item's name and first image; its id comes as the int extra "<kind>Id". */
public abstract class ItemDetailsActivity extends Activity {
    private final String kind;

    protected ItemDetailsActivity(String kind) {
        this.kind = kind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_details);
        int id = getIntent().getIntExtra(kind + "Id", 0);
        HomeDataSource dataSource = new HomeDataSource(this);
        ((TextView) findViewById(R.id.item_title)).setText(dataSource.getName(kind, id));

        List<ImageInfo> images = dataSource.getImages(kind, id);
        if (images.size() > 0) {
            w_2 request = s_2.d().e("https://app-media.example/login/" + images.get(0).image);
            request.d();
            request.a();
            request.c(findViewById(R.id.item_img), null);
        }
    }
}
