package com.ck.location.app.staticAct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ck.location.app.main.MainActivity;
import com.ck.location.app.main.setting.SettingActivity;
import com.ck.location.application.IApplication;
import com.ck.location.bean.UserInfor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.databinding.BaseCheckBinding;
import app.databinding.ListBindingBase;
import app.util.KvStore;
import csom.ckaa.location.R;
import server.StubServer;
import testsupport.Backend;

/** Account close: settings row, agreement box, then the close call on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CloseAccountActivityTest {

    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void closeAccountRemovesTheUserHereAndOnTheServer() {
        UserInfor user = Backend.login(server, "13800000065");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView rows = ((ListBindingBase) setting.binding).mRecyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder last = rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1);
        assertEquals("注销账号", ((TextView) last.itemView.findViewById(R.id.tv_name)).getText().toString());
        last.itemView.performClick();
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(CloseAccountActivity.class.getName(), next.getComponent().getClassName());

        CloseAccountActivity close = Robolectric.buildActivity(CloseAccountActivity.class, next).setup().get();
        BaseCheckBinding views = (BaseCheckBinding) close.binding;
        assertFalse(views.nameText.isEnabled());
        views.checkBox.setChecked(true);
        assertTrue(views.nameText.isEnabled());
        views.nameText.performClick();
        Backend.waitFor(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(IApplication.getInstance().getUserInfor());
        assertNull(KvStore.getCachedString("token"));
        assertFalse(server.store().isUser(user.getId()));
        Intent home = shadowOf(close).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(2, home.getIntExtra("index", -1));
    }
}
