/*
 * Builds the home screen. On view creation it inflates the binding, tries to turn the device's
 * last known position into a region and country label, and wires each service tile to launch its
 * list activity. It then fills a fixed set of recommended hotel, restaurant, tourism and
 * attraction cards from HomeDataSource with remote images and titles. Card taps go through
 * startDetailActivity, which passes the record id to the matching detail activity under a per-kind
 * key. The fragment is its own LocationListener, so updates registered in onCreateView arrive in
 * onLocationChanged until onDestroyView removes them, and an emergency button opens a dialog that
 * hands a phone number to the dialer.
 */
package com.renraria.app.istanbulexplorers.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import data.HomeDataSource;

import model.AttractionInfo;
import model.HotelInfo;
import model.RestaurantInfo;
import model.TourismInfo;

import com.renraria.app.istanbulexplorers.EducationActivity;
import com.renraria.app.istanbulexplorers.HealthAestheticActivity;
import com.renraria.app.istanbulexplorers.MiscellaneousActivity;
import com.renraria.app.istanbulexplorers.PickupActivity;
import com.renraria.app.istanbulexplorers.PlannerActivity;
import com.renraria.app.istanbulexplorers.R;
import com.renraria.app.istanbulexplorers.ui.home.attractions.AttractionDetailsActivity;
import com.renraria.app.istanbulexplorers.ui.home.attractions.AttractionsActivity;
import com.renraria.app.istanbulexplorers.ui.home.booking.LegalServicesActivity;
import com.renraria.app.istanbulexplorers.ui.home.hotels.HotelDetailsActivity;
import com.renraria.app.istanbulexplorers.ui.home.hotels.HotelsListActivity;
import com.renraria.app.istanbulexplorers.ui.home.itservice.ItServicesActivity;
import com.renraria.app.istanbulexplorers.ui.home.restaurant.RestaurantDetailsActivity;
import com.renraria.app.istanbulexplorers.ui.home.restaurant.RestaurantsListActivity;
import com.renraria.app.istanbulexplorers.ui.home.tourism.TourismDetailsActivity;
import com.renraria.app.istanbulexplorers.ui.home.tourism.TourismListActivity;
import com.renraria.app.istanbulexplorers.ui.home.translation.TranslationActivity;

import databinding.FragmentHomeBinding;

import java.util.List;
import java.util.Locale;

import viewmodel.HomeViewModel;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * The LocationManager holds a reference to this fragment as a listener from the
 * requestLocationUpdates call in onCreateView until removeUpdates in onDestroyView.
 */
public class HomeFragment extends Fragment implements LocationListener {
    /**
     * Non-null only between onCreateView and onDestroyView, which sets it back to null.
     */
    public FragmentHomeBinding binding;
    public LocationManager locationManager;
    /**
     * Chosen once per view creation and used both to register for updates and to read the last
     * known fix.
     */
    public String provider;
    /**
     * Snapshot taken once in onCreateView; onLocationChanged does not replace it.
     */
    public Location lastLocation;
    public HomeDataSource dataSource;
    /**
     * Written first from lastLocation and afterwards by each onLocationChanged callback; only the
     * first pair is ever geocoded into the label.
     */
    public double latitude, longitude;

    /**
     * Lint checks are silenced here; the run-time permission state is instead handled by the check
     * below together with the surrounding catch.
     */
    @SuppressLint({"MissingPermission", "WrongViewCast"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HomeViewModel homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();


        // Change location code
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // An empty Criteria sets no accuracy or power requirement, and enabledOnly false lets
        // getBestProvider return a provider even if it is currently disabled.
        provider = locationManager.getBestProvider(new Criteria(), false);

        try {
            // Asks for the fine permission only when neither fine nor coarse is granted. The
            // request is asynchronous: the user's answer arrives later through the activity, so
            // the calls below run straight away, and without a grant requestLocationUpdates throws
            // a SecurityException that the catch turns into a toast.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                // 909 is the request code the host activity gets back in its permission result
                // callback.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 909);
            }
            // Registers this fragment for updates no more often than every 400 ms and only after a
            // move of at least 1 metre. Updates are delivered on the calling thread's looper, here
            // the main thread.
            locationManager.requestLocationUpdates(provider, 400, 1, this);
            // Returns null when the provider has no cached fix; getLatitude below then throws and
            // the catch skips the rest of the block, so the location label keeps its layout text.
            lastLocation = locationManager.getLastKnownLocation(provider);

            // These coordinates seed the fields that onLocationChanged later overwrites.
            latitude = lastLocation.getLatitude();
            longitude = lastLocation.getLongitude();

            Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());

            // Asks for at most one address and blocks until the lookup returns; it can throw
            // IOException when the geocoding service is unreachable. An empty list makes get(0)
            // throw, which also ends in the catch.
            List<Address> list = geocoder.getFromLocation(latitude, longitude, 1);

            String adminArea = list.get(0).getAdminArea();
            String countryName = list.get(0).getCountryName();
            // Example: an address with admin area Istanbul and country Türkiye shows as "Istanbul,
            // Türkiye"; a null part is printed as the word null.
            binding.locationTv.setText(adminArea + ", " + countryName);
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure in the location block, from a missing permission to an empty geocoder
            // result, surfaces only as a short toast, and the rest of onCreateView still runs.
            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // Hotels
        LinearLayout hotel_container = (LinearLayout) binding.getRoot().findViewById(R.id.hotel_container);
        // Each tile opens its list screen with an explicit intent and no extras; the containers
        // below repeat this pattern with different target activities.
        hotel_container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(getActivity(), HotelsListActivity.class);
                startActivity(myIntent);
            }
        });

        // Restaurants
        LinearLayout restaurant_container = (LinearLayout) binding.getRoot().findViewById(R.id.restaurant_container);
        restaurant_container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(getActivity(), RestaurantsListActivity.class);
                startActivity(myIntent);
            }
        });

        // Tourism
        LinearLayout tourism_container = (LinearLayout) binding.getRoot().findViewById(R.id.tourism_container);

        tourism_container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(getActivity(), TourismListActivity.class);
                startActivity(myIntent);

            }
        });

        // Attractions
        LinearLayout attractions_container = (LinearLayout) binding.getRoot().findViewById(R.id.attractions_container);

        attractions_container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(getActivity(), AttractionsActivity.class);
                startActivity(myIntent);
            }
        });

        // Health & Aesthetic
        LinearLayout health_aesthetic = (LinearLayout) binding.getRoot().findViewById(R.id.health_aesthetic);
        health_aesthetic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(getActivity(), HealthAestheticActivity.class);
                startActivity(myIntent);
            }
        });

        // Pick Up
        LinearLayout pickup_container = (LinearLayout) binding.getRoot().findViewById(R.id.pickup_container);
        pickup_container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(getActivity(), PickupActivity.class);
                startActivity(myIntent);
            }
        });

        // Miscellaneous (Permits)
        LinearLayout permits_container = (LinearLayout) binding.getRoot().findViewById(R.id.permits_container);
        permits_container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(getActivity(), MiscellaneousActivity.class);
                startActivity(myIntent);
            }
        });

        // Legal services
        LinearLayout legal_container = (LinearLayout) binding.getRoot().findViewById(R.id.legal_container);
        legal_container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(getActivity(), LegalServicesActivity.class);
                startActivity(myIntent);
            }
        });

        // Planner
        LinearLayout planner_container = (LinearLayout) binding.getRoot().findViewById(R.id.planner_container);
        planner_container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(getActivity(), PlannerActivity.class);
                startActivity(myIntent);
            }
        });

        // Education
        LinearLayout education_container = (LinearLayout) binding.getRoot().findViewById(R.id.education_container);
        education_container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(getActivity(), EducationActivity.class);
                startActivity(myIntent);
            }
        });

        // IT Service
        LinearLayout it_service_container = (LinearLayout) binding.getRoot().findViewById(R.id.it_service_container);
        it_service_container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(getActivity(), ItServicesActivity.class);
                startActivity(myIntent);
            }
        });

        // Translation
        LinearLayout translation_container = (LinearLayout) binding.getRoot().findViewById(R.id.translation_container);
        translation_container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(getActivity(), TranslationActivity.class);
                startActivity(myIntent);
            }
        });

        // Recommended section
        // Recommended items containers
        ConstraintLayout hotel_item_1 = (ConstraintLayout) binding.getRoot().findViewById(R.id.hotel_item_1);
        // Each cast to ConstraintLayout, ImageView or TextView must match the element type
        // declared in the layout, or it throws ClassCastException when the view is created.
        ConstraintLayout hotel_item_2 = (ConstraintLayout) binding.getRoot().findViewById(R.id.hotel_item_2);
        ConstraintLayout restaurant_item_1 = (ConstraintLayout) binding.getRoot().findViewById(R.id.restaurant_item_1);
        ConstraintLayout restaurant_item_2 = (ConstraintLayout) binding.getRoot().findViewById(R.id.restaurant_item_2);
        ConstraintLayout tourism_item_1 = (ConstraintLayout) binding.getRoot().findViewById(R.id.tourism_item_1);
        ConstraintLayout tourism_item_2 = (ConstraintLayout) binding.getRoot().findViewById(R.id.tourism_item_2);
        ConstraintLayout attraction_item_1 = (ConstraintLayout) binding.getRoot().findViewById(R.id.attraction_item_1);
        ConstraintLayout attraction_item_2 = (ConstraintLayout) binding.getRoot().findViewById(R.id.attraction_item_2);

        // The data source is created with the host activity as context and queried by fixed ids:
        // hotels, restaurants and attractions use ids 2 and 3, and tourism uses 3 and 4.
        // startDetailActivity is given the same ids below, so changing a card means changing its
        // record fetch, image lookup and click id together.
        dataSource = new HomeDataSource(getActivity());
        HotelInfo hotelInfo1 = dataSource.getHotel(2);
        HotelInfo hotelInfo2 = dataSource.getHotel(3);
        RestaurantInfo restaurantInfo1 = dataSource.getRestaurant(2);
        RestaurantInfo restaurantInfo2 = dataSource.getRestaurant(3);
        TourismInfo tourismInfo1 = dataSource.getTourism(3);
        TourismInfo tourismInfo2 = dataSource.getTourism(4);
        AttractionInfo attractionInfo1 = dataSource.getAttraction(2);
        AttractionInfo attractionInfo2 = dataSource.getAttraction(3);

        // Recommended images containers
        ImageView hotel1_image_container = (ImageView) binding.getRoot().findViewById(R.id.hotel_item_1_img);
        ImageView hotel2_image_container = (ImageView) binding.getRoot().findViewById(R.id.hotel_item_2_img);
        ImageView restaurant1_image_container = (ImageView) binding.getRoot().findViewById(R.id.restaurant_item_1_img);
        ImageView restaurant2_image_container = (ImageView) binding.getRoot().findViewById(R.id.restaurant_item_2_img);
        ImageView tourism1_image_container = (ImageView) binding.getRoot().findViewById(R.id.tourism_item_1_img);
        ImageView tourism2_image_container = (ImageView) binding.getRoot().findViewById(R.id.tourism_item_2_img);
        ImageView attraction1_image_container = (ImageView) binding.getRoot().findViewById(R.id.attraction_item_1_img);
        ImageView attraction2_image_container = (ImageView) binding.getRoot().findViewById(R.id.attraction_item_2_img);

        // Recommended names containers
        TextView hotel1_name_container = (TextView) binding.getRoot().findViewById(R.id.hotel_item_1_title);
        TextView hotel2_name_container = (TextView) binding.getRoot().findViewById(R.id.hotel_item_2_title);
        TextView restaurant1_name_container = (TextView) binding.getRoot().findViewById(R.id.restaurant_item_1_title);
        TextView restaurant2_name_container = (TextView) binding.getRoot().findViewById(R.id.restaurant_item_2_title);
        TextView tourism1_name_container = (TextView) binding.getRoot().findViewById(R.id.tourism_item_1_title);
        TextView tourism2_name_container = (TextView) binding.getRoot().findViewById(R.id.tourism_item_2_title);
        TextView attraction1_name_container = (TextView) binding.getRoot().findViewById(R.id.attraction_item_1_title);
        TextView attraction2_name_container = (TextView) binding.getRoot().findViewById(R.id.attraction_item_2_title);

        //Hotel items
        RequestCreator hotel1Request = Picasso
                .get()
                .load("https://app-media.example/login/" + dataSource.getHotelImages(2).get(0).image);
        // The image URL is a fixed remote prefix plus the image field of the first image entry for
        // the record id. fit defers loading until the ImageView has been measured and sizes the
        // bitmap to its bounds. centerCrop scales the image to cover those bounds and crops what
        // overflows. into with a null callback gives no success or error notification.
        hotel1Request.fit();
        hotel1Request.centerCrop();
        hotel1Request.into(hotel1_image_container, null);

        RequestCreator hotel2Request = Picasso
                .get()
                .load("https://app-media.example/login/" + dataSource.getHotelImages(3).get(0).image);
        hotel2Request.fit();
        hotel2Request.centerCrop();
        hotel2Request.into(hotel2_image_container, null);

        // Restaurant items
        RequestCreator restaurant1Request = Picasso
                .get()
                .load("https://app-media.example/login/" + dataSource.getRestaurantImages(2).get(0).image);
        restaurant1Request.fit();
        restaurant1Request.centerCrop();
        restaurant1Request.into(restaurant1_image_container, null);

        RequestCreator restaurant2Request = Picasso
                .get()
                .load("https://app-media.example/login/" + dataSource.getRestaurantImages(3).get(0).image);
        restaurant2Request.fit();
        restaurant2Request.centerCrop();
        restaurant2Request.into(restaurant2_image_container, null);

        //  Tourism item
        if (dataSource.getTourismImages(3).size() > 0) {
            // Only reached when tourism record 3 has at least one image; otherwise the ImageView
            // keeps whatever the layout sets. getTourismImages is called again here instead of
            // reusing the list that was just checked.
            RequestCreator tourism1Request = Picasso
                    .get()
                    .load("https://app-media.example/login/" + dataSource.getTourismImages(3).get(0).image);
            tourism1Request.fit();
            tourism1Request.centerCrop();
            tourism1Request.into(tourism1_image_container, null);
        }
        // The same guard applies to tourism record 4.
        if (dataSource.getTourismImages(4).size() > 0) {
            RequestCreator tourism2Request = Picasso
                    .get()
                    .load("https://app-media.example/login/" + dataSource.getTourismImages(4).get(0).image);
            tourism2Request.fit();
            tourism2Request.centerCrop();
            tourism2Request.into(tourism2_image_container, null);
        }

        // Attraction Items
        RequestCreator attraction1Request = Picasso
                .get()
                .load("https://app-media.example/login/" + dataSource.getAttractionImages(2).get(0).image);
        attraction1Request.fit();
        attraction1Request.centerCrop();
        attraction1Request.into(attraction1_image_container, null);

        RequestCreator attraction2Request = Picasso
                .get()
                .load("https://app-media.example/login/" + dataSource.getAttractionImages(3).get(0).image);
        attraction2Request.fit();
        attraction2Request.centerCrop();
        attraction2Request.into(attraction2_image_container, null);

        // Title items
        hotel1_name_container.setText(hotelInfo1.name);
        // Titles use the name field of the records fetched above, so each pair of cards shows ids
        // 2 and 3, or 3 and 4 for tourism, matching their images.
        hotel2_name_container.setText(hotelInfo2.name);
        restaurant1_name_container.setText(restaurantInfo1.name);
        restaurant2_name_container.setText(restaurantInfo2.name);
        tourism1_name_container.setText(tourismInfo1.name);
        tourism2_name_container.setText(tourismInfo2.name);
        attraction1_name_container.setText(attractionInfo1.name);
        attraction2_name_container.setText(attractionInfo2.name);

        // Recommended items (Hotels in Homepage)
        hotel_item_1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Example: tapping the first hotel card starts HotelDetailsActivity with the extra
                // hotelId = 2, the same id whose name and first image fill that card.
                startDetailActivity("hotelId", 2, HotelDetailsActivity.class);
            }
        });

        hotel_item_2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startDetailActivity("hotelId", 3, HotelDetailsActivity.class);
            }
        });

        // Recommended items (Restaurant in Homepage)
        restaurant_item_1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startDetailActivity("restaurantId", 2, RestaurantDetailsActivity.class);
            }
        });

        restaurant_item_2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startDetailActivity("restaurantId", 3, RestaurantDetailsActivity.class);
            }
        });

        // Recommended items (Tourism in Homepage)
        tourism_item_1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startDetailActivity("tourismId", 3, TourismDetailsActivity.class);
            }
        });

        tourism_item_2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startDetailActivity("tourismId", 4, TourismDetailsActivity.class);
            }
        });

        // Recommended items (Attraction in Homepage)
        attraction_item_1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startDetailActivity("attractionId", 2, AttractionDetailsActivity.class);
            }
        });

        attraction_item_2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startDetailActivity("attractionId", 3, AttractionDetailsActivity.class);
            }
        });


        //Emergency Contact Code
        binding.emergencyContactBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A fresh builder and dialog view are created on every tap; nothing is kept
                // between presses.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater1 = getLayoutInflater();

                View dialogView = inflater1.inflate(R.layout.emergency_contact_dialog_layout, null);
                builder.setView(dialogView);
                Button ok_btn = (Button) dialogView.findViewById(R.id.ok_btn);
                // The dialog is created before the OK listener is attached so the listener can
                // capture it and dismiss it.
                AlertDialog dialog = builder.create();
                ok_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(getActivity(), "Press Dial Button", Toast.LENGTH_SHORT).show();
                        // ACTION_DIAL only opens the dialer with the number prefilled and leaves
                        // placing the call to the user, so no call permission is needed; the toast
                        // above tells the user to press the dial button.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:112"));
                        // Dismissing before startActivity closes the dialog, so it is not still
                        // showing when the user returns from the dialer.
                        dialog.dismiss();

                        startActivity(callIntent);
                    }
                });
                dialog.show();

            }
        });

        return root;

    }

    /**
     * Sends exactly one int extra under the given key to the given activity class, and the detail
     * screen reads the id back under that key. The callers above pair hotelId with
     * HotelDetailsActivity, restaurantId with RestaurantDetailsActivity, tourismId with
     * TourismDetailsActivity and attractionId with AttractionDetailsActivity.
     */
    public final void startDetailActivity(String key, int id, Class<?> activity) {
        Intent intent = new Intent(getActivity(), activity);
        intent.putExtra(key, id);

        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, and dropping the binding releases the view tree.
        // onCreateView registers for location updates again when the view is recreated.
        locationManager.removeUpdates(this);
        binding = null;
    }


    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Only the stored coordinates change: the location label is not geocoded again and
        // lastLocation keeps its first value. Calls arrive while the registration from
        // onCreateView is active, that is until onDestroyView removes it.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

}
