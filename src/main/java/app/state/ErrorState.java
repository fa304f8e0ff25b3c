package app.state;

import app.base.ActivityView;

/**
 * The notice page as its title bar sees it.
 */
public interface ErrorState extends ActivityView {
}
