/*
 * Shows the role picker dialog over a list of RoleBean. The first test checks what the tap
 * callback receives, which role ends up selected, and that the dialog closes afterwards. The
 * second test checks that an empty list shows an EmptyView. After show, the main looper is idled
 * so the RecyclerView lays out its rows before the test reads them.
 */
package com.dalsalor.yiyuan.dialog.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.EmptyView;
import com.dalsalor.yiyuan.bean.welfare.RoleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectRoleDialogTest {

    /**
     * A field initialiser, so each test instance gets a fresh activity that has been set up to
     * host the dialog.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private static RoleBean role(String name, String server) {
        RoleBean role = new RoleBean();
        role.setRoleName(name);
        role.setServerName(server);
        return role;
    }

    @Test
    public void theTappedRoleIsChosenAndReturned() {
        ArrayList<RoleBean> roles = new ArrayList<>(List.of(role("Knight", "S1"), role("Mage", "S2")));
        List<RoleBean> chosen = new ArrayList<>();
        // The callback must return a value, so the Java lambda returns null after recording the
        // role.
        SelectRoleDialog dialog = new SelectRoleDialog(activity, roles, role -> {
            chosen.add(role);
            return null;
        });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.getBinding().rvRole;
        // Row 1 shows the second role, so the rows follow the list's order.
        assertEquals("Mage", ((TextView) list.getChildAt(1).findViewById(com.welvezo.youxiaofuksyz01.R.id.tv_role_name)).getText().toString());

        list.getChildAt(1).performClick();
        // Tapping row 1 passes that same RoleBean object, marks only it as selected, and dismisses
        // the dialog.
        assertEquals(List.of(roles.get(1)), chosen);
        assertTrue(roles.get(1).isSelect());
        assertFalse(roles.get(0).isSelect());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noRolesShowTheEmptyView() {
        SelectRoleDialog dialog = new SelectRoleDialog(activity, new ArrayList<>(), role -> null);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        // The EmptyView is found inside the list's first child rather than being the child itself.
        assertTrue(((ViewGroup) dialog.getBinding().rvRole.getChildAt(0)).getChildAt(0) instanceof EmptyView);
    }
}
