/*
 * Wraps the inflated home layout and looks up the location label and emergency button once, so the
 * fragment can use fields. The private constructor means instances come only from inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.renraria.app.istanbulexplorers.R;

/** The view binding of fragment_home.xml, written by hand. */
public final class FragmentHomeBinding {
    private final View rootView;
    public final TextView locationTv;
    public final Button emergencyContactBtn;

    private FragmentHomeBinding(View rootView) {
        this.rootView = rootView;
        // findViewById gives null when the layout lacks an id, leaving that field null.
        locationTv = rootView.findViewById(R.id.location_tv);
        emergencyContactBtn = rootView.findViewById(R.id.emergency_contact_btn);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding by hand returns the layout's own root rather than the
        // parent, which the lookups need. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentHomeBinding(root);
    }

    public View getRoot() {
        return rootView;
    }
}
