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

/**
 * Base for a list screen. It holds the view references in the order the constructor receives them,
 * plus the model and callback variables.
 */
public abstract class MainListBinding extends ViewDataBinding {
  public final ImageView emptyIcon;

  public final LottieAnimationView loadingAnimation;

  public final LottieAnimationView refreshAnimation;

  public final ImageView backIcon;

  public final LinearLayout headerLayout;

  public final LinearLayout footerLayout;

  public final RelativeLayout contentLayout;

  public final MaxHeightRecyclerView recyclerView;

  public final LinearLayout listContainer;

  public final TextView emptyText;

  public final RelativeLayout toolbarLayout;

  public final LinearLayout bottomLayout;

  public final TextView countText;

  public final TextView hintText;

  public ListViewModel listViewModel;

  public CareContract listCallbacks;

  /**
   * iconView is accepted but not stored, so callers must still pass it to keep the parameters that
   * follow in their positions.
   */
  public MainListBinding(Object obj, View view, int i, ImageView iconView, ImageView emptyIcon,
      LottieAnimationView loadingAnimation, LottieAnimationView refreshAnimation,
      ImageView backIcon, LinearLayout headerLayout, LinearLayout footerLayout,
      RelativeLayout contentLayout, MaxHeightRecyclerView recyclerView,
      LinearLayout listContainer, TextView emptyText, RelativeLayout toolbarLayout,
      LinearLayout bottomLayout, TextView countText, TextView hintText) {
    super(obj, view, i);

    this.emptyIcon = emptyIcon;
    this.loadingAnimation = loadingAnimation;
    this.refreshAnimation = refreshAnimation;
    this.backIcon = backIcon;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.listContainer = listContainer;
    this.emptyText = emptyText;
    this.toolbarLayout = toolbarLayout;
    this.bottomLayout = bottomLayout;
    this.countText = countText;
    this.hintText = hintText;
  }

  public abstract void setListViewModel(ListViewModel listViewModel);

  public abstract void setListCallbacks(CareContract listCallbacks);

  /**
   * Returns whatever was last stored in listViewModel, which may be null before any setter runs.
   */
  public ListViewModel getListViewModel() {
    return this.listViewModel;
  }
}
