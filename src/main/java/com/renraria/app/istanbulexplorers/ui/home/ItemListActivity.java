/*
 * Base of the per-kind list screens. The subclass's kind selects which names HomeDataSource
 * returns, in id order, and these fill a one-line-per-row adapter at creation.
 */
package com.renraria.app.istanbulexplorers.ui.home;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import data.HomeDataSource;

/** Lists the names of all items of one kind. */
public abstract class ItemListActivity extends ListActivity {
    private final String kind;

    protected ItemListActivity(String kind) {
        this.kind = kind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Names are read once, so later database changes do not reach an open list.
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new HomeDataSource(this).getNames(kind)));
    }
}
