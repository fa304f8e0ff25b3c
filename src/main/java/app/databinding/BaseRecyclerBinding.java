/*
 * Abstract binding base for a list screen holding a RecyclerView, an included title bar and two
 * view stubs for empty and error content. Subclasses implement the two setters that fill
 * errorState and emptyState and decide how those reach the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import app.state.EmptyState;
import app.state.ErrorState;

public abstract class BaseRecyclerBinding extends ViewDataBinding {
    /**
     * These are proxies over the stubs; their bindings exist only after the stubs are inflated.
     */
    public final ViewStubProxy emptyViewStub;
    public final ViewStubProxy errorViewStub;
    public final RecyclerView recyclerView;
    public final TitleBarBinding titleBar;
    public ErrorState errorState;
    public EmptyState emptyState;

    public BaseRecyclerBinding(Object bindingComp, View root, int index, ViewStubProxy emptyViewStub, ViewStubProxy errorViewStub, RecyclerView recyclerView, TitleBarBinding titleBar) {
        super(bindingComp, root, index);
        this.emptyViewStub = emptyViewStub;
        this.errorViewStub = errorViewStub;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    public abstract void setErrorState(@Nullable ErrorState vm);

    public abstract void setEmptyState(@Nullable EmptyState vm);
}
