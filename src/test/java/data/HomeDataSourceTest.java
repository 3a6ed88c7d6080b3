/*
 * Checks HomeDataSource against the database its script builds under Robolectric. It covers image
 * lookups in rowid order, the no-image case, and a list screen's adapter showing its kind's names
 * in id order.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;

import com.renraria.app.istanbulexplorers.ui.home.tourism.TourismListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.ImageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeDataSourceTest {

    @Test
    public void givesAnItemsImagesByIdAndNoneForAnItemWithout() {
        // A fresh helper on the test application builds the database on its first query.
        HomeDataSource dataSource = new HomeDataSource(RuntimeEnvironment.getApplication());
        List<String> files = new ArrayList<>();
        for (ImageInfo image : dataSource.getAttractionImages(2)) {
            files.add(image.image);
        }
        assertEquals(Arrays.asList("attraction_2.jpg", "attraction_2b.jpg"), files);
        // An item without image rows yields an empty list rather than null.
        assertTrue(dataSource.getTourismImages(4).isEmpty());
    }

    @Test
    public void listScreenShowsTheNamesOfItsKind() {
        // Building the real activity lets ItemListActivity.onCreate fill the adapter, so the check
        // covers both the query and the screen.
        ListAdapter names = Robolectric.buildActivity(TourismListActivity.class).setup().get().getListAdapter();
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < names.getCount(); i++) {
            shown.add(names.getItem(i));
        }
        assertEquals(Arrays.asList("Old City Walking Tour", "Princes' Islands Day Trip", "Bosphorus Cruise",
                "Whirling Dervishes Ceremony"), shown);
    }
}
