package com.brameza.mobilegroup.main_hall.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brameza.mobilegroup.R;

/**
 * The hall tab's own page (main_hall_fragment), for a hall that is not a web page.
 */
public class MainHallFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_hall_fragment, container, false);
    }
}
