/*
 * Abstract binding that holds a single title text view handed in by a concrete subclass
 * constructor, with no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  public TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
