package com.ck.location.app.staticAct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.assertOpens;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ck.location.app.main.MainActivity;
import com.ck.location.app.main.setting.SettingActivity;
import com.ck.location.application.IApplication;
import com.ck.location.bean.UserInfor;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.databinding.BaseCheckBinding;
import app.databinding.ListBindingBase;
import app.util.KvStore;
import testsupport.Backend;
import testsupport.BackendCase;

/** Account close: settings row, agreement box, then the close call on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CloseAccountActivityTest extends BackendCase {

    @Test
    public void closeAccountRemovesTheUserHereAndOnTheServer() {
        UserInfor user = Backend.login(server, "13800000065");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView rows = ((ListBindingBase) setting.binding).mRecyclerView;
        List<String> names = Backend.names(rows);
        // Backend.names lays the list out first, so the rows are attached and the close-account
        // entry is the last one, at index names.size() - 1.
        assertEquals("注销账号", names.get(names.size() - 1));
        rows.getChildAt(names.size() - 1).performClick();
        // follow builds the next screen from the intent the settings screen started, and fails if
        // that intent targets another class.
        CloseAccountActivity close = Backend.follow(setting, CloseAccountActivity.class);
        BaseCheckBinding views = (BaseCheckBinding) close.binding;
        // The close button stays disabled until the agreement box is checked.
        assertFalse(views.logoffText.isEnabled());
        views.checkBox.setChecked(true);
        assertTrue(views.logoffText.isEnabled());
        views.logoffText.performClick();
        Backend.waitFor(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(IApplication.getInstance().getUserInfor());
        assertNull(KvStore.getCachedString("token"));
        assertFalse(server.store().isUser(user.getId()));
        Intent home = shadowOf(close).getNextStartedActivity();
        assertOpens(MainActivity.class, home);
        assertEquals(2, home.getIntExtra("index", -1));
    }
}
