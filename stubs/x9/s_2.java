// Stand-in for the x9 image loader, whose package cannot be had: it hands the work on to Picasso.
package x9;

import com.squareup.picasso.Picasso;

public final class s_2 {
    private final Picasso picasso;

    private s_2(Picasso picasso) {
        this.picasso = picasso;
    }

    /** The loader. */
    public static s_2 d() {
        return new s_2(Picasso.get());
    }

    /** A request for the image at url. */
    public w_2 e(String url) {
        return new w_2(picasso.load(url));
    }
}
