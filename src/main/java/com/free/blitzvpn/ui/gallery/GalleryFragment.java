package com.free.blitzvpn.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import b.q.p;
import b.q.w;

import app.ui.screens.gallery.GalleryViewModel;

import com.free.blitzvpn.R;

/**
 * Shows the view model's text in a single TextView.
 */
public class GalleryFragment extends Fragment {

    public GalleryViewModel galleryViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        galleryViewModel =
                new w(this).a(GalleryViewModel.class);
        View root = inflater.inflate(R.layout.fragment_gallery, container, false);
        final TextView textView = root.findViewById(R.id.text_gallery);
        // The view lifecycle owner is passed rather than the fragment, tying this registration to
        // the view that textView belongs to.
        galleryViewModel.text.d(getViewLifecycleOwner(), new p() {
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
