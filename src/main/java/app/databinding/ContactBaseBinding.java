/*
 * Declares the views and the ContactActions variable shared by contact-page bindings; subclasses
 * pass the views up through this constructor and implement setActions to store the actions and
 * schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.support.ContactActions;

public abstract class ContactBaseBinding extends ViewDataBinding {

    public final RelativeLayout kefuLayout;
    public final RelativeLayout addWeixinLayout;
    public final RelativeLayout addQqLayout;
    public final TextView kefuText;
    public final TextView weixinText;
    public final TextView qqText;
    /**
     * Starts null and is set through setActions; subclasses read it when a click arrives.
     */
    public ContactActions actions;

    public ContactBaseBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout kefuLayout, RelativeLayout addWeixinLayout,

                                 RelativeLayout addQqLayout, TextView kefuText, TextView weixinText, TextView qqText) {

        // localFieldCount is how many observable fields the subclass registers; ContactBinding
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.kefuLayout = kefuLayout;
        this.addWeixinLayout = addWeixinLayout;
        this.addQqLayout = addQqLayout;
        this.kefuText = kefuText;
        this.weixinText = weixinText;
        this.qqText = qqText;
    }

    public abstract void setActions(ContactActions actions);
}
