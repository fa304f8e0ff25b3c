/*
 * Abstract binding that holds the view pager handed in by a concrete subclass such as
 * ViewPagerActivityBinding, with no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  public ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }
}
