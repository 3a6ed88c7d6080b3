/*
 * A SQLite helper that builds its database on first open by running each statement of the raw
 * script in turn. After that it answers lookups only through query, which runs parameterised SQL
 * and collects the first column of every row as strings. getName, getNames and getImages sit on
 * query, and the per-kind getters only fix the kind argument. Items are matched on kind and id in
 * table item, and images on kind and item_id in table image.
 */
package data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renraria.app.istanbulexplorers.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import model.AttractionInfo;
import model.HotelInfo;
import model.ImageInfo;
import model.RestaurantInfo;
import model.TourismInfo;

/**
 * The app's places, kept in a local database made from res/raw/data.sql. Each item has a kind
 * (hotel, restaurant, tourism or attraction), an id within its kind, a name and its images.
 */
public class HomeDataSource extends SQLiteOpenHelper {
    /**
     * Kept so that onCreate can open the raw script when the database is first built.
     */
    private final Context context;

    public HomeDataSource(Context context) {
        // At version 1 with an empty onUpgrade, raising the version would leave the existing
        // tables and rows untouched.
        super(context, "istanbul.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Splitting at a semicolon plus any following whitespace gives execSQL one statement at a
        // time. For "A; B;\n" it yields "A" and "B", with no empty piece. The split is purely
        // textual, so a semicolon inside a quoted value also ends a piece. A failing statement
        // throws out of onCreate, and the helper's transaction rolls back the build.
        Scanner statements = new Scanner(context.getResources().openRawResource(R.raw.data), "UTF-8")
                .useDelimiter(";\\s*");
        while (statements.hasNext()) {
            db.execSQL(statements.next());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Only the name is filled. An unknown id gives an info whose name is null, never a null
     * result.
     */
    public HotelInfo getHotel(int id) {
        HotelInfo info = new HotelInfo();
        info.name = getName("hotel", id);
        return info;
    }

    public RestaurantInfo getRestaurant(int id) {
        RestaurantInfo info = new RestaurantInfo();
        info.name = getName("restaurant", id);
        return info;
    }

    public TourismInfo getTourism(int id) {
        TourismInfo info = new TourismInfo();
        info.name = getName("tourism", id);
        return info;
    }

    public AttractionInfo getAttraction(int id) {
        AttractionInfo info = new AttractionInfo();
        info.name = getName("attraction", id);
        return info;
    }

    /**
     * getImages with the kind fixed; the list is empty when the hotel has no image rows.
     */
    public List<ImageInfo> getHotelImages(int id) {
        return getImages("hotel", id);
    }

    public List<ImageInfo> getRestaurantImages(int id) {
        return getImages("restaurant", id);
    }

    public List<ImageInfo> getTourismImages(int id) {
        return getImages("tourism", id);
    }

    public List<ImageInfo> getAttractionImages(int id) {
        return getImages("attraction", id);
    }

    /** The item's name, or null when its kind has no such id. */
    public String getName(String kind, int id) {
        // rawQuery binds only strings, so the id is passed as its decimal text.
        List<String> names = query("SELECT name FROM item WHERE kind = ? AND id = ?", kind, String.valueOf(id));
        // Without ORDER BY, the row chosen among several matches is not defined.
        return names.isEmpty() ? null : names.get(0);
    }

    /** The names of all items of a kind, by id. */
    public List<String> getNames(String kind) {
        // An unknown kind gives an empty list.
        return query("SELECT name FROM item WHERE kind = ? ORDER BY id", kind);
    }

    /** The item's images, first image first; empty when it has none. */
    public List<ImageInfo> getImages(String kind, int id) {
        List<ImageInfo> images = new ArrayList<>();
        // Ordering by rowid is what makes "first image" meaningful to the detail screen. For
        // attraction 2 it gives attraction_2.jpg, then attraction_2b.jpg.
        for (String file : query("SELECT image FROM image WHERE kind = ? AND item_id = ? ORDER BY rowid", kind, String.valueOf(id))) {
            ImageInfo image = new ImageInfo();
            image.image = file;
            images.add(image);
        }
        return images;
    }

    private List<String> query(String sql, String... args) {
        List<String> values = new ArrayList<>();
        // getReadableDatabase opens the database on demand, so the first lookup on a fresh install
        // runs onCreate. Try-with-resources closes the cursor even when reading throws.
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                // A NULL value in the column comes back as null in the list.
                values.add(cursor.getString(0));
            }
        }
        return values;
    }
}
