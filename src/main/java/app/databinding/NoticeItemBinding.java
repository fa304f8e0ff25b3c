/*
 * Binds one notice list item: three click listeners forward accept, reject and detail clicks, with
 * the current item, to the message presenter. The listeners are created once in the constructor
 * and installed only on a full rebind. Each click reads item and presenter at that moment, so
 * setItem and setPresenter only mark bits and request a rebind, without rewiring anything. No
 * observable is registered, so onFieldChange reports no change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ck.location.bean.MessageItem;

import androidx.databinding.DataBindingComponent;
import app.bindings.BindingAdapters;
import app.callback.ClickHandler;
import app.message.MessagePresenter;
import csom.ckaa.location.R;

public class NoticeItemBinding extends BaseMessageItemBinding implements ClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * These listeners are assigned in the constructor before invalidateAll, because
     * executeBindings reads them.
     */
    public final View.OnClickListener acceptClickListener;
    public final View.OnClickListener detailClickListener;
    public final View.OnClickListener rejectClickListener;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public NoticeItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are nine bound views: indices 0 to 2 are tagged views, and 3 to 8 come from the id
        // table below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_notice_header, 3);
        sViewsWithIds.put(R.id.tv_notice_title, 4);
        sViewsWithIds.put(R.id.view_red_notice, 5);
        sViewsWithIds.put(R.id.tv_notice_content, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_friend_result, 8);
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the only bit executeBindings checks, so this is what attaches the listeners.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(MessagePresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // Bits 2 and 1 record presenter and item changes. executeBindings never tests them, so
            // they only keep hasPendingBindings true until the next pass clears them.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setItem(MessageItem Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Id 4 is the id setVariable maps to setItem.
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId is the id given to each ClickHandler in the constructor: 1 for accept, 2 for
        // reject and 3 for detail; any other id does nothing.
        switch (sourceId) {
            case 1: {
                // The item is read at click time and is passed to the presenter as is, even when
                // it is null.
                MessageItem item = this.item;
                MessagePresenter presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;

                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // With a null presenter the click does nothing.
                if (presenterJavaLangObjectNull) {

                    presenter.onAcceptClick(item);
                }
                break;
            }
            case 2: {
                MessageItem item = this.item;
                MessagePresenter presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;

                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onRejectClick(item);
                }
                break;
            }
            case 3: {
                MessageItem item = this.item;
                MessagePresenter presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;

                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onDetailClick(item);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 4) != 0) {
            // The root layout carries the accept listener, id 1.
            BindingAdapters.setOnClick(this.rootLayout, this.acceptClickListener);
            // The time text opens the detail and the subtitle text rejects, matching ids 3 and 2
            // in onClick.
            BindingAdapters.setOnClick(this.timeText, this.detailClickListener);
            BindingAdapters.setOnClick(this.subTitleText, this.rejectClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observable slot that could report a change.
        return false;
    }

    public NoticeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
                , (View) bindings[5]
        );
        // invalidateAll at the end replaces this -1 with 4.
        this.dirtyFlags = -1;


        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);


        timeText.setTag(null);
        subTitleText.setTag(null);
        setRootTag(root);


        // These are created before invalidateAll, so the first pass installs non-null listeners.
        this.acceptClickListener = new ClickHandler(this, 1);
        this.rejectClickListener = new ClickHandler(this, 2);
        this.detailClickListener = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false and change nothing.
        if (2 == variableId) {
            setPresenter((MessagePresenter) variable);
        }
        else if (4 == variableId) {
            setItem((MessageItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
