/*
 * Robolectric tests for the description text of GPDialog and for its download and close buttons.
 * Each test shows a dialog built for package "a" with referrer "ref", then checks whether the
 * dialog is still showing, which activity was started and what was logged.
 */
package com.talrabex.android.input.simeji.theme.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.talrabex.android.input.simeji.global.theme.baby.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GPDialogTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final GPDialog dialog = new GPDialog(activity, "a", "ref");

    @Test
    public void offer() {
        dialog.show();
        assertEquals("Get this theme for FREE on Google Play", dialog.<TextView>findViewById(R.id.description).getText());
        // A package id equal to the sticker prefix changes the wording from theme to sticker, and
        // the text is read here without calling show().
        assertEquals("Get this sticker for FREE on Google Play", new GPDialog(activity, GPDialog.STICKER_PACKAGE_PREFFIX, "ref")
                .<TextView>findViewById(R.id.description).getText());
    }

    @Test
    public void download() {
        dialog.show();
        dialog.findViewById(R.id.download).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=a&referrer=ref", shadowOf(activity).getNextStartedActivity().getDataString());
        // StatisticUtil logs each event number, so this joins all its messages in order and
        // compares the result.
        assertEquals("100013100014", ShadowLog.getLogsForTag("StatisticUtil").stream().map(log -> log.msg).reduce("", String::concat));
    }

    @Test
    public void close() {
        dialog.show();
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        // Unlike download, close must start no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
