/*
 * Exposes one observable string, preset when created, for its fragment to show.
 */
package app.ui.screens.slideshow;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds the text shown by SlideshowFragment.
 */
public class SlideshowViewModel {

    public final MutableLiveData<String> text = new MutableLiveData<>("This is slideshow fragment");
}
