/*
 * Declares the views of a report form layout, including an included title bar binding, plus two
 * variables for a bound implementation: an OrderViewModel and an OrderPresenter callbacks object.
 * The constructor stores the views it receives and passes obj, view and the slot count i to
 * ViewDataBinding. The setters for the two variables are left abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.page.OrderPresenter;
import app.page.OrderViewModel;

public abstract class ReportFormBinding extends ViewDataBinding {
  public final TitleBarBinding titleBar;

  public final TextView linkText;

  public final TextView orderNo;

  public final EditText inputDesc;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView closeIcon;

  public final LinearLayout imageRow1;

  public final RelativeLayout imageRow2;

  public final RelativeLayout imageRow3;

  public final RelativeLayout imageRow4;

  public final LinearLayout imageContainer;

  /**
   * Stays null until an implementation of setViewModel stores a value; getViewModel returns it as
   * is.
   */
  public OrderViewModel viewModel;

  public OrderPresenter callbacks;

  /**
   * extraLayout and extraText2 are accepted but not kept, so passing them only holds
   * the positions of the later parameters.
   */
  public ReportFormBinding(Object obj, View view, int i, EditText inputDesc, ImageView imageView1,
      ImageView imageView2, ImageView imageView3, ImageView closeIcon,
      LinearLayout imageRow1, TextView extraText1, LinearLayout extraLayout,
      TextView extraText2, RelativeLayout imageRow2, RelativeLayout imageRow3,
      RelativeLayout imageRow4, LinearLayout imageContainer,
      TitleBarBinding titleBar, TextView submitText) {
    super(obj, view, i);
    this.titleBar = titleBar;
    // The submitText argument is kept as linkText and extraText1 as orderNo, so these field names
    // differ from their parameter names.
    this.linkText = submitText;
    this.orderNo = extraText1;
    this.inputDesc = inputDesc;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.closeIcon = closeIcon;
    this.imageRow1 = imageRow1;
    this.imageRow2 = imageRow2;
    this.imageRow3 = imageRow3;
    this.imageRow4 = imageRow4;
    this.imageContainer = imageContainer;
  }

  public abstract void setViewModel(OrderViewModel viewModel);

  public abstract void setCallbacks(OrderPresenter callbacks);

  public OrderViewModel getViewModel() {
    return this.viewModel;
  }
}
