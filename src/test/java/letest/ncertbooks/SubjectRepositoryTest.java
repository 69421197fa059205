/*
 * Checks the catalogue that SubjectRepository's static lookups return: featured ids, subjects by
 * id, subject groups, year filters and class levels, each compared against fixed ids, titles and
 * order.
 */
package letest.ncertbooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import letest.ncertbooks.model.PaperSet;
import letest.ncertbooks.model.Subject;
import letest.ncertbooks.utils.SubjectRepository;

import org.junit.Test;

public class SubjectRepositoryTest {

    @Test
    public void lookUpsGiveTheCatalogue() {
        ArrayList<Integer> featured = SubjectRepository.getFeaturedIds();
        // Removing from one returned list and then fetching again checks that the size of 21 still
        // holds, so a caller's edits to its list leave the repository's list intact.
        featured.remove(0);
        featured = SubjectRepository.getFeaturedIds();
        assertEquals(21, featured.size());
        assertEquals(8395, (int) featured.get(0));
        assertEquals(7315, (int) featured.get(20));
        for (int id : featured) {
            assertNotNull(SubjectRepository.getSubjectsById().get(id));
        }
        // The map key need not match the subject's own id: key 505 holds the subject whose id is
        // 507.
        Subject solution = SubjectRepository.getSubjectsById().get(505);
        assertEquals(507, solution.getId());
        assertEquals("NCERT Solution", solution.getTitle());

        assertEquals(List.of("Physics", "Chemistry", "Biology"), SubjectRepository.getSubjectGroups()
                .get(4707).stream().map(Subject::getTitle).collect(Collectors.toList()));
        List<PaperSet> years = SubjectRepository.getYearFilters();
        assertEquals(List.of(1429, 6308, 6915), years.stream().map(PaperSet::getId).collect(Collectors.toList()));
        assertEquals(List.of("2021-2014", "2014-2007", "Chapter Wise"),
                years.stream().map(PaperSet::getTitle).collect(Collectors.toList()));

        // The level values come out in a fixed order, from "2017" first to "2005" last.
        List<String> levels = new ArrayList<>(SubjectRepository.getClassLevels().get(4682).values());
        assertEquals(13, levels.size());
        assertEquals("2017", levels.get(0));
        assertEquals("2005", levels.get(12));
        // An id that has no class levels, such as featured 8395, gives null rather than an empty
        // map.
        assertNull(SubjectRepository.getClassLevels().get(8395));
    }
}
