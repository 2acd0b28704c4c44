/*
 * Exposes one observable string, set at construction, for a view to display.
 */
package app.ui.screens.gallery;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds the text shown by GalleryFragment.
 */
public class GalleryViewModel {

    public final MutableLiveData<String> text = new MutableLiveData<>("This is gallery fragment");
}
