/*
 * TextView that draws its text with a typeface loaded from the app's assets. The font is named by
 * the first IconView attribute, or by a default file name when that attribute is absent.
 */
package apps.driefcasefordoctors.com.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;

import apps.driefcasefordoctors.com.R;

public class IconView extends AppCompatTextView {
    /**
     * Static and shared by every instance, so each font file is loaded from assets once per
     * process and then reused; the keys are font file names.
     */
    private static final HashMap typefaceCache = new HashMap();

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.IconView);
        String fontName = arr.getString(0);
        if(fontName == null) { fontName = "iconmoon.ttf"; }

        Typeface tf;
        try {
            // On a cache miss the asset is loaded and stored. If loading throws, nothing is cached
            // and the view keeps its default typeface.
            tf = (Typeface)typefaceCache.get(fontName);
            if(tf == null) {
                tf = Typeface.createFromAsset(getContext().getResources().getAssets(), fontName);
                typefaceCache.put(fontName, tf);
            }
        } catch (Exception e) {
            e.getMessage();
            // The attribute array is recycled on both exits: before the early return and after
            // setTypeface.
            arr.recycle();
            return;
        }

        this.setTypeface(tf);
        arr.recycle();
    }
}
