/*
 * Immutable pair of a paper set's id and title, both fixed at construction.
 */
package letest.ncertbooks.model;

public class PaperSet {

    private final int id;
    private final String title;

    public PaperSet(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
