/*
 * Marks an ActivityView that can be asked to reload its content through refresh().
 */
package app.binding;

import app.base.ActivityView;

public interface Refreshable extends ActivityView {

    void refresh();
}
