/*
 * Binds one order row to a UserOrder and routes its clicks to an OrderListContract presenter.
 * Setting the order marks dirty bit 0x2 and setting the presenter marks 0x1. executeBindings then
 * reads the order once and derives the visibilities and texts from its show flag and status. Five
 * ClickHandler listeners with source ids 1 to 5 are attached on a full invalidation. onClick reads
 * the current order and presenter when a click arrives, so a presenter change needs no view
 * update. No observable is registered, so changes inside a UserOrder appear only after setOrder or
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.order.OrderListContract;
import app.util.TimeFormat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.ck.location.bean.UserOrder;
import csom.ckaa.location.R;
import app.callback.ClickHandler;
import app.bindings.BindingAdapters;

public class OrderItemBinding extends OrderItemBaseBinding implements ClickHandler.ClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slots 17 to 23 hold views found by id, and all of them go to the base class constructor.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ConstraintLayout payLayout;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView payNoText;

  @Nullable
  public final View.OnClickListener clickHandler5;

  @Nullable
  public final View.OnClickListener clickHandler3;

  @Nullable
  public final View.OnClickListener clickHandler1;

  @Nullable
  public final View.OnClickListener clickHandler4;

  @Nullable
  public final View.OnClickListener clickHandler2;

  /**
   * Bit 0x1 is the presenter, 0x2 the order and 0x4 a full invalidation; bits from 0x8 upward are
   * set only on the local copy inside executeBindings.
   */
  public long mDirtyFlags = -1L;

  public OrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 slots, indices 0 to 23; slots 17 to 23 are filled through sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  @Override
  public void setOrder(@Nullable UserOrder order) {
    this.mOrder = order;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Variable id 1 is the order, matching setVariable.
    this.notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable OrderListContract presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
      // executeBindings does not test bit 0x1, because the presenter is used only inside onClick.
      mDirtyFlags |= 0x1L;
    }
    this.notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View view) {
    // Source ids match the ClickHandler objects built in the constructor: 1 arrow, 2 refund text,
    // 3 view-order text, 4 close text, 5 icon. Each case skips the call when no presenter is set,
    // and the order it passes on may be null.
    switch(sourceId) {
      case 1: {
        // order
        final UserOrder order = mOrder;

        // presenter
        final OrderListContract presenter = mPresenter;
        // presenter != null
        final boolean presenterJavaLangObjectNull = (presenter) != (null);

        if (presenterJavaLangObjectNull) {
          presenter.onItemExpand(order);
        }
        break;
      }
      case 2: {
        // order
        final UserOrder order = mOrder;

        // presenter
        final OrderListContract presenter = mPresenter;
        // presenter != null
        final boolean presenterJavaLangObjectNull = (presenter) != (null);

        if (presenterJavaLangObjectNull) {
          presenter.onPayClick(order);
        }
        break;
      }
      case 3: {
        // order
        final UserOrder order = mOrder;

        // presenter
        final OrderListContract presenter = mPresenter;
        // presenter != null
        final boolean presenterJavaLangObjectNull = (presenter) != (null);

        if (presenterJavaLangObjectNull) {
          presenter.onOrderClick(order);
        }
        break;
      }
      case 4: {
        // presenter
        final OrderListContract presenter = mPresenter;
        // presenter != null
        final boolean presenterJavaLangObjectNull = (presenter) != (null);

        if (presenterJavaLangObjectNull) {
          presenter.onClose();
        }
        break;
      }
      case 5: {
        // order
        final UserOrder order = mOrder;

        // presenter
        final OrderListContract presenter = mPresenter;
        // presenter != null
        final boolean presenterJavaLangObjectNull = (presenter) != (null);

        if (presenterJavaLangObjectNull) {
          presenter.onItemToggle(order);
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
      // Clearing under the lock means a setOrder call during this pass leaves bit 0x2 set for the
      // next pass.
      mDirtyFlags = 0;
    }

    // order.getOrder_status()
    int orderGetOrderStatus = 0;
    // order != null
    boolean orderJavaLangObjectNull = false;
    // order.getOrder_no()
    String orderGetOrderNo = null;
    // order.getPay_no()
    String orderGetPayNo = null;
    // TimeFormat.formatDateTime(order.getPay_time())
    String timeFormatFormatDateTimeOrderGetPayTime = null;
    // order.getPay_time()
    long orderGetPayTime = 0;
    // order.isShow() ? View.GONE : View.VISIBLE
    int contentVisibility = 0;
    // order.isShow() ? View.VISIBLE : View.GONE
    int payLayoutVisibility = 0;
    // order.getOrder_status() == 1 ? View.GONE : View.VISIBLE
    int status1GoneVisibility = 0;
    // order.getOrder_status() == 1 ? View.VISIBLE : View.GONE
    int status1Visibility = 0;
    // order
    final UserOrder order = mOrder;
    // order.isShow()
    boolean orderIsShow = false;
    // order.getOrder_status() == 1
    boolean orderGetOrderStatus1 = false;
    // order.getOrder_status() == 4
    boolean orderGetOrderStatus4 = false;
    int viewVISIBLEViewGONE4 = 0;

    // Mask 0x6 covers a new order (0x2) or a full invalidation (0x4); either one re-reads every
    // field of the order.
    if ((dirtyFlags & 0x6L) != 0) {

        // order != null
        orderJavaLangObjectNull = (order) != (null);
      // With a null order the defaults stand: status 0, show false, null numbers and pay time 0.
      // The content shows; the pay layout, divider, title, buttons, view-order text and refund
      // text are hidden; both status texts show.
      if (orderJavaLangObjectNull) {

          // read order.getOrder_status()
          orderGetOrderStatus = order.getOrder_status();

          // read order.getOrder_no()
          orderGetOrderNo = order.getOrder_no();

          // read order.getPay_no()
          orderGetPayNo = order.getPay_no();

          // read order.getPay_time()
          orderGetPayTime = order.getPay_time();

          // read order.isShow()
          orderIsShow = order.isShow();
      }
      // These extra bits only record the chosen branch on the local copy; the view updates below
      // test 0x6 and 0x4 alone.
      if((dirtyFlags & 0x6L) != 0) {
        if(orderIsShow) {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x100L;
        } else {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x80L;
        }
      }

        // read order.getOrder_status() == 1
        orderGetOrderStatus1 = (orderGetOrderStatus) == (1);
        // read order.getOrder_status() == 4
        orderGetOrderStatus4 = (orderGetOrderStatus) == (4);

        // read TimeFormat.formatDateTime(order.getPay_time())
        timeFormatFormatDateTimeOrderGetPayTime = TimeFormat.formatDateTime(orderGetPayTime);

      // The show flag swaps two areas: when it is true the content layout is hidden and the pay
      // layout shown, and the reverse when it is false.
      contentVisibility = orderIsShow ? View.GONE : View.VISIBLE;
      payLayoutVisibility = orderIsShow ? View.VISIBLE : View.GONE;

      if((dirtyFlags & 0x6L) != 0) {
        if(orderGetOrderStatus1) {
            dirtyFlags |= 0x400L;
            dirtyFlags |= 0x1000L;
        }
        else {
            dirtyFlags |= 0x200L;
            dirtyFlags |= 0x800L;
        }
      }
      if((dirtyFlags & 0x6L) != 0) {
        if(orderGetOrderStatus4) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }

      // Status 1 hides the order and pay status texts and shows the refund text; any other status
      // does the opposite.
      status1GoneVisibility = orderGetOrderStatus1 ? View.GONE : View.VISIBLE;
      status1Visibility = orderGetOrderStatus1 ? View.VISIBLE : View.GONE;

      // Only status 4 shows the divider, title, buttons layout and view-order text; status 1 or 2,
      // for example, hides all four.
      if (orderGetOrderStatus4) {
        viewVISIBLEViewGONE4 = View.VISIBLE;
      }
      else {
        viewVISIBLEViewGONE4 = View.GONE;
      }

    }
    // Example: status 4 with show true hides the content and shows the pay layout, divider, title,
    // buttons, view-order text and both status texts, while the refund text is hidden.
    if ((dirtyFlags & 0x6L) != 0) {
      this.contentLayout.setVisibility(contentVisibility);
      this.divider.setVisibility(viewVISIBLEViewGONE4);
      this.titleText.setVisibility(viewVISIBLEViewGONE4);
      this.buttonsLayout.setVisibility(viewVISIBLEViewGONE4);
      // Both time texts receive the same formatted pay time, computed once above.
      TextViewBindingAdapter.setText(this.timeText, timeFormatFormatDateTimeOrderGetPayTime);
      this.payLayout.setVisibility(payLayoutVisibility);
      TextViewBindingAdapter.setText(this.orderNoText, orderGetOrderNo);
      TextViewBindingAdapter.setText(this.payNoText, orderGetPayNo);
      this.viewOrderText.setVisibility(viewVISIBLEViewGONE4);
      this.orderStatusText.setVisibility(status1GoneVisibility);
      this.payStatusText.setVisibility(status1GoneVisibility);
      // payTimeText is given the pay time, the same string as timeText.
      TextViewBindingAdapter.setText(this.payTimeText, timeFormatFormatDateTimeOrderGetPayTime);
      this.refundText.setVisibility(status1Visibility);
    }
    // Listeners are attached only on a full invalidation, which the constructor triggers; because
    // they read the order and presenter per click, later setOrder or setPresenter calls do not
    // need them attached again.
    if ((dirtyFlags & 0x4L) != 0) {
      BindingAdapters.setOnClick(this.iconImage, this.clickHandler5);
      BindingAdapters.setOnClick(this.arrowImage, this.clickHandler1);
      BindingAdapters.setOnClick(this.closeText, this.clickHandler4);
      BindingAdapters.setOnClick(this.viewOrderText, this.clickHandler3);
      // The refund text uses source id 2, which onClick routes to onPayClick.
      BindingAdapters.setOnClick(this.refundText, this.clickHandler2);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so there is nothing to react to.
    return false;
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_sp_type, 17);
    sViewsWithIds.put(R.id.tv_sp_type_name, 18);
    sViewsWithIds.put(R.id.tv_price, 19);
    sViewsWithIds.put(R.id.tv_order_pay_status, 20);
    sViewsWithIds.put(R.id.tv_order_price, 21);
    sViewsWithIds.put(R.id.tv_sp_type_name2, 22);
    sViewsWithIds.put(R.id.tv_pay_type, 23);
  }
  public OrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // The order of these casts must match the base constructor parameters; index 18 goes to
    // spTypeText, which the base does not keep.
    super(bindingComponent, root, 0
        , (TextView) bindings[15]
        , (TextView) bindings[11]
        , (TextView) bindings[20]
        , (TextView) bindings[21]
        , (TextView) bindings[2]
        , (TextView) bindings[9]
        , (TextView) bindings[6]
        , (TextView) bindings[23]
        , (TextView) bindings[19]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (TextView) bindings[22]
        , (TextView) bindings[10]
        );
    // Tags are cleared on the views kept from slots 0 to 16; the views found by id in slots 17 to
    // 23 are left as they are.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (ConstraintLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.divider = (View) bindings[12];
    this.divider.setTag(null);
    this.titleText = (TextView) bindings[13];
    this.titleText.setTag(null);
    this.buttonsLayout = (LinearLayout) bindings[14];
    this.buttonsLayout.setTag(null);
    this.iconImage = (ImageView) bindings[16];
    this.iconImage.setTag(null);
    this.timeText = (TextView) bindings[3];
    this.timeText.setTag(null);
    this.arrowImage = (ImageView) bindings[4];
    this.arrowImage.setTag(null);
    this.payLayout = (ConstraintLayout) bindings[5];
    this.payLayout.setTag(null);
    this.orderNoText = (TextView) bindings[7];
    this.orderNoText.setTag(null);
    this.payNoText = (TextView) bindings[8];
    this.payNoText.setTag(null);
    // These six views are base class fields already assigned by the super call.
    this.closeText.setTag(null);
    this.viewOrderText.setTag(null);
    this.orderStatusText.setTag(null);
    this.payStatusText.setTag(null);
    this.payTimeText.setTag(null);
    this.refundText.setTag(null);
    setRootTag(root);
    // The second argument is the source id that onClick switches on.
    this.clickHandler5 = new ClickHandler(this, 5);
    this.clickHandler3 = new ClickHandler(this, 3);
    this.clickHandler1 = new ClickHandler(this, 1);
    this.clickHandler4 = new ClickHandler(this, 4);
    this.clickHandler2 = new ClickHandler(this, 2);
    // Sets bit 0x4, so the first pass reads the order and attaches all five listeners.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 1 and 2 match the ids given to notifyPropertyChanged in setOrder and setPresenter; any
    // other id returns false.
    if (1 == variableId) {
      setOrder((UserOrder) variable);
    }
    else if (2 == variableId) {
      setPresenter((OrderListContract) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
