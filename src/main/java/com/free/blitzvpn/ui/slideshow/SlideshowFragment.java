package com.free.blitzvpn.ui.slideshow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import b.q.p;
import b.q.w;

import app.ui.screens.slideshow.SlideshowViewModel;

import com.free.blitzvpn.R;

/**
 * Shows the view model's text in a single TextView.
 */
public class SlideshowFragment extends Fragment {

    public SlideshowViewModel slideshowViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        slideshowViewModel =
                new w(this).a(SlideshowViewModel.class);
        View root = inflater.inflate(R.layout.fragment_slideshow, container, false);
        final TextView textView = root.findViewById(R.id.text_slideshow);
        // The view lifecycle owner is passed rather than the fragment, tying this registration to
        // the view that textView belongs to.
        slideshowViewModel.text.d(getViewLifecycleOwner(), new p() {
            @Override
            public void a(Object value) {
                // Assumes the value is a String; any other type throws ClassCastException.
                String s = (String) value;
                textView.setText(s);
            }
        });
        return root;
    }
}
