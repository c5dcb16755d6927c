package com.selsanex.core.datamodels;

/**
 * One row of the rating sheet: rate stars (0 = no rating) drawn on a bar of count stars. Callers
 * read the selection as the field selected and as isSelected/setSelected. The gateway takes
 * ratings on a 0-100 scale.
 */
public class RatingModel {
    private final int id;
    private final float rate;
    private final int count;
    private final String description;
    public boolean selected;
    private RatingState state = RatingState.NONE;

    public RatingModel(int id, float rate, int count, String description, boolean selected) {
        this.id = id;
        this.rate = rate;
        this.count = count;
        this.description = description;
        this.selected = selected;
    }

    public int getId() { return id; }
    public float getRate() { return rate; }
    public int getCount() { return count; }
    public String getDescription() { return description; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public RatingState getState() { return state; }
    public void setState(RatingState state) { this.state = state; }

    public int convertStarsRatingToRating() { return (int) (rate * 20); }
}
