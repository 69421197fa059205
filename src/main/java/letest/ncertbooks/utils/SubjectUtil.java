package letest.ncertbooks.utils;

import java.util.Collections;
import java.util.List;

public class SubjectUtil {

    /**
     * Class ids whose subjects screen is opened with "isSubjectAgainOpen".
     */
    public static List<Integer> getReopenSubjectClassIds() {
        return Collections.singletonList(2692);
    }
}
