/*
 * Adds nothing to MessageFragment.SpacesItemDecoration: the constructor hands the space straight
 * to it, so the spacing behaviour lives there.
 */
package online.melvelor.worker.view;

import online.melvelor.worker.ui.fragment.MessageFragment;

/**
 * The list spacing of {@link MessageFragment.SpacesItemDecoration}, under the name the other
 * screens import.
 */
public class SpacesItemDecoration extends MessageFragment.SpacesItemDecoration {
    public SpacesItemDecoration(int space) {
        super(space);
    }
}
