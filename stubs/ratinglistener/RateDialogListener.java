/*
 * Declares the three button callbacks, only the positive one carrying the chosen rating.
 */
package ratinglistener;

/**
 * Stand-in for the rating dialog library's listener, which the hosting activity implements.
 */
public interface RateDialogListener {
    void onPositiveButtonClicked(int rate);

    void onNegativeButtonClicked();

    void onNeutralButtonClicked();
}
