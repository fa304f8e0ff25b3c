package com.ck.location.app.homevip;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.databinding.ToolbarBindingBase;

/** The open-year-VIP page: a toolbar only (nothing in the app starts it). */
@RunWith(RobolectricTestRunner.class)
public class OpenYearVipActivityTest {

    @Test
    public void showsItsToolbarTitle() {
        OpenYearVipActivity page = Robolectric.buildActivity(OpenYearVipActivity.class).setup().get();
        // Lets posted main-thread work run before the title is read; the cast below holds because
        // the page's binding extends ToolbarBindingBase.
        ShadowLooper.idleMainLooper();
        // The centred title.
        assertEquals("关于我们", ((ToolbarBindingBase) page.binding).titleBar.mTvTitle.getText().toString());
    }
}
