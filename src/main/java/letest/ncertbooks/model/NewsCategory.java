/*
 * Mutable holder for one news category tile: an image resource id, a title and a category id, each
 * with a getter and a setter.
 */
package letest.ncertbooks.model;

public class NewsCategory {

    private int imageRes;
    private String title;
    private int catId;

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }
}
