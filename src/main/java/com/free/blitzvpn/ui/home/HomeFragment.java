/*
 * Inflates fragment_home and returns it with no state or bindings.
 */
package com.free.blitzvpn.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.free.blitzvpn.R;

public class HomeFragment extends Fragment {




    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager itself adds the returned view to the
        // container.
        View root = inflater.inflate(R.layout.fragment_home, container, false);


        return root;
    }
}
