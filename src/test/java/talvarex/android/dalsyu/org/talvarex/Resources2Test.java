/*
 * Verifies that the resources screen's three link buttons each open their page through a VIEW
 * intent, and that its embedded WebView loads the calendar with JavaScript on.
 */
package talvarex.android.dalsyu.org.talvarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Resources2Test {
    /**
     * JUnit makes a new test instance per method, so every test gets its own freshly set-up
     * activity.
     */
    private final Resources2 activity = Robolectric.buildActivity(Resources2.class).setup().get();

    /**
     * If the click starts nothing, view is null and the check fails with an exception rather than
     * an assertion message.
     */
    private void assertClickViews(int id, String url) {
        activity.findViewById(id).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }

    @Test
    public void webOpensTheCoursePage() {
        assertClickViews(R.id.web_button, "http://instructor-site.example/classes/math1320.php");
    }

    @Test
    public void blackboardOpensBlackboard() {
        assertClickViews(R.id.blackboard_button, "https://blackboard.slu.edu/");
    }

    @Test
    public void calendarOpensTheAcademicCalendarPdf() {
        assertClickViews(R.id.slucalendar_button, "https://www.slu.edu/registrar/pdfs/2017-2018_academic_calendar.pdf");
    }

    @Test
    public void webViewLoadsTheCalendarWithJavaScript() {
        WebView webView = activity.findViewById(R.id.webViewSLUCalendar);
        // The shadow records the last URL passed to the WebView, so this checks what was
        // requested, not that a page arrived.
        assertEquals("http://instructor-site.example/classes/mCalendarLibrary.php", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }
}
