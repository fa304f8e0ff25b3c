package app.feedback;

import app.base.ActivityView;

/**
 * The feedback form: choose a type, remove or add an image, submit.
 */
public interface ApplyBackView extends ActivityView {

    void onSelectClick();

    /**
     * index is the position of the tapped image among those added.
     */
    void onImageClick(int index);

    void onAddClick();

    void onSubmitClick();
}
