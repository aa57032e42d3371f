/*
 * Checks under Robolectric that each of the contact screen's three buttons starts the expected
 * outside activity, by clicking it on a freshly set-up activity and reading the intent recorded as
 * started.
 */
package talvarex.android.dalsyu.org.talvarex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {
    /**
     * A new activity is built on every call, so tests share no state; if a click started nothing,
     * the result would be null and the test would fail at its first use.
     */
    private static Intent click(int id) {
        Contact activity = Robolectric.buildActivity(Contact.class).setup().get();
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void emailOpensAChooserForAMailToTheInstructor() {
        Intent chooser = click(R.id.email_button);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent travels wrapped in the chooser's EXTRA_INTENT, so it must be unpacked
        // before its action and address can be checked.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        assertEquals("instructor@university.example", mail.getData().getSchemeSpecificPart());
        assertEquals("Math1320 (Spring 2018)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void phoneDialsTheInstructor() {
        Intent dial = click(R.id.phone_button);
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100000", dial.getDataString());
    }

    @Test
    public void webOpensTheCoursePage() {
        Intent view = click(R.id.web_button);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://instructor-site.example/classes/math1320.php", view.getDataString());
    }
}
