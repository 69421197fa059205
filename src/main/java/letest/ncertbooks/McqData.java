package letest.ncertbooks;

import cbse.previousyearpaper.samplepaper.tenth.R;

/**
 * The MCQ categories of the home screen. Every array is indexed alike, by the entry's position.
 */
public class McqData {
    public static final String[] titles = {"Physics", "Chemistry", "Biology", "Mathematics"};
    public static final int[] imageResIds = {R.drawable.mcq_test, R.drawable.lab_manual,
            R.drawable.ic_hot_question, R.drawable.ic_marks_wise_question};
    public static final int[] ids = {4519, 4550, 4543, 4616};
    public static final boolean[] subCats = {false, false, false, false};
    public static final boolean[] seeAnswers = {true, true, true, true};
    public static final String[] hosts = {"mcq", "mcq", "mcq", "mcq"};
}
