// Stand-in for a request of the x9 image loader, whose package cannot be had: it hands the work
// on to Picasso's RequestCreator.
package x9;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public final class w_2 {
    private final RequestCreator request;

    w_2(RequestCreator request) {
        this.request = request;
    }

    /** Fits the image to its view. */
    public void d() {
        request.fit();
    }

    /** Crops the image to the centre of its view. */
    public void a() {
        request.centerCrop();
    }

    /** Loads the image into the view; callback may be null. */
    public void c(ImageView view, Callback callback) {
        request.into(view, callback);
    }
}
