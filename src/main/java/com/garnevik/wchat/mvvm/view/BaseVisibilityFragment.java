/*
 * Root of the wchat fragments (BaseFragment); the visibility handling (user-visible hint, lazy
 * loading, hidden state) lives in BaseFragment itself.
 */
package com.garnevik.wchat.mvvm.view;

import androidx.fragment.app.Fragment;

public class BaseVisibilityFragment extends Fragment {
}
