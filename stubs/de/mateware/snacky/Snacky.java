/* Stand-in for the Snacky library (not served here): builds a material Snackbar from the builder's settings. */
package de.mateware.snacky;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

public class Snacky {
    public static final int SUCCESS_COLOR = Color.rgb(0x38, 0x8E, 0x3C);
    public static final int ERROR_COLOR = Color.rgb(0xD3, 0x2F, 0x2F);

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Activity activity;
        private CharSequence text = "";
        private int duration = Snackbar.LENGTH_SHORT;
        private Integer backgroundColor;
        private int icon;
        private CharSequence actionText;
        private View.OnClickListener actionClickListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setActionText(CharSequence actionText) {
            this.actionText = actionText;
            return this;
        }

        public Builder setActionClickListener(View.OnClickListener listener) {
            this.actionClickListener = listener;
            return this;
        }

        /**
         * In this stub success() only sets the background, while Snacky's success() also adds a
         * check icon and white text.
         */
        public Builder success() {
            return setBackgroundColor(SUCCESS_COLOR);
        }

        /**
         * Here error() only sets the background; in Snacky it also adds an icon.
         */
        public Builder error() {
            return setBackgroundColor(ERROR_COLOR);
        }

        public Snackbar build() {
            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), text, duration);
            if (backgroundColor != null) {
                snackbar.getView().setBackgroundColor(backgroundColor);
            }
            if (icon != 0) {
                TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
                textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
                textView.setCompoundDrawablePadding(16);
            }
            if (actionText != null) {
                snackbar.setAction(actionText, actionClickListener);
            }
            return snackbar;
        }
    }
}
