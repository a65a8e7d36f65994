package com.elroria.crewApp.timesheet;

import android.content.Intent;
import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void open() {
        AppDriver app = Hitches.open("scratch2@crew.example");
        Hitches.click(app, Hitches.card(app, R.id.currenthitchlist, 0), R.id.arrow);
        System.out.println("STACK " + app.describe());
        System.out.println(app.visibleTexts());
        Hitches.tapDay(app, LocalDate.now().withDayOfMonth(2));
        System.out.println("AFTER TAP " + app.visibleTexts());
        app.back();
        System.out.println("STACK " + app.describe());
    }
}
