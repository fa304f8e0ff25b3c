/*
 * Declares the state shared with its binding implementation: the included title bar binding, set
 * once by the constructor, and two model variables that the abstract setters store. The obj, view
 * and slot count are passed unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.base.ActivityView;
import app.base.TitleModel;

public abstract class ToolbarBindingBase extends ViewDataBinding {
  public TitleModel listModel;

  public ActivityView pageModel;

  public final TitleBarBinding titleBar;

  public ToolbarBindingBase(Object obj, View view, int i, TitleBarBinding titleBarBinding) {
    super(obj, view, i);

    this.titleBar = titleBarBinding;
  }

  public abstract void setListModel(TitleModel listModel);

  public abstract void setPageModel(ActivityView pageModel);
}
