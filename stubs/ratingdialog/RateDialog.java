/*
 * Builds the rating dialog from the serialised RateDialogData argument and reports button presses
 * to the hosting activity, which must implement RateDialogListener or onCreateDialog throws
 * ClassCastException.
 */
package ratingdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import ratinglistener.RateDialogListener;

/**
 * Stand-in for the rating dialog library's dialog: it shows the RateDialogData given under "data"
 * (title, description, a RatingBar of numberOfStars with the note of the chosen rating, the three
 * buttons); each button calls the hosting activity's RateDialogListener, Submit with the stars
 * chosen. Colours are resource ids, 0 for the theme's own.
 */
public final class RateDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when the fragment was given no arguments.
        final RateDialogData data = (RateDialogData) requireArguments().getSerializable("data");
        final RateDialogListener listener = (RateDialogListener) requireActivity();
        final Context context = requireContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 32, 48, 0);
        addText(layout, data.title.text, data.titleTextColor).setTextSize(20);
        addText(layout, data.description.text, data.descriptionTextColor);
        // the indicator style's smaller stars fit a phone's dialog; it is made tappable again
        final RatingBar ratingBar = new RatingBar(context, null, android.R.attr.ratingBarStyleIndicator);
        ratingBar.setIsIndicator(false);
        ratingBar.setNumStars(data.numberOfStars);
        ratingBar.setStepSize(1);
        ratingBar.setRating(data.defaultRating);
        if (data.starColor != 0) {
            ratingBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, data.starColor)));
        }
        layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        final TextView note = addText(layout, "", data.noteDescriptionTextColor);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                // A rating of 3 gives index 2, the third note; a rating of 0, or more stars than
                // notes, leaves the note empty.
                int index = (int) rating - 1;
                note.setText(index >= 0 && index < data.noteDescriptions.size() ? data.noteDescriptions.get(index) : "");
            }
        });
        return new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(data.positiveButtonText.text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onPositiveButtonClicked((int) ratingBar.getRating());
                    }
                })
                .setNegativeButton(data.negativeButtonText.text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onNegativeButtonClicked();
                    }
                })
                .setNeutralButton(data.neutralButtonText.text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onNeutralButtonClicked();
                    }
                })
                .create();
    }

    private static TextView addText(LinearLayout layout, String text, int colorId) {
        TextView view = new TextView(layout.getContext());
        view.setText(text);
        if (colorId != 0) {
            view.setTextColor(ContextCompat.getColor(layout.getContext(), colorId));
        }
        layout.addView(view);
        return view;
    }
}
