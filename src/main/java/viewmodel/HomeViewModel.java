/*
 * A ViewModel with no state or methods of its own.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
}
