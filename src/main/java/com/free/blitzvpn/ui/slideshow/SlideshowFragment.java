/*
 * Builds a screen whose one TextView follows the text published by a SlideshowViewModel tied to
 * this fragment.
 */
package com.free.blitzvpn.ui.slideshow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.ui.screens.slideshow.SlideshowViewModel;

import com.free.blitzvpn.R;

public class SlideshowFragment extends Fragment {

    public SlideshowViewModel slideshowViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The provider keyed on this fragment hands back the same model across configuration
        // changes, so the text survives rotation.
        slideshowViewModel =
                new ViewModelProvider(this).get(SlideshowViewModel.class);
        View root = inflater.inflate(R.layout.fragment_slideshow, container, false);
        final TextView textView = root.findViewById(R.id.text_slideshow);
        // Tying the observer to the view lifecycle detaches it when the view goes away, which
        // avoids stacking observers each time onCreateView runs.
        slideshowViewModel.text.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });
        return root;
    }
}
