/*
 * Drives the grade calculator screen by typing into its six score fields and reading back the
 * computed grade. The tests cover the weighting, the handling of out-of-range or non-numeric
 * input, the reset button, keeping scores across a restart, and the options menu.
 */
package talvarex.android.dalsyu.org.talvarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class GradeCalcTest {
    /**
     * type() fills these positionally, so the order matters: final exam, the three exams,
     * homework, then quiz.
     */
    private static final int[] SCORES = {R.id.examFEdit, R.id.editExam1, R.id.editExam2, R.id.editExam3, R.id.editHw, R.id.editQuiz};

    /**
     * Appends text rather than replacing it and reads the grade straight after, so this relies on
     * the grade being recomputed as fields change, with no button press; passing more than six
     * scores would overrun SCORES.
     */
    private static String type(GradeCalc activity, String... scores) {
        for (int i = 0; i < scores.length; i++) {
            ((EditText) activity.findViewById(SCORES[i])).getText().append(scores[i]);
        }
        return text(activity, R.id.gradeEdit);
    }

    private static String text(GradeCalc activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void sixScoresGiveTheWeightedGrade() {
        GradeCalc activity = Robolectric.buildActivity(GradeCalc.class).setup().get();
        // 80% of 25 + 80% of 54 + 100% of 15 + 50% of 6
        assertEquals("81.2000", type(activity, "80", "90", "70", "80", "100", "50"));
    }

    @Test
    public void scoresOver100CountAs100AndNonNumbersAs0() {
        GradeCalc activity = Robolectric.buildActivity(GradeCalc.class).setup().get();
        // Each 150 counts as 100 and 101 as 100, giving 25 + 54 + 15, and the lone dot counts as a
        // quiz score of 0, for 94.
        assertEquals("94.0000", type(activity, "150", "150", "150", "150", "101", "."));
    }

    @Test
    public void resetEmptiesTheScoresAndTheGradeReturnsTo0() {
        GradeCalc activity = Robolectric.buildActivity(GradeCalc.class).setup().get();
        type(activity, "80", "90", "70", "80", "100", "50");
        activity.findViewById(R.id.resetButton).performClick();
        for (int id : SCORES) {
            assertEquals("", text(activity, id));
        }
        assertEquals("0.0000", text(activity, R.id.gradeEdit));
    }

    @Test
    public void scoresAreKeptWhenTheScreenClosesAndOpensAgain() {
        ActivityController<GradeCalc> first = Robolectric.buildActivity(GradeCalc.class).setup();
        type(first.get(), "80", "90", "0", "80", "100", "50");
        // The first activity is fully torn down and the new one is built without a saved-state
        // bundle, so the restored values must come from storage that outlives the activity.
        first.pause().stop().destroy();

        GradeCalc again = Robolectric.buildActivity(GradeCalc.class).setup().get();
        assertEquals("80.000", text(again, R.id.examFEdit));
        // The exam typed as 0 comes back empty, the others with three decimals; grade = 20 + 54%
        // of (90+0+80)/3 + 15 + 3 = 68.6.
        assertEquals("", text(again, R.id.editExam2));
        assertEquals("50.000", text(again, R.id.editQuiz));
        assertEquals("68.6000", text(again, R.id.gradeEdit));
    }

    @Test
    public void optionsMenuInflates() {
        GradeCalc activity = Robolectric.buildActivity(GradeCalc.class).setup().get();
        assertNotNull(activity.getActionBar());
        assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
    }
}
