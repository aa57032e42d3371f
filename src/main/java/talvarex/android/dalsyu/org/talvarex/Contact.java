/*
 * Shows a contact screen whose three buttons share one click handler. onCreate registers this
 * activity on each button, and onClick switches on the clicked view's id to build and start an
 * email, dial or web intent.
 */
package talvarex.android.dalsyu.org.talvarex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public class Contact extends Activity implements View.OnClickListener {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact);

        View email_button = findViewById(R.id.email_button);
        email_button.setOnClickListener(this);

        View phone_button = findViewById(R.id.phone_button);
        phone_button.setOnClickListener(this);

        View web_button = findViewById(R.id.web_button);
        web_button.setOnClickListener(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.email_button:
                // ACTION_SENDTO with a mailto URI limits the handlers to email apps, and the
                // chooser lets the user pick one each time instead of a saved default.
                Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "instructor@university.example", null));
                i.putExtra(Intent.EXTRA_SUBJECT, "Math1320 (Spring 2018)");
                startActivity(Intent.createChooser(i, "Send email to the instructor"));
                break;
            case R.id.phone_button:
                // ACTION_DIAL only opens the dialer with the number filled in; the user must still
                // press call, so no call permission is needed.
                i = new Intent(Intent.ACTION_DIAL);
                i.setData(Uri.parse("tel:5550100000"));
                startActivity(i);
                break;
            case R.id.web_button:
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instructor-site.example/classes/math1320.php"));
                startActivity(i);
                break;
        }
    }
}
