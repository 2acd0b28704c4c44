package app.ui.screens.slideshow;

import b.q.LiveValue;

/**
 * Holds the text shown by SlideshowFragment.
 */
public class SlideshowViewModel {

    public final LiveValue text = new LiveValue("This is slideshow fragment");
}
