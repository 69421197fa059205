/*
 * Keeps a fixed, hard-coded catalog in static fields and hands it out through getters that build
 * each structure on first use. The data covers subjects keyed by id, two grouped subject lists, an
 * ordered list of featured ids, three paper-set filters and per-entry child labels, all as literal
 * values. The id spaces interlock: every featured id is a key of getSubjectsById, many of those
 * keys also index getClassLevels, and the paper-set ids reappear there as child ids. Go through
 * the getters, because the public map fields stay null until a getter or populate method runs.
 */
package letest.ncertbooks.utils;

import cbse.previousyearpaper.samplepaper.tenth.R;

import letest.ncertbooks.model.PaperSet;
import letest.ncertbooks.model.Subject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class SubjectRepository {
    /**
     * Public and unset until getSubjectsById or populateSubjects runs, so direct reads before then
     * see null; populateSubjects replaces the whole map rather than clearing it.
     */
    public static HashMap<Integer, Subject> subjectsById;
    /**
     * Maps a parent id to its child Subject list; its two keys, 4682 and 4707, are also keys in
     * getSubjectsById and getClassLevels.
     */
    public static HashMap<Integer, ArrayList<Subject>> subjectGroups;
    /**
     * Only getYearFilters assigns this, and only when it is null or empty.
     */
    private static List<PaperSet> yearFilters;
    /**
     * One list instance for the class's lifetime; populateFeaturedIds refills it in place, so a
     * reference a caller kept sees each refill.
     */
    private static ArrayList<Integer> featuredIds = new ArrayList<>();
    /**
     * Public mutable values; neither 484 nor 517 appears as a key in any map built in this class.
     */
    public static int firstPinnedId = 484;
    public static int secondPinnedId = 517;

    /**
     * Calls populateFeaturedIds on every call, not only the first, so any change a caller makes to
     * the returned list is undone by the next call; the 21 ids keep the insertion order below.
     */
    public static ArrayList<Integer> getFeaturedIds() {
        populateFeaturedIds();
        return featuredIds;
    }

    public static HashMap<Integer, Subject> getSubjectsById() {
        // An empty map counts as missing, so clearing the returned map forces a full rebuild on
        // the next call.
        if (subjectsById == null || subjectsById.size() == 0) {
            populateSubjects();
        }
        return subjectsById;
    }

    /**
     * Same lazy rule as getSubjectsById: null or empty triggers populateSubjectGroups, which
     * replaces the field with a fresh map.
     */
    public static HashMap<Integer, ArrayList<Subject>> getSubjectGroups() {
        if (subjectGroups == null || subjectGroups.size() == 0) {
            populateSubjectGroups();
        }
        return subjectGroups;
    }

    /**
     * Public, so calling it directly discards the previous map and lists, including any changes
     * callers made to them.
     */
    public static void populateSubjectGroups(){
        subjectGroups = new HashMap<>();
        ArrayList<Subject> subjects11 = new ArrayList<>();
        // Every Subject in both groups uses the same drawable with 0 and false for the last two
        // arguments; only the id and name vary.
        subjects11.add(new Subject(7037,"Mathematics",R.drawable.test_img,0,false));
        subjects11.add(new Subject(7038,"Physics",R.drawable.test_img,0,false));
        subjects11.add(new Subject(7039,"Chemistry",R.drawable.test_img,0,false));
        // 4682 is also a key in getClassLevels, where its children are year labels from 2017 down
        // to 2005.
        subjectGroups.put(4682,subjects11);
        ArrayList<Subject> subjects12 = new ArrayList<>();
        subjects12.add(new Subject(7041,"Physics",R.drawable.test_img,0,false));
        subjects12.add(new Subject(7042,"Chemistry",R.drawable.test_img,0,false));
        subjects12.add(new Subject(7043,"Biology",R.drawable.test_img,0,false));
        subjectGroups.put(4707,subjects12);
    }

    /**
     * Clearing first stops repeated calls from appending duplicates; without it the list would
     * grow by 21 ids on each getFeaturedIds call.
     */
    public static void populateFeaturedIds() {
        featuredIds.clear();
        featuredIds.add(8395);
        featuredIds.add(505);
        featuredIds.add(790);
        featuredIds.add(802);
        featuredIds.add(1002);
        featuredIds.add(1000);
        featuredIds.add(4925);
        featuredIds.add(997);
        featuredIds.add(2661);
        featuredIds.add(2668);
        featuredIds.add(2669);
        featuredIds.add(2651);
        featuredIds.add(2736);
        featuredIds.add(2689);
        featuredIds.add(2676);
        featuredIds.add(9999);
        featuredIds.add(7079);
        featuredIds.add(7059);
        featuredIds.add(7130);
        featuredIds.add(7101);
        featuredIds.add(7315);
    }

    /**
     * Builds inline rather than through a populate method; a size below one counts as unbuilt, so
     * an emptied list is refilled.
     */
    public static List<PaperSet> getYearFilters() {
        if (yearFilters == null || yearFilters.size() < 1) {
            yearFilters = new ArrayList<>(3);
            // The ids 1429, 6308 and 6915 are the "Class X" child ids under keys 997, 6296 and
            // 6828 in getClassLevels, so a filter id can be matched against those child maps.
            yearFilters.add(new PaperSet(1429, "2021-2014"));
            yearFilters.add(new PaperSet(6308, "2014-2007"));
            yearFilters.add(new PaperSet(6915, "Chapter Wise"));
        }
        return yearFilters;
    }


    /**
     * For several entries the map key and the Subject's first argument differ. For example, key
     * 505 holds a Subject built with 507, which is the "Class XI" child id under 505 in
     * getClassLevels, and key 790 holds 795 in the same way. A lookup by key in those cases
     * returns a Subject whose first argument is not that key.
     */
    public static void populateSubjects() {
        subjectsById = new HashMap<>();
        Subject mSubject;
        // Only this entry and the one under key 2651 pass true as the last argument; all others
        // pass false.
        mSubject = new Subject(8395, "NCERT Books", R.drawable.ncert_books, 0, true);
        subjectsById.put(8395, mSubject);
        mSubject = new Subject(507, "NCERT Solution", R.drawable.ncert_solutions, 0, false);
        subjectsById.put(505, mSubject);
        mSubject = new Subject(1465, "NCERT Notes", R.drawable.ncert_notes, 0, false);
        subjectsById.put(1002, mSubject);
        mSubject = new Subject(2659, "NCERT Exemplar Books", R.drawable.ncert_exemplar_books, 0, true);
        subjectsById.put(2651, mSubject);
        mSubject = new Subject(2742, "NCERT Exemplar Solution", R.drawable.ncert_exemplar_solution, 0, false);
        subjectsById.put(2736, mSubject);
        mSubject = new Subject(795, "RD Sharma Solution", R.drawable.rd_sharma_sol, 0, false);
        subjectsById.put(790, mSubject);
        mSubject = new Subject(802, "HC Verma Solution", R.drawable.hc_verma_sol, 0, false);
        subjectsById.put(802, mSubject);
        mSubject = new Subject(996, "RS Aggarwal Solution", R.drawable.rs_aggarwal_sol, 0, false);
        subjectsById.put(996, mSubject);
        mSubject = new Subject(2665, "TS Grewal Solution", R.drawable.ts_grewal_sol, 0, false);
        subjectsById.put(2661, mSubject);
        mSubject = new Subject(2671, "DK Goel Solution", R.drawable.dk_goel_sol, 0, false);
        subjectsById.put(2668, mSubject);
        mSubject = new Subject(2674, "TR Jain Solution", R.drawable.tr_jain_sol, 0, false);
        subjectsById.put(2669, mSubject);
        mSubject = new Subject(998, "Lakhmir singh and Manjit kaur Solution", R.drawable.lakhmir_manjit_sol, 0, false);
        subjectsById.put(998, mSubject);
        mSubject = new Subject(1575, "Sample Paper", R.drawable.cbse_sample_papers, 0, false);
        subjectsById.put(1000, mSubject);
        mSubject = new Subject(997, "CBSE Previous Year Question Paper", R.drawable.previous_year_question_paper, 0, false);
        subjectsById.put(997, mSubject);
        mSubject = new Subject(2691, "Value Based Questions", R.drawable.cbse_value_based_question, 0, false);
        subjectsById.put(2689, mSubject);
        mSubject = new Subject(2678, "CBSE Syllabus", R.drawable.cbse_syllabus, 0, false);
        subjectsById.put(2676, mSubject);
        mSubject = new Subject(9999, "MCQ Test", R.drawable.mcq_test, 0, false);
        subjectsById.put(9999, mSubject);
        mSubject = new Subject(1466, "Miscellaneous", R.drawable.miscellonous, 0, false);
        subjectsById.put(1466, mSubject);
        mSubject = new Subject(4926, "Competative Exam", R.drawable.competitive_exam, 0, false);
        subjectsById.put(4925, mSubject);
        // The eight entries from 4517 to 4707 share the name "PHYSICS" and the ncert_books
        // drawable, so they differ only by id; 4682 and 4707 also key the grouped lists in
        // getSubjectGroups.
        mSubject = new Subject(4517, "PHYSICS", R.drawable.ncert_books, 0, false);
        subjectsById.put(4517, mSubject);
        mSubject = new Subject(4548, "PHYSICS", R.drawable.ncert_books, 0, false);
        subjectsById.put(4548, mSubject);
        mSubject = new Subject(4541, "PHYSICS", R.drawable.ncert_books, 0, false);
        subjectsById.put(4541, mSubject);
        mSubject = new Subject(4682, "PHYSICS", R.drawable.ncert_books, 0, false);
        subjectsById.put(4682, mSubject);
        mSubject = new Subject(4614, "PHYSICS", R.drawable.ncert_books, 0, false);
        subjectsById.put(4614, mSubject);
        mSubject = new Subject(4667, "PHYSICS", R.drawable.ncert_books, 0, false);
        subjectsById.put(4667, mSubject);
        mSubject = new Subject(4555, "PHYSICS", R.drawable.ncert_books, 0, false);
        subjectsById.put(4555, mSubject);
        mSubject = new Subject(4707, "PHYSICS", R.drawable.ncert_books, 0, false);
        subjectsById.put(4707, mSubject);
        mSubject = new Subject(7081, "Revision Notes", R.drawable.ic_revision_notes, 0, false);
        subjectsById.put(7079, mSubject);
        mSubject = new Subject(7061, "HOTS Question", R.drawable.ic_hot_question, 0, false);
        subjectsById.put(7059, mSubject);
        mSubject = new Subject(7132, "LAB Manual", R.drawable.lab_manual, 0, false);
        subjectsById.put(7130, mSubject);
        mSubject = new Subject(7103, "Marks Wise Question", R.drawable.ic_marks_wise_question, 0, false);
        subjectsById.put(7101, mSubject);
        mSubject = new Subject(7315, "Important Info", R.drawable.ic_important_info, 0, false);
        subjectsById.put(7315, mSubject);

    }

    /**
     * Outer HashMap keyed by parent id, inner LinkedHashMap from child id to label. It is created
     * when the class loads, so unlike the other caches it is never null.
     */
    private static HashMap<Integer, LinkedHashMap<Integer, String>> classLevelsByBook = new HashMap<>();

    /**
     * Clears and refills the same outer map, so a reference returned earlier by getClassLevels
     * sees the new contents, while each inner map is created fresh.
     */
    public static void populateClassLevels() {
        classLevelsByBook.clear();
        // LinkedHashMap keeps insertion order, so iterating a child map yields labels as written,
        // here "Class XII" before "Class XI"; a plain HashMap would give no fixed order.
        LinkedHashMap<Integer, String> level = new LinkedHashMap<>();
        level.put(390, "Class XII");
        level.put(391, "Class XI");
        classLevelsByBook.put(387, level);

        level = new LinkedHashMap<>();
        level.put(552, "Class XII");
        level.put(553, "Class XI");
        classLevelsByBook.put(388, level);

        level = new LinkedHashMap<>();
        level.put(8798, "Class XII");
        level.put(8210, "Class X");
        level.put(8244, "Class IX");
        level.put(8799, "Class VIII");
        level.put(8800, "Class VII");
        level.put(8801, "Class VI");
        classLevelsByBook.put(8209, level);

        level = new LinkedHashMap<>();
        level.put(702, "Class XII");
        level.put(703, "Class XI");
        classLevelsByBook.put(389, level);

        level = new LinkedHashMap<>();
        level.put(506, "Class XII");
        level.put(507, "Class XI");
        classLevelsByBook.put(505, level);

        level = new LinkedHashMap<>();
        level.put(792, "Class XII");
        level.put(795, "Class XI");
        classLevelsByBook.put(790, level);

        level = new LinkedHashMap<>();
        // Child ids need not rise with the listed order: 804 is labeled "Part I" and comes before
        // 803.
        level.put(804, "Part I");
        level.put(803, "Part II");
        classLevelsByBook.put(802, level);

        level = new LinkedHashMap<>();
        level.put(1312, "Class X");
        level.put(1313, "Class IX");
        level.put(1314, "Class VIII");
        level.put(1315, "Class VII");
        level.put(1316, "Class VI");
        classLevelsByBook.put(996, level);

        level = new LinkedHashMap<>();
        level.put(1007, "Class X");
        level.put(1341, "Class IX");
        classLevelsByBook.put(998, level);

        level = new LinkedHashMap<>();
        level.put(1011, "Class XII");
        level.put(1465, "Class XI");
        classLevelsByBook.put(1002, level);

        level = new LinkedHashMap<>();
        level.put(1005, "Class XII");
        level.put(1429, "Class X");
        classLevelsByBook.put(997, level);

        level = new LinkedHashMap<>();
        level.put(6297, "Class XII");
        level.put(6308, "Class X");
        classLevelsByBook.put(6296, level);

        level = new LinkedHashMap<>();
        level.put(6829, "Class XII");
        level.put(6915, "Class X");
        classLevelsByBook.put(6828, level);

        level = new LinkedHashMap<>();
        level.put(2662, "Class XII");
        level.put(2665, "Class XI");
        classLevelsByBook.put(2661, level);

        level = new LinkedHashMap<>();
        level.put(2671, "Class XI");
        classLevelsByBook.put(2668, level);

        level = new LinkedHashMap<>();
        level.put(2674, "Class XI");
        classLevelsByBook.put(2669, level);

        level = new LinkedHashMap<>();
        level.put(2652, "Class XII");
        level.put(2659, "Class XI");
        classLevelsByBook.put(2651, level);

        level = new LinkedHashMap<>();
        level.put(2698, "Class XII");
        level.put(2713, "Class XI");
        classLevelsByBook.put(2688, level);

        level = new LinkedHashMap<>();
        level.put(2737, "Class XII");
        level.put(2742, "Class XI");
        classLevelsByBook.put(2736, level);

        level = new LinkedHashMap<>();
        level.put(2690, "Class XII");
        level.put(2691, "Class XI");
        classLevelsByBook.put(2689, level);

        level = new LinkedHashMap<>();
        level.put(2677, "Class XII");
        level.put(2678, "Class XI");
        classLevelsByBook.put(2676, level);

        level = new LinkedHashMap<>();
        level.put(1009, "Class XII");
        level.put(1575, "Class XI");
        classLevelsByBook.put(1000, level);

        level = new LinkedHashMap<>();
        // A single-entry child map is the smallest shape used; no key here maps to an empty child
        // map.
        level.put(4926, "Class XI-XII");
        classLevelsByBook.put(4925, level);

        level = new LinkedHashMap<>();
        level.put(4518, "Notes");
        level.put(4519, "MCQ");
        classLevelsByBook.put(4517, level);

        level = new LinkedHashMap<>();
        level.put(4549, "Notes");
        level.put(4550, "MCQ");
        classLevelsByBook.put(4548, level);

        level = new LinkedHashMap<>();
        level.put(4542, "Notes");
        level.put(4543, "MCQ");
        classLevelsByBook.put(4541, level);

        level = new LinkedHashMap<>();
        // Year children are listed newest first, and the ids skip 4684 here (and 4710, 4712 and
        // 4719 under 4707), so a child id cannot be computed from its year.
        level.put(4683, "2017");
        level.put(4685, "2016");
        level.put(4686, "2015");
        level.put(4687, "2014");
        level.put(4688, "2013");
        level.put(4689, "2012");
        level.put(4690, "2011");
        level.put(4691, "2010");
        level.put(4692, "2009");
        level.put(4693, "2008");
        level.put(4694, "2007");
        level.put(4695, "2006");
        level.put(4696, "2005");
        classLevelsByBook.put(4682, level);

        level = new LinkedHashMap<>();
        level.put(4615, "Notes");
        level.put(4616, "MCQ");
        classLevelsByBook.put(4614, level);

        level = new LinkedHashMap<>();
        level.put(4668, "Notes");
        level.put(4669, "MCQ");
        classLevelsByBook.put(4667, level);

        level = new LinkedHashMap<>();
        level.put(4556, "Notes");
        level.put(4557, "MCQ");
        classLevelsByBook.put(4555, level);

        level = new LinkedHashMap<>();
        level.put(4709, "2017");
        level.put(4711, "2016");
        level.put(4713, "2015");
        level.put(4714, "2014");
        level.put(4715, "2013");
        level.put(4716, "2012");
        level.put(4717, "2011");
        level.put(4718, "2010");
        level.put(4720, "2009");
        level.put(4721, "2008");
        level.put(4722, "2007");
        level.put(4723, "2006");
        level.put(4724, "2005");
        classLevelsByBook.put(4707, level);

    }

    public static HashMap<Integer, LinkedHashMap<Integer, String>> getClassLevels() {
        // Checking size alone is enough because the field is never null; an empty map, including
        // one a caller cleared, triggers a rebuild.
        if (classLevelsByBook.size() == 0) {
            populateClassLevels();
        }
        return classLevelsByBook;
    }
}
