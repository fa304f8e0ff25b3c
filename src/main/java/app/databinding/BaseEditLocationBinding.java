/*
 * Abstract binding base for a screen with a search text field, clear, search, voice and add image
 * buttons, a selection container, history, result and empty layouts, and an included title-bar
 * binding. The constructor only stores these views. Subclasses implement setViewModel and
 * setItemListener, which fill the two public variables that getViewModel and subclass bindings
 * read.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.feedback.ApplyBackView;
import app.feedback.FeedbackViewModel;

public abstract class BaseEditLocationBinding extends ViewDataBinding {
    public final EditText searchEdit;
    public final ImageView clearButton;
    public final ImageView searchButton;
    public final ImageView voiceButton;
    public final ImageView addImageView;
    public final LinearLayout selectLayout;
    public final RelativeLayout historyLayout;
    public final RelativeLayout resultLayout;
    public final RelativeLayout emptyLayout;
    public final TitleBarBinding titleBar;

    public FeedbackViewModel viewModel;
    public ApplyBackView itemListener;

    public BaseEditLocationBinding(Object bindingComp, View root, int index, EditText searchEdit, ImageView clearButton, ImageView searchButton, ImageView voiceButton, ImageView scanButton, LinearLayout container, RelativeLayout historyLayout, RelativeLayout resultLayout, RelativeLayout emptyLayout, TitleBarBinding titleBar) {
        super(bindingComp, root, index);
        this.searchEdit = searchEdit;
        this.clearButton = clearButton;
        this.searchButton = searchButton;
        this.voiceButton = voiceButton;
        // The scanButton argument is stored as addImageView and container as selectLayout, so
        // callers pass views by position, not by these names.
        this.addImageView = scanButton;
        this.selectLayout = container;
        this.historyLayout = historyLayout;
        this.resultLayout = resultLayout;
        this.emptyLayout = emptyLayout;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(@Nullable FeedbackViewModel vm);

    @Nullable
    public FeedbackViewModel getViewModel() {
        // Returns whatever the last setViewModel stored, or null until then.
        return viewModel;
    }

    public abstract void setItemListener(@Nullable ApplyBackView vm);
}
