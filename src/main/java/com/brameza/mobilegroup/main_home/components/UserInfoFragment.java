package com.brameza.mobilegroup.main_home.components;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brameza.mobilegroup.main_home.pageruniversal.ZjuTopTitleView;

/**
 * The home page's user info component: the signed-in user's card (name, number, avatar, card),
 * the view the ZJU title shows once it scrolls away.
 */
public class UserInfoFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new ZjuTopTitleView(requireContext());
    }
}
