package vpn.vasya.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.view.View;
import android.view.ViewGroup;

import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ComposeView;
import unnamed.TaggedValues;
import unnamed.UpdateManager;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsAndMainActivityResumesWithItsComposeView() {
        VasyaApp app = (VasyaApp) RuntimeEnvironment.getApplication();
        assertSame(app.getApplicationContext(), TaggedValues.appContext);
        assertNotNull(TaggedValues.prefs);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("updates"));
        assertNotNull(manager.getNotificationChannel("vpn"));
        assertTrue(JobKt.getJob(UpdateManager.scope.getCoroutineContext()).getChildren().iterator().hasNext());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View content = ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof ComposeView);
    }
}
