/*
 * Binds a list page that has an included title bar, a header row and a recycler view to a
 * PageViewModel and a PagePresenter. During executeBindings the view model's text and count
 * observables are registered in local slots 0 and 1. The contained title bar binding sits in slot
 * 2. A change in any of the three arrives in onFieldChange, which sets a dirty bit for the next
 * pass. The count decides whether the value text and list or the action layout are shown, and
 * clicks on the header, value text and tip text reach the presenter through ClickHandler. Every
 * pass also runs the title bar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import csom.ckaa.location.R;
import app.callback.ClickHandler;
import app.list.PagePresenter;
import app.list.PageViewModel;
import app.bindings.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleBarListBinding extends ListPageBindingBase implements ClickHandler.ClickCallback {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * No views are found by id; the only extra slot comes from the include.
   */
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView tipText;

  public final View.OnClickListener clickHandler3;

  public final View.OnClickListener clickHandler1;

  public final View.OnClickListener clickHandler2;

  /**
   * Bits: 0x1 text, 0x2 count, 0x4 title bar, 0x8 view model, 0x10 presenter, 0x20 full
   * invalidation; bits from 0x40 upward are set only on the local copy in executeBindings.
   */
  public long mDirtyFlags = -1L;

  public TitleBarListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots, indices 0 to 7, with index 7 holding the included title bar binding.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  @Override
  public void setPresenter(@Nullable PagePresenter presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    // Variable id 2 is the presenter here, matching setVariable.
    this.notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable PageViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // Variable id 4 is the view model here, matching setVariable.
    this.notifyPropertyChanged(4);
    super.requestRebind();
  }

  /**
   * Only fieldId 0 marks the binding dirty; executeBindings does not test bit 0x4, so the bit only
   * makes hasPendingBindings report work.
   */
  public final boolean onTitleBarChanged(TitleBarBinding title_bar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x2 makes the next pass re-read the count and recompute the three visibilities.
   */
  public final boolean onCountChanged(ObservableInt count, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x1 makes the next pass re-read the text into nameText.
   */
  public final boolean onTextChanged(ObservableField<String> text, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId, View view) {
    // Source ids: 1 header layout, 2 value text, 3 tip text; ids 2 and 3 call the same presenter
    // method, and a null presenter skips the call.
    switch(sourceId) {
      case 1: {
        // presenter
        final PagePresenter presenter = mPresenter;
        // presenter != null
        final boolean presenterJavaLangObjectNull = (presenter) != (null);

        if (presenterJavaLangObjectNull) {
          presenter.onHeaderClick();
        }
        break;
      }
      case 2: {
        // presenter
        final PagePresenter presenter = mPresenter;
        // presenter != null
        final boolean presenterJavaLangObjectNull = (presenter) != (null);

        if (presenterJavaLangObjectNull) {
          presenter.onActionClick();
        }
        break;
      }
      case 3: {
        // presenter
        final PagePresenter presenter = mPresenter;
        // presenter != null
        final boolean presenterJavaLangObjectNull = (presenter) != (null);

        if (presenterJavaLangObjectNull) {
          presenter.onActionClick();
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // viewModel
    final PageViewModel viewModel = mViewModel;
    // presenter
    final PagePresenter presenter = mPresenter;
    ObservableInt viewModelCount = null;
    String viewModelTextGet = null;
    ObservableField<String> viewModelText = null;
    int viewModelCountGet = 0;
    int booleanViewVISIBLEViewGONE2 = 0;
    int booleanViewVISIBLEViewGONE1 = 0;
    boolean booleanViewInvisibleViewVisible = false;
    boolean booleanViewInvisibleViewVisible2 = false;

    // 0x2b groups every bit that needs the view model read: text, count, a new view model or a
    // full invalidation.
    if ((dirtyFlags & 0x2bL) != 0) {
      if ((dirtyFlags & 0x29L) != 0) {

        if (viewModel != null) {
          // read viewModel.getText()
          viewModelText = viewModel.getText();
        }
        // Registering in slot 0 makes later changes of this field come back as local field 0; with
        // a null view model, null is registered.
        updateRegistration(0, viewModelText);

        if (viewModelText != null) {
          // read viewModel.getText().get()
          viewModelTextGet = viewModelText.get();
        }
      }
      if ((dirtyFlags & 0x2aL) != 0) {

          if (viewModel != null) {
            // read viewModel.getCount()
            viewModelCount = viewModel.getCount();
          }
        // Same as above for the count, in slot 1.
        updateRegistration(1, viewModelCount);

          // A null view model or a null count leaves the count at 0.
          if (viewModelCount != null) {
            // read viewModel.getCount().get()
            viewModelCountGet = viewModelCount.get();
          }

        // read viewModel.getCount().get() > 0
        booleanViewInvisibleViewVisible = (viewModelCountGet) > (0);
        // read viewModel.getCount().get() > 0 ? true : false
        booleanViewInvisibleViewVisible2 = booleanViewInvisibleViewVisible ? true : false;

        // read viewModel.getCount().get() == 0
        booleanViewInvisibleViewVisible = (viewModelCountGet) == (0);
        // From here booleanViewInvisibleViewVisible holds count == 0, and the count > 0 result
        // lives in booleanViewInvisibleViewVisible2; the bits below only mark the branch on the
        // local copy.
        if((dirtyFlags & 0x2aL) != 0) {
          if(booleanViewInvisibleViewVisible2) {
              dirtyFlags |= 0x200L;
          }
          else {
              dirtyFlags |= 0x100L;
          }
        }
        if((dirtyFlags & 0x2aL) != 0) {
          if(booleanViewInvisibleViewVisible) {
              dirtyFlags |= 0x80L;
          }
          else {
              dirtyFlags |= 0x40L;
          }
        }
            // read booleanViewInvisibleViewVisible2 ? View.VISIBLE : View.GONE
            booleanViewVISIBLEViewGONE2 = booleanViewInvisibleViewVisible2 ? View.VISIBLE : View.GONE;
            // read booleanViewInvisibleViewVisible ? View.VISIBLE : View.GONE
            booleanViewVISIBLEViewGONE1 = booleanViewInvisibleViewVisible ? View.VISIBLE : View.GONE;
      }
    }
    // Listeners are attached only on a full invalidation; they read the presenter per click.
    if ((dirtyFlags & 0x20L) != 0) {
      BindingAdapters.setOnClick(this.headerLayout, this.clickHandler1);
      BindingAdapters.setOnClick(this.valueText, this.clickHandler2);
      BindingAdapters.setOnClick(this.tipText, this.clickHandler3);
    }
    // nameText is updated when the text field, the view model or everything changed; a null text
    // is passed as null.
    if ((dirtyFlags & 0x29L) != 0) {
      TextViewBindingAdapter.setText(this.nameText, viewModelTextGet);
    }
    // Count 3 shows valueText and recyclerView and hides actionLayout; count 0 does the reverse; a
    // negative count hides all three.
    if ((dirtyFlags & 0x2aL) != 0) {
      this.valueText.setVisibility(booleanViewVISIBLEViewGONE2);
      this.actionLayout.setVisibility(booleanViewVISIBLEViewGONE1);
      this.recyclerView.setVisibility(booleanViewVISIBLEViewGONE2);
    }
    // The presenter goes into the title bar through its setViewModel, while the view model goes
    // through setHandler below.
    if ((dirtyFlags & 0x30L) != 0) {
      this.titleBar.setViewModel(presenter);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      this.titleBar.setHandler(viewModel);
    }
    // Runs whatever the title bar has pending in the same pass, whatever bits were set here.
    ViewDataBinding.executeBindingsOn(titleBar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The page also reports pending work when the included title bar has some.
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
    }
    // The title bar is invalidated too, so both bindings are fully refreshed on the next pass.
    titleBar.invalidateAll();
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls (0 and 1) and the contained title bar (2);
    // each handler returns true only when it set a bit.
    switch (localFieldId) {
      case 0 :
        return onTextChanged((ObservableField<String>) object, fieldId);
      case 1 :
        return onCountChanged((ObservableInt) object, fieldId);
      case 2 :
        return onTitleBarChanged((TitleBarBinding) object, fieldId);
    }
    return false;
  }

  static {
    // Of 8 slots, the root at index 0 includes the title bar layout, which is placed at index 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"common_white_title_bar_layout"},
        new int[] {7},
        new int[] {R.layout.common_white_title_bar_layout});
    sViewsWithIds = null;
  }
  public TitleBarListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // 3 local fields: text, count and title bar; slots 1, 3 and 7 become the base class's header
    // layout, recycler view and title bar.
    super(bindingComponent, root, 3
        , (LinearLayout) bindings[1]
        , (RecyclerView) bindings[3]
        , (TitleBarBinding) bindings[7]
        );
    this.headerLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.nameText = (TextView) bindings[2];
    this.nameText.setTag(null);
    this.valueText = (TextView) bindings[4];
    this.valueText.setTag(null);
    this.actionLayout = (LinearLayout) bindings[5];
    this.actionLayout.setTag(null);
    this.tipText = (TextView) bindings[6];
    this.tipText.setTag(null);
    this.recyclerView.setTag(null);
    // Registers the included binding so that its changes come back through onFieldChange as local
    // field 2.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    this.clickHandler3 = new ClickHandler(this, 3);
    this.clickHandler1 = new ClickHandler(this, 1);
    this.clickHandler2 = new ClickHandler(this, 2);
    // Sets 0x20, so the first pass reads the view model, attaches the listeners and pushes both
    // variables into the title bar.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 2 and 4 match the notifyPropertyChanged calls in setPresenter and setViewModel; any
    // other id returns false.
    if (2 == variableId) {
      setPresenter((PagePresenter) variable);
    }
    else if (4 == variableId) {
      setViewModel((PageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
