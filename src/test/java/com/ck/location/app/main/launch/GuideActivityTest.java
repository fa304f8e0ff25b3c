/*
 * Builds the guide, checks its pager has three pages and starts on the first, and clicks each
 * page's next button in turn. The main looper is idled after each of the first two clicks so the
 * page change is applied before the current item is read. The last click must start MainActivity
 * and finish the guide.
 */
package com.ck.location.app.main.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.assertOpens;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.ck.location.app.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import csom.ckaa.location.R;

/** The guide: three pages, each "next" goes on, the last opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /** The "next" button of the page with that 1-based number (its tag). */
    static View next(ViewPager pager, int page) {
        // ViewPager children are only the attached pages, and their order need not follow page
        // order, so the button is found by its tag rather than by child index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = ((ViewGroup) pager.getChildAt(i)).findViewById(R.id.tv_next);
            if (button != null && Integer.valueOf(page).equals(button.getTag())) return button;
        }
        // A page that is not attached has no button to find, so the lookup fails loudly instead of
        // clicking the wrong page.
        throw new AssertionError("page " + page + " not attached");
    }

    @Test
    public void threePagesThenMainScreen() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.guideBinding.viewPager;
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        next(pager, 1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        next(pager, 2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        // The last click is checked without idling: the start of MainActivity is already recorded.
        next(pager, 3).performClick();

        assertOpens(MainActivity.class, shadowOf(guide).getNextStartedActivity());
        assertTrue(guide.isFinishing());
    }
}
