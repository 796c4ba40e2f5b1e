package teldevik.com.tap.commons.Views;

import teldevik.com.tap.commons.GridSpacesItemDecoration;

/**
 * The grid spacing of GridSpacesItemDecoration, under the name the binding adapters use.
 */
public class EqualSpaceItemDecorationGrid extends GridSpacesItemDecoration {
    public EqualSpaceItemDecorationGrid(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
