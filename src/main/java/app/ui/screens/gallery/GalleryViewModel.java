package app.ui.screens.gallery;

import b.q.LiveValue;

/**
 * Holds the text shown by GalleryFragment.
 */
public class GalleryViewModel {

    public final LiveValue text = new LiveValue("This is gallery fragment");
}
