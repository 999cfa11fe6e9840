package krnservice;

import androidx.fragment.app.Fragment;

import com.kuaishou.krn.model.LaunchModel;

/** Builds the fragment that really shows a KRN page for a launch model. */
public interface KrnFragmentFactory {
    Fragment createFragment(LaunchModel launchModel);
}
