package com.solrivik.fruitsandvegetable.bean;

/**
 * One title with its picture (a drawable id) and its saved right and wrong quiz counts.
 */
public class ContentItem {

    private String title;
    private int    image;
    private int    rightCount;
    private int    wrongCount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }
}
