/*
 * Adds to TextView a setText overload that also switches inter-word justification on or off. The
 * only constructor takes XML attributes, so the view is inflated from layouts.
 */
package ir.fenvomex.ussdbox.view.customView;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that can spread each full line across its width.
 */
public class JustifyTextView extends TextView {
    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the text, justified between words when justify is true (Android 8 and later; earlier
     * versions keep the normal alignment).
     */
    public void setText(CharSequence text, boolean justify) {
        setText(text);
        // The justification mode API exists only from Android 8, so older devices skip the call
        // rather than fail on a missing method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(justify ? Layout.JUSTIFICATION_MODE_INTER_WORD : Layout.JUSTIFICATION_MODE_NONE);
        }
    }
}
