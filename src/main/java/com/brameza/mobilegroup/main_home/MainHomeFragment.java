package com.brameza.mobilegroup.main_home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.shared.core.common.bean.BarItem;
import app.shared.core.common.bean.PageInput;
import b.app.core.common.bean.HomeComponent;

import com.brameza.mobilegroup.common.viewmodel.MainActivityViewModel;
import com.brameza.mobilegroup.main_home.pageruniversal.MainHomeComponentsParentLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab's page: the home layout with the components of the menu's home node, laid out
 * again whenever the main screen's home input changes. Back on the main screen while the second
 * level is open (the main screen then sets menuLoading) closes the second level.
 */
public class MainHomeFragment extends Fragment {
    public MainActivityViewModel activityViewModel;
    public MainHomeComponentsParentLayout parentLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);
        parentLayout = new MainHomeComponentsParentLayout(requireContext(), null);
        parentLayout.setActivityViewModel(activityViewModel);
        parentLayout.setFragmentManager(getChildFragmentManager());
        return parentLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        activityViewModel.distinctInput.observe(getViewLifecycleOwner(), input -> parentLayout.setData(components(input)));
        activityViewModel.menuLoading.observe(getViewLifecycleOwner(), loading -> {
            if (Boolean.TRUE.equals(loading) && parentLayout.refreshLayout.getState() == RefreshState.TwoLevel) {
                parentLayout.twoLevelHeader.finishTwoLevel();
            }
        });
    }

    /**
     * The home node's components (one per item of the home input) with their code, name and
     * position.
     */
    public static List<HomeComponent> components(PageInput input) {
        List<HomeComponent> components = new ArrayList<>();
        if (input != null && input.group != null && input.group.items != null) {
            for (BarItem item : input.group.items) {
                HomeComponent component = new HomeComponent();
                component.code = item.key;
                component.name = item.name;
                component.position = item.position;
                components.add(component);
            }
        }
        return components;
    }
}
