/*
 * Marker interface that adds no members to ActivityView.
 */
package app.viewmodel;

import app.base.ActivityView;

public interface ViewModelContract extends ActivityView {

}
