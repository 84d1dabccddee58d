/*
 * The source is kept between load and into, so calls must come in that order. The context given to
 * with is ignored, and each with call returns a new loader with no source.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Puts an image into an ImageView: with(context).load(source).into(view), where the source is a
 * drawable resource id (Integer) or a Drawable, which may be null and then clears the view.
 */
public class ImageLoader {

    private Object source;

    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    public ImageLoader load(Object source) {
        this.source = source;
        return this;
    }

    public void into(ImageView view) {
        // An Integer goes through setImageResource. Anything else, null included, is cast to
        // Drawable, so a source of any other type throws ClassCastException.
        if (source instanceof Integer) {
            view.setImageResource((Integer) source);
        } else {
            view.setImageDrawable((Drawable) source);
        }
    }
}
