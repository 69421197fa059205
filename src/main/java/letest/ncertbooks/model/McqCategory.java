/*
 * A serializable bundle of one MCQ category's settings, so it can travel as an intent extra. It is
 * filled through setters, and only the title has a getter.
 */
package letest.ncertbooks.model;

import java.io.Serializable;

/**
 * Every field starts at its Java default: 0, false or null.
 */
public class McqCategory implements Serializable {

    private int imageResId;
    private String title;
    private int id;
    private boolean active;
    private boolean subCat;
    private boolean seeAnswer;
    private String host;

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setSubCat(boolean subCat) {
        this.subCat = subCat;
    }

    public void setSeeAnswer(boolean seeAnswer) {
        this.seeAnswer = seeAnswer;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
