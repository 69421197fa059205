/*
 * Immutable subject record. Only id and title have getters; the image resource, parent id and
 * books flag are kept without any.
 */
package letest.ncertbooks.model;

public class Subject {

    private final int id;
    private final String title;
    private final int imageRes;
    private final int parentId;
    private final boolean books;

    public Subject(int id, String title, int imageRes, int parentId, boolean books) {
        this.id = id;
        this.title = title;
        this.imageRes = imageRes;
        this.parentId = parentId;
        this.books = books;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
