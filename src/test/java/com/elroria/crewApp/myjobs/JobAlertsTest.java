/*
 * Robolectric tests of the job alert screen. They cover loading an account's saved
 * sub-disciplines, roles and notification switches, changing them through the picker screen and
 * saving, the limit of five per list, refusing an empty choice, and saving while the network is
 * only connecting. Data is written into the account's records before the screen opens and read
 * back from the same records after saving. The chip helpers read RecyclerView children by index,
 * so they see only rows that are laid out.
 */
package com.elroria.crewApp.myjobs;

import static com.elroria.crewApp.myjobs.MyJobs.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.ActivityJobAlerts;
import com.elroria.crewApp.activity.DisplayActivity;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.utils.SwitchButton;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Records;
import standin.State;

@RunWith(RobolectricTestRunner.class)
public class JobAlertsTest {

    /** A member whose own role is the Driller, with these sub-disciplines chosen. */
    private static State.Account member(String email, int... subDisciplines) {
        State.Account a = AppDriver.signIn(email);
        // The role id is stored as the string "4" but comes back as the number 4 in the saved
        // roles.
        Records.profile(a).addProperty("position_id", "4");
        for (int id : subDisciplines) {
            Records.jobAlert(a).getAsJsonArray("sub_disciplines").add(id);
        }
        return a;
    }

    /**
     * Reads txt_name from each attached child in layout order; chips that are not laid out are
     * missed.
     */
    private static List<String> chips(AppDriver app, int list) {
        RecyclerView chips = app.current().findViewById(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) {
            names.add(((TextView) chips.getChildAt(i).findViewById(R.id.txt_name)).getText().toString());
        }
        return names;
    }

    /**
     * position is a child index, not an adapter position.
     */
    private static View chip(AppDriver app, int list, int position) {
        return ((RecyclerView) app.current().findViewById(list)).getChildAt(position);
    }

    /** The picker fields open on a touch. */
    private static void touch(AppDriver app, int id) {
        // Only an ACTION_DOWN at the origin is sent, straight to the view, with no matching up
        // event.
        app.current().findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        app.settle();
    }

    private static void tap(AppDriver app, View view) {
        view.performClick();
        app.settle();
    }

    @Test
    public void savedChoicesLoadArePickedAndSaved() {
        State.Account a = member("alerts.save@crew.test", 6);
        // is_push 1 turns the notification switch on, while email stays off.
        Records.jobAlert(a).addProperty("is_push", 1);
        AppDriver app = AppDriver.launch();
        // The dashboard's const_tranprentView opens the alerts screen.
        app.click(R.id.const_tranprentView);
        app.current(ActivityJobAlerts.class);
        assertEquals(Arrays.asList("Master"), chips(app, R.id.recycle_subdesc));
        assertEquals(Arrays.asList("Driller"), chips(app, R.id.recycle_desg));
        // The member's own role chip has no close button, so it cannot be removed.
        assertEquals(View.GONE, chip(app, R.id.recycle_desg, 0).findViewById(R.id.iv_close).getVisibility());
        assertTrue(((SwitchButton) app.current().findViewById(R.id.chk_notification)).isChecked());
        assertFalse(((SwitchButton) app.current().findViewById(R.id.chk_email)).isChecked());

        // In the picker, row 0 is expanded by tapping it and its third child is ticked. Done then
        // appends Derrickman after Master.
        touch(app, R.id.edt_sub_desc);
        RecyclerView disciplines = app.current(DisplayActivity.class).findViewById(R.id.rv_nationality);
        View drilling = row(app, disciplines, 0);
        tap(app, drilling);
        tap(app, ((RecyclerView) drilling.findViewById(R.id.rv_child_subDiscipline)).getChildAt(2).findViewById(R.id.txt_selected));
        app.click(R.id.btn_done);
        assertEquals(Arrays.asList("Master", "Derrickman"), chips(app, R.id.recycle_subdesc));

        touch(app, R.id.edt_desg);
        // The radio on picker row 1 adds Cook after the member's own role.
        tap(app, row(app, app.current(DisplayActivity.class).findViewById(R.id.rv_nationality), 1).findViewById(R.id.rd_selected));
        app.click(R.id.btn_done);
        assertEquals(Arrays.asList("Driller", "Cook"), chips(app, R.id.recycle_desg));

        // Removing the first chip leaves only Derrickman. The email switch is then turned on
        // before saving.
        tap(app, chip(app, R.id.recycle_subdesc, 0).findViewById(R.id.iv_close));
        assertEquals(Arrays.asList("Derrickman"), chips(app, R.id.recycle_subdesc));
        app.click(R.id.chk_email);
        app.click(R.id.btn_start);
        assertEquals("Your job alerts have been saved", ShadowToast.getTextOfLatestToast());
        app.current(MainActivity.class);
        // The saved record holds, as ids, exactly what was left on screen, with both switches on.
        JsonObject alert = Records.jobAlert(a);
        assertEquals("[3]", alert.get("sub_disciplines").toString());
        assertEquals("[4,14]", alert.get("roles").toString());
        assertEquals(1, alert.get("is_email").getAsInt());
        assertEquals(1, alert.get("is_push").getAsInt());
    }

    @Test
    public void fivePerListAtMostAndAnEmptyChoiceIsNotSaved() {
        // Five sub-disciplines are already saved, so touching the picker shows the limit toast and
        // stays on the alerts screen.
        State.Account a = member("alerts.limits@crew.test", 1, 2, 3, 4, 5);
        AppDriver app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ActivityJobAlerts.class));
        touch(app, R.id.edt_sub_desc);
        assertEquals("You can select up to 5 sub disciplines", ShadowToast.getTextOfLatestToast());
        app.current(ActivityJobAlerts.class);

        // Each removal shifts the remaining chips up, so closing chip 0 five times empties the
        // list.
        for (int i = 0; i < 5; i++) {
            tap(app, chip(app, R.id.recycle_subdesc, 0).findViewById(R.id.iv_close));
        }
        // An empty list is refused with a toast, and the record still holds all five ids, so
        // nothing was sent.
        app.click(R.id.btn_start);
        assertEquals("Please select at least one sub-discipline", ShadowToast.getTextOfLatestToast());
        app.current(ActivityJobAlerts.class);
        assertEquals("[1,2,3,4,5]", Records.jobAlert(a).get("sub_disciplines").toString());
    }

    @Test
    public void savingWhileTheNetworkStillConnectsLeavesTheScreenUsable() {
        member("alerts.connecting@crew.test", 6);
        AppDriver app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ActivityJobAlerts.class));
        // A network that is only connecting counts as offline when saving.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        app.click(R.id.btn_start);
        assertEquals("You are offline. Please connect to the internet.", ShadowToast.getTextOfLatestToast());
        // After the refused save, the window must not keep FLAG_NOT_TOUCHABLE. The mask gives 0
        // only when that flag is clear, so the screen still takes touches.
        assertEquals(0, app.current(ActivityJobAlerts.class).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
