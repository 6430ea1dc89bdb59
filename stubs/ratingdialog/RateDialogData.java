/*
 * Carries the dialog's settings for serialization; the constructor ignores marker. For example, a
 * mask of 1 sets numberOfStars to 5 whatever is passed, and every other kept field takes its
 * argument.
 */
package ratingdialog;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for the rating dialog library's settings. The constructor is Kotlin's defaults form:
 * each set bit of mask gives that field its default. Fields 7, 8, 15 to 17, 19 and 20 belong to
 * parts of the dialog that the app leaves unset, and are not kept.
 */
public final class RateDialogData implements Serializable {
    public int numberOfStars;
    public int defaultRating;
    public Text title;
    public Text description;
    public Text positiveButtonText;
    public Text negativeButtonText;
    public Text neutralButtonText;
    public boolean commentInputEnabled;
    public int starColor;
    public int noteDescriptionTextColor;
    public int titleTextColor;
    public int descriptionTextColor;
    public int commentTextColor;
    public ArrayList<String> noteDescriptions;

    public RateDialogData(int numberOfStars, int defaultRating, Text title, Text description,
                          Text positiveButtonText, Text negativeButtonText, Text neutralButtonText,
                          Object field7, Object field8, boolean commentInputEnabled, int starColor,
                          int noteDescriptionTextColor, int titleTextColor, int descriptionTextColor,
                          int commentTextColor, int field15, int field16, int field17,
                          ArrayList<String> noteDescriptions, Object field19, Object field20,
                          int mask, Object marker) {
        this.numberOfStars = (mask & 1) != 0 ? 5 : numberOfStars;
        this.defaultRating = (mask & 1 << 1) != 0 ? 0 : defaultRating;
        this.title = (mask & 1 << 2) != 0 ? new Text() : title;
        this.description = (mask & 1 << 3) != 0 ? new Text() : description;
        this.positiveButtonText = (mask & 1 << 4) != 0 ? new Text() : positiveButtonText;
        this.negativeButtonText = (mask & 1 << 5) != 0 ? new Text() : negativeButtonText;
        this.neutralButtonText = (mask & 1 << 6) != 0 ? new Text() : neutralButtonText;
        this.commentInputEnabled = (mask & 1 << 9) == 0 && commentInputEnabled;
        this.starColor = (mask & 1 << 10) != 0 ? 0 : starColor;
        this.noteDescriptionTextColor = (mask & 1 << 11) != 0 ? 0 : noteDescriptionTextColor;
        this.titleTextColor = (mask & 1 << 12) != 0 ? 0 : titleTextColor;
        this.descriptionTextColor = (mask & 1 << 13) != 0 ? 0 : descriptionTextColor;
        this.commentTextColor = (mask & 1 << 14) != 0 ? 0 : commentTextColor;
        this.noteDescriptions = (mask & 1 << 18) != 0 ? new ArrayList<String>() : noteDescriptions;
    }

    /** A text of the dialog, empty by default. */
    public static final class Text implements Serializable {
        public String text = "";

        public void setText(String text) {
            this.text = text;
        }
    }
}
