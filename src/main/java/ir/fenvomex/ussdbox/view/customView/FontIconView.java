/*
 * A TextView whose setFontIcon call switches its typeface to the bundled fontello font, so text
 * already set to a glyph character renders as an icon. The three constructors serve creation from
 * code and from XML.
 */
package ir.fenvomex.ussdbox.view.customView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import ir.fenvomex.ussdbox.R;

public class FontIconView extends TextView {
    public FontIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FontIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontIconView(Context context) {
        super(context);
    }

    public void setFontIcon() {
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.fontello);
        setTypeface(typeface);
    }

}
