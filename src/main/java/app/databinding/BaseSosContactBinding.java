/*
 * Abstract data-binding base for an emergency-contact layout. It exposes no view references, only
 * a contact bean and a callback variable, and leaves both setters to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ck.location.bean.SOSContacts;

import app.sos.SosContactCallback;

/**
 * 紧急联系人布局数据绑定
 *
 */
public abstract class BaseSosContactBinding extends ViewDataBinding {

  public SOSContacts contact;
  public SosContactCallback callback;

  public BaseSosContactBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
  public abstract void setCallback(@Nullable SosContactCallback callback);

  public abstract void setContact(@Nullable SOSContacts contact);

}
