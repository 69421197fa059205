/*
 * Immutable quote with an id and its text, both set once in the constructor.
 */
package letest.ncertbooks.model;

public class Quote {

    private final int id;
    private final String text;

    public Quote(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
