/*
 * Computes a weighted course grade live from six score fields and keeps the entered scores between
 * sessions. One shared TextWatcher parses whichever field changed into its Double, then updateInfo
 * caps the values and writes the grade to gradeEdit. onCreate must attach the watcher before
 * restoring text so that the restored values flow into the Doubles. onPause and onDestroy save
 * those Doubles, not the raw text, to this activity's private preferences.
 */
package talvarex.android.dalsyu.org.talvarex;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import java.util.Locale;

public class GradeCalc extends Activity implements View.OnClickListener {
    private static final String DATAfe = "finalexam";
    private static final String DATAe1 = "exam1";
    private static final String DATAe2 = "exam2";
    private static final String DATAe3 = "exam3";
    private static final String DATAhw = "homework";
    private static final String DATAq = "quizzes";
    private static final String TAG = "GradeCalc";


    /**
     * Current parsed scores on a 0 to 100 scale; an empty or unparseable field counts as 0.0.
     */
    private Double E1 = 0.0;
    private Double E2 = 0.0;
    private Double E3 = 0.0;
    private Double EAvg = (E1/100 + E2/100 + E3/100) / 3 ;
    private Double EF = 0.0;
    private Double HW = 0.0;
    private Double Q = 0.0;
    private EditText examFEdit;
    private EditText editExam1;
    private EditText editExam2;
    private EditText editExam3;
    private EditText editHw;
    private EditText editQuiz;
    private EditText gradeEdit;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gradecalc);

        final View resetButton = findViewById(R.id.resetButton);
        resetButton.setOnClickListener(this);



        examFEdit = findViewById(R.id.examFEdit);
        editExam1 = findViewById(R.id.editExam1);
        editExam2 = findViewById(R.id.editExam2);
        editExam3 = findViewById(R.id.editExam3);
        editHw = findViewById(R.id.editHw);
        editQuiz = findViewById(R.id.editQuiz);
        gradeEdit = findViewById(R.id.gradeEdit);

        // Watchers are attached before the setText calls below, so each restored value passes
        // through onTextChanged and updateInfo; in the other order the Doubles would stay 0.0
        // until the user typed.
        examFEdit.addTextChangedListener(generalTextWatcher);
        editExam1.addTextChangedListener(generalTextWatcher);
        editExam2.addTextChangedListener(generalTextWatcher);
        editExam3.addTextChangedListener(generalTextWatcher);
        editHw.addTextChangedListener(generalTextWatcher);
        editQuiz.addTextChangedListener(generalTextWatcher);

        // Locale.US keeps '.' as decimal separator so the watcher can parse the restored text
        examFEdit.setText(String.format(Locale.US, "%.03f", fromDataString(getPreferences(MODE_PRIVATE).getString(DATAfe, "0.0"))));
        editExam1.setText(String.format(Locale.US, "%.03f", fromDataString(getPreferences(MODE_PRIVATE).getString(DATAe1, "0.0"))));
        editExam2.setText(String.format(Locale.US, "%.03f", fromDataString(getPreferences(MODE_PRIVATE).getString(DATAe2, "0.0"))));
        editExam3.setText(String.format(Locale.US, "%.03f", fromDataString(getPreferences(MODE_PRIVATE).getString(DATAe3, "0.0"))));
        editHw.setText(String.format(Locale.US, "%.03f", fromDataString(getPreferences(MODE_PRIVATE).getString(DATAhw, "0.0"))));
        editQuiz.setText(String.format(Locale.US, "%.03f", fromDataString(getPreferences(MODE_PRIVATE).getString(DATAq, "0.0"))));

        // A stored 0.0 shows as an empty box rather than 0.000; clearing fires the watcher, whose
        // parse of the empty text fails and leaves the score at 0.0.
        if (fromDataString(getPreferences(MODE_PRIVATE).getString(DATAfe, "0.0"))==0){examFEdit.setText("");}
        if (fromDataString(getPreferences(MODE_PRIVATE).getString(DATAe1, "0.0"))==0){editExam1.setText("");}
        if (fromDataString(getPreferences(MODE_PRIVATE).getString(DATAe2, "0.0"))==0){editExam2.setText("");}
        if (fromDataString(getPreferences(MODE_PRIVATE).getString(DATAe3, "0.0"))==0){editExam3.setText("");}
        if (fromDataString(getPreferences(MODE_PRIVATE).getString(DATAhw, "0.0"))==0){editHw.setText("");}
        if (fromDataString(getPreferences(MODE_PRIVATE).getString(DATAq, "0.0"))==0){editQuiz.setText("");}

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each cleared field fires the watcher, so every score drops to 0.0 and the grade is
            // recomputed six times, ending at 0.0000; the next save then stores zeros.
            case R.id.resetButton:
                examFEdit.setText("");
                editExam1.setText("");
                editExam2.setText("");
                editExam3.setText("");
                editHw.setText("");
                editQuiz.setText("");
                break;
        }
    }

    /**
     * watcher for values
     */
    private TextWatcher generalTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // One watcher serves all six fields, so the source is found by comparing the changed
            // text object by reference with each field's Editable; an unmatched source changes no
            // score but still recomputes.
            if (examFEdit.getText() == s) {
                try {
                    EF = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    EF = 0.0;
                }
            } else if (editExam1.getText() == s) {
                try {
                    E1 = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    E1 = 0.0;
                }
            } else if (editExam2.getText() == s) {
                try {
                    E2 = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    E2 = 0.0;
                }
            } else if (editExam3.getText() == s) {
                try {
                    E3 = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    E3 = 0.0;
                }
            } else if (editHw.getText() == s) {
                try {
                    HW = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    HW = 0.0;
                }
            } else if (editQuiz.getText() == s) {
                try {
                    Q = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    Q = 0.0;
                }
            }
            updateInfo();

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        saveData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        saveData();
    }


    /**
     * Stores the parsed and capped Doubles, not the field text: typed "abc" saves 0.0 and restores
     * as an empty box, and a final exam of 150 saves 100.0. Each key gets its own synchronous
     * commit.
     */
    private void saveData() {
        getPreferences(MODE_PRIVATE).edit().putString(DATAfe, toDataString(EF)).commit();
        getPreferences(MODE_PRIVATE).edit().putString(DATAe1, toDataString(E1)).commit();
        getPreferences(MODE_PRIVATE).edit().putString(DATAe2, toDataString(E2)).commit();
        getPreferences(MODE_PRIVATE).edit().putString(DATAe3, toDataString(E3)).commit();
        getPreferences(MODE_PRIVATE).edit().putString(DATAhw, toDataString(HW)).commit();
        getPreferences(MODE_PRIVATE).edit().putString(DATAq, toDataString(Q)).commit();
    }

    /**
     * Only upper bounds are applied: final, homework and quiz are capped at 100 in their Double
     * fields, while the exam average is capped at 1 after averaging.
     */
    private void updateInfo() {
        if (EF>100){
            EF=100.0;
        } Double EAvg = (E1 + E2 + E3)/100/3;
        if (EAvg>1){
            EAvg=1.0;
        }if (HW>100){
            HW=100.0;
        }if (Q>100){
            Q=100.0;
        }Double computedGrade = (EF/100 * 25) + (EAvg * 54) + (HW/100 * 15) + (Q/100 * 6);
        gradeEdit.setText(String.format("%.04f", computedGrade));
    }

    /**
     * Concatenation yields the Double.toString form, such as 81.2, which fromDataString parses
     * back to the same value.
     */
    private static String toDataString(double dub) {
        return "" + dub;
    }


    /**
     * Values come from toDataString or the "0.0" default, so they parse; any other text would
     * throw NumberFormatException out of onCreate.
     */
    protected static double fromDataString(String string) {
        return Double.parseDouble(string);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

}
