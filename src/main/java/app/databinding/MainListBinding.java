/*
 * Declares the views of a list screen layout and the two variables its bound implementation uses:
 * a ListViewModel and a CareContract callbacks object. The constructor only stores the view
 * references it receives and hands obj, view and the observable slot count i to ViewDataBinding.
 * Storing the variables and reacting to them is left to the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ck.location.ui.MaxHeightRecyclerView;

import app.care.CareContract;
import app.care.ListViewModel;

public abstract class MainListBinding extends ViewDataBinding {
  public final ImageView gifImage;

  public final LottieAnimationView showGifAnimation;

  public final LottieAnimationView showListAnimation;

  public final ImageView contactsIcon;

  public final LinearLayout noCareLayout;

  public final LinearLayout recycleContentLayout;

  public final RelativeLayout showGifLayout;

  public final MaxHeightRecyclerView recyclerView;

  public final LinearLayout reminderLayout;

  public final TextView reminderText;

  public final RelativeLayout noticeLayout;

  public final LinearLayout toolbarLayout;

  public final TextView addNewText;

  public final TextView findText;

  /**
   * Not assigned in this class; it stays null until an implementation of setListViewModel stores a
   * value.
   */
  public ListViewModel listViewModel;

  /**
   * Likewise stays null until setListCallbacks stores a value.
   */
  public CareContract listCallbacks;

  /**
   * showListImage is accepted but not stored, so callers must still pass it to keep the parameters that
   * follow in their positions.
   */
  public MainListBinding(Object obj, View view, int i, ImageView showListImage, ImageView gifImage,
      LottieAnimationView showGifAnimation, LottieAnimationView showListAnimation,
      ImageView contactsIcon, LinearLayout noCareLayout, LinearLayout recycleContentLayout,
      RelativeLayout showGifLayout, MaxHeightRecyclerView recyclerView,
      LinearLayout reminderLayout, TextView reminderText, RelativeLayout noticeLayout,
      LinearLayout toolbarLayout, TextView addNewText, TextView findText) {
    // i is the number of observable slots the implementing binding will use.
    super(obj, view, i);

    this.gifImage = gifImage;
    this.showGifAnimation = showGifAnimation;
    this.showListAnimation = showListAnimation;
    this.contactsIcon = contactsIcon;
    this.noCareLayout = noCareLayout;
    this.recycleContentLayout = recycleContentLayout;
    this.showGifLayout = showGifLayout;
    this.recyclerView = recyclerView;
    this.reminderLayout = reminderLayout;
    this.reminderText = reminderText;
    this.noticeLayout = noticeLayout;
    this.toolbarLayout = toolbarLayout;
    this.addNewText = addNewText;
    this.findText = findText;
  }

  public abstract void setListViewModel(ListViewModel listViewModel);

  public abstract void setListCallbacks(CareContract listCallbacks);

  /**
   * Returns the stored model as is, which is null before any view model has been set.
   */
  public ListViewModel getListViewModel() {
    return this.listViewModel;
  }
}
