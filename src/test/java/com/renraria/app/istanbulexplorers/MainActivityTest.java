/*
 * Robolectric tests of the home screen hosted by MainActivity. They cover card titles from the
 * database, the location request and the address label after granting, where each tile and card
 * leads, and the emergency dial dialog. Every test starts MainActivity through start, which runs
 * the full lifecycle and drains the main looper before checks. Geocoder answers come from
 * GeocoderShadow, whose static list is shared by all tests and cleared in setUp. Started screens
 * are checked through the queue of started intents; only the detail screens are really built, from
 * the captured intent.
 */
package com.renraria.app.istanbulexplorers;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.renraria.app.istanbulexplorers.ui.home.attractions.AttractionsActivity;
import com.renraria.app.istanbulexplorers.ui.home.booking.LegalServicesActivity;
import com.renraria.app.istanbulexplorers.ui.home.hotels.HotelsListActivity;
import com.renraria.app.istanbulexplorers.ui.home.itservice.ItServicesActivity;
import com.renraria.app.istanbulexplorers.ui.home.restaurant.RestaurantsListActivity;
import com.renraria.app.istanbulexplorers.ui.home.tourism.TourismListActivity;
import com.renraria.app.istanbulexplorers.ui.home.translation.TranslationActivity;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Config installs GeocoderShadow for every test here, so geocoding answers come only from its
 * list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.GeocoderShadow.class)
public class MainActivityTest {

    /** Every Geocoder answers with the addresses a test puts here. */
    @Implements(Geocoder.class)
    public static class GeocoderShadow {
        /**
         * Static because Robolectric makes one shadow per Geocoder and tests cannot reach that
         * instance. The same list object is returned, so additions made before a lookup show
         * through.
         */
        static final List<Address> addresses = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    /**
     * Title ids of the two cards per kind. Index i matches the same card in the names, cards, keys
     * and ids arrays below.
     */
    private static final int[] TITLES = {R.id.hotel_item_1_title, R.id.hotel_item_2_title,
            R.id.restaurant_item_1_title, R.id.restaurant_item_2_title, R.id.tourism_item_1_title,
            R.id.tourism_item_2_title, R.id.attraction_item_1_title, R.id.attraction_item_2_title};

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // As in Launch, Picasso's provider is created by hand before any screen calls
        // Picasso.get().
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Clearing here stops one test's addresses from reaching the next through the static list.
        GeocoderShadow.addresses.clear();
    }

    /**
     * intent may be null for the home screen. Idling lets fragment work and posted callbacks
     * finish before any assertion.
     */
    private static Activity start(Class<? extends Activity> screen, Intent intent) {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Throws if the screen lacks the id or the view is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startsOnHomeScreenWithCardsFromDatabase() {
        Activity home = start(MainActivity.class, null);
        // Expected names follow TITLES' order, two per kind: hotel, restaurant, tourism,
        // attraction.
        String[] names = {"Çırağan Palace Kempinski", "The Marmara Taksim", "Pandeli", "Karaköy Lokantası",
                "Bosphorus Cruise", "Whirling Dervishes Ceremony", "Hagia Sophia", "Topkapı Palace"};
        for (int i = 0; i < TITLES.length; i++) {
            assertEquals(names[i], text(home, TITLES[i]));
        }
    }

    @Test
    public void asksForLocationUnder909AndFillsLabelOnceGranted() {
        Activity home = start(MainActivity.class, null);
        // The request was made while start ran, before anything was granted.
        PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(909, request.requestCode);
        assertArrayEquals(new String[]{ACCESS_FINE_LOCATION}, request.requestedPermissions);
        // Exactly one toast has shown by now, and the label is still empty without the permission.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("", text(home, R.id.location_tv));

        // The grant, a last GPS fix and a geocoded address are all in place before the result
        // arrives. The rebuilt home fragment then finds all three when it reads the location.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // GeocoderShadow ignores these coordinates; the address added below alone sets the label.
        fix.setLatitude(41.0082);
        fix.setLongitude(28.9784);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.US);
        address.setAdminArea("Istanbul");
        address.setCountryName("Türkiye");
        GeocoderShadow.addresses.add(address);
        // Calling the handler directly runs MainActivity's replacement of the fragment. Idling
        // lets that transaction and the location read complete.
        home.onRequestPermissionsResult(909, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // The label joins admin area and country with a comma and a space.
        assertEquals("Istanbul, Türkiye", text(home, R.id.location_tv));
        // Exactly one update listener is expected to be registered once the grant has gone
        // through.
        assertEquals(1, shadowOf(app.getSystemService(LocationManager.class)).getLocationUpdateListeners().size());
    }

    @Test
    public void eachTileStartsItsScreen() {
        Activity home = start(MainActivity.class, null);
        // tiles and screens pair by index. permits_container leads to MiscellaneousActivity, and
        // health_aesthetic has no _container suffix.
        int[] tiles = {R.id.hotel_container, R.id.restaurant_container, R.id.tourism_container,
                R.id.attractions_container, R.id.health_aesthetic, R.id.pickup_container, R.id.permits_container,
                R.id.legal_container, R.id.planner_container, R.id.education_container,
                R.id.it_service_container, R.id.translation_container};
        Class<?>[] screens = {HotelsListActivity.class, RestaurantsListActivity.class, TourismListActivity.class,
                AttractionsActivity.class, HealthAestheticActivity.class, PickupActivity.class,
                MiscellaneousActivity.class, LegalServicesActivity.class, PlannerActivity.class,
                EducationActivity.class, ItServicesActivity.class, TranslationActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // click's intent.
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void eachCardOpensItsDetailScreen() throws Exception {
        Activity home = start(MainActivity.class, null);
        int[] cards = {R.id.hotel_item_1, R.id.hotel_item_2, R.id.restaurant_item_1, R.id.restaurant_item_2,
                R.id.tourism_item_1, R.id.tourism_item_2, R.id.attraction_item_1, R.id.attraction_item_2};
        String[] keys = {"hotelId", "hotelId", "restaurantId", "restaurantId", "tourismId", "tourismId",
                "attractionId", "attractionId"};
        // Tourism cards carry ids 3 and 4, while the other kinds carry 2 and 3.
        int[] ids = {2, 3, 2, 3, 3, 4, 2, 3};
        for (int i = 0; i < cards.length; i++) {
            home.findViewById(cards[i]).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            // The default 0 matches no expected id, so a missing or misnamed key fails here.
            assertEquals(ids[i], intent.getIntExtra(keys[i], 0));
            // The detail screen is built from the very intent the click produced, so its title
            // must equal the card's title.
            Activity details = start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            assertEquals(text(home, TITLES[i]), text(details, R.id.item_title));
        }
    }

    @Test
    public void emergencyButtonDials112() {
        Activity home = start(MainActivity.class, null);
        home.findViewById(R.id.emergency_contact_btn).performClick();
        // getLatestAlertDialog returns the dialog the button click just showed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        // ok_btn lives in the dialog's own layout, not in the activity's.
        dialog.findViewById(R.id.ok_btn).performClick();
        assertEquals("Press Dial Button", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // Pressing OK shows a toast, dismisses the dialog and starts a dial intent. ACTION_DIAL
        // only fills the dialer with tel:112 and places no call.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:112", dial.getDataString());
    }
}
