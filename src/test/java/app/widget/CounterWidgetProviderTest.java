/*
 * Drives the counter widget through Robolectric: a widget instance is bound to the provider, an
 * update broadcast is sent and the main looper is idled so the receiver runs, then the shown
 * number is read back and the provider's alarms are picked out of the shadow alarm manager. Firing
 * the armed alarm's PendingIntent must raise the number by one and leave exactly one alarm for the
 * provider, held by a different PendingIntent.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.elmetix.enjoybao.R;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The home-screen widget as the system drives it: its update broadcast reaches the manifest's
 * receiver, which shows the next count and arms a ten-second alarm that sends the next update.
 */
@RunWith(RobolectricTestRunner.class)
public class CounterWidgetProviderTest {

    @Test
    public void eachUpdateCountsAndReArmsItsAlarm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // The returned id is the one text() later uses to read this instance's views.
        int id = widgets.createWidget(CounterWidgetProvider.class, R.layout.qfq_app_widget);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, CounterWidgetProvider.class));
        // Broadcasts are delivered on the main looper, so until it is idled the receiver has not
        // run and neither the text nor the alarms have changed.
        shadowOf(Looper.getMainLooper()).idle();
        // The starting count is not fixed, so the later check is relative to whatever number this
        // first update showed.
        int shown = Integer.parseInt(text(widgets, id));
        List<ShadowAlarmManager.ScheduledAlarm> armed = widgetAlarms(alarms);
        assertEquals("the next update is armed", 1, armed.size());

        // the alarm goes off: the widget counts again and the alarm is armed anew, one at a time
        armed.get(0).operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(shown + 1), text(widgets, id));
        assertEquals(1, widgetAlarms(alarms).size());
        // Compared by reference: re-arming put a new PendingIntent in place rather than leaving
        // the fired one scheduled.
        assertTrue(widgetAlarms(alarms).get(0).operation != armed.get(0).operation);
    }

    private static List<ShadowAlarmManager.ScheduledAlarm> widgetAlarms(ShadowAlarmManager alarms) {
        // Keeps only alarms that carry a PendingIntent whose saved intent targets the provider
        // class, so alarms set by other code do not count.
        return alarms.getScheduledAlarms().stream()
                .filter(alarm -> alarm.operation != null && CounterWidgetProvider.class.getName().equals(
                        shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()))
                .collect(Collectors.toList());
    }

    private static String text(ShadowAppWidgetManager widgets, int id) {
        // Reads the counter's text view from the views currently set for this widget id.
        return ((TextView) widgets.getViewFor(id).findViewById(R.id.appwidget_text)).getText().toString();
    }
}
