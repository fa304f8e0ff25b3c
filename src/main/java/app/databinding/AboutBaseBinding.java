/*
 * Abstract about-screen binding that holds the title bar binding, two text views and the info and
 * presenter variables, leaving their setters to a subclass that marks them dirty and rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.ActivityView;
import app.base.TitleModel;

public abstract class AboutBaseBinding extends ViewDataBinding {

  public AboutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding titleBar, TextView appNameText, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.appNameText = appNameText;
    this.versionText = versionText;
  }

  public abstract void setInfo(ActivityView info);

  public abstract void setPresenter(TitleModel presenter);

  public final TitleBarBinding titleBar;

  public final TextView appNameText;

  public final TextView versionText;

  /**
   * Assigned by setInfo in AboutActivityBindingImpl and forwarded from there to the title bar.
   */
  public ActivityView info;

  public TitleModel presenter;
}
