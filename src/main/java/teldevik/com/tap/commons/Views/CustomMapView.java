/*
 * A MapView with only the attribute-set constructor, so it is created from a layout or with
 * explicit attributes.
 */
package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.maps.MapView;

/**
 * The map of an outlet row.
 */
public class CustomMapView extends MapView {

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
