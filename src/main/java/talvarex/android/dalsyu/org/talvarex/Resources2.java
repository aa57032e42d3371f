/*
 * Shows a resources screen that loads a calendar page into the embedded WebView on start and
 * offers three buttons that open other pages outside the app. onCreate wires this activity as the
 * shared click listener and then sets up mySLUWebView, which onClick never touches.
 */
package talvarex.android.dalsyu.org.talvarex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

public class Resources2 extends Activity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resources);

        View web_button = findViewById(R.id.web_button);
        web_button.setOnClickListener(this);

        View blackboard_button = findViewById(R.id.blackboard_button);
        blackboard_button.setOnClickListener(this);

        View slucalendar_button = findViewById(R.id.slucalendar_button);
        slucalendar_button.setOnClickListener(this);

        /*
        SLU Calendar
         */
        mySLUWebView = findViewById(R.id.webViewSLUCalendar); // the id is that of the webview in your layout
        // JavaScript is off by default in a WebView and is enabled before loadUrl so the page's
        // scripts run when it loads.
        mySLUWebView.getSettings().setJavaScriptEnabled(true);
        mySLUWebView.loadUrl("http://instructor-site.example/classes/mCalendarLibrary.php");

    }

    WebView mySLUWebView;


    public void onClick(View v) {
        switch (v.getId()) {
            // Each case starts an ACTION_VIEW intent, so the page opens in whatever app handles
            // its URL, leaving this screen on the back stack.
            case R.id.web_button:
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instructor-site.example/classes/math1320.php"));
                startActivity(i);
                break;
            case R.id.blackboard_button:
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://blackboard.slu.edu/"));
                startActivity(i);
                break;
            case R.id.slucalendar_button:
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.slu.edu/registrar/pdfs/2017-2018_academic_calendar.pdf"));
                startActivity(i);
                break;
        }
    }
}
