package krnservice;

import androidx.fragment.app.Fragment;

import krn.memory.KrnLaunchModel;

/** Builds the fragment that really shows a KRN page for a launch model. */
public interface KrnFragmentFactory {
    Fragment createFragment(KrnLaunchModel launchModel);
}
