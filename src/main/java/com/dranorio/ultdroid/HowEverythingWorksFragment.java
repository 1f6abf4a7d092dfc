/*
 * Inflates the explanatory layout through its generated view binding and returns the root. The
 * binding object is not kept, so the fragment holds no view references after creation.
 */
package com.dranorio.ultdroid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dranorio.ultdroid.databinding.FragmentHowEverythingWorksBinding;

/**
 * Static text explaining what each tool does and which commands it sends.
 */
public class HowEverythingWorksFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return FragmentHowEverythingWorksBinding.inflate(inflater, container, false).getRoot();
    }
}
