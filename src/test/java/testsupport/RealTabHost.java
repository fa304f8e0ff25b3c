package testsupport;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own ShadowTabHost/ShadowTabSpec fake the tab host (the indicators never reach the
 * TabWidget, TabHost.setCurrentTab skips the real code). With {@code @Config(shadows = {RealTabHost.class,
 * RealTabHost.Spec.class})} these empty shadows replace them, so Android's real TabHost runs.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /**
     * Must be registered together with RealTabHost. Otherwise Robolectric's TabSpec shadow stays
     * and the indicators still never reach the TabWidget.
     */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
