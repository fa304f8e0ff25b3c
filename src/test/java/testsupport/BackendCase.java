package testsupport;

import androidx.fragment.app.Fragment;

import android.widget.TabHost;

import com.ck.location.app.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import csom.ckaa.location.R;
import server.StubServer;

/** A test against the backend stand-in: started before each test, stopped after it with the main screen if one was built. */
public abstract class BackendCase {

    /**
     * Tab tags in TabHost index order. tab(index) looks the fragment up by TABS[index].
     */
    static final String[] TABS = {"首页", "位置", "安全", "我的"};

    protected StubServer server;
    protected ActivityController<MainActivity> main;

    @Before
    public void startBackend() throws Exception {
        server = Backend.start();
    }

    @After
    public void stopBackend() {
        if (main != null) main.pause().stop().destroy();
        server.stop();
    }

    /** Builds and shows the main screen. */
    protected MainActivity startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    /** Chooses a tab of the main screen as a tap on it does, and returns its fragment once it is there. */
    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F tab(int index) {
        ((TabHost) main.get().findViewById(R.id.tabhost)).setCurrentTab(index);
        // Tab fragments are committed through posted work, so the looper must run before the
        // lookup can succeed.
        ShadowLooper.idleMainLooper();
        Backend.waitFor(() -> main.get().getSupportFragmentManager().findFragmentByTag(TABS[index]) != null);
        // The cast is unchecked: a wrong F throws ClassCastException at the caller, not here.
        return (F) main.get().getSupportFragmentManager().findFragmentByTag(TABS[index]);
    }
}
