/*
 * Abstract Fragment base that hands a layout resource id to Fragment's constructor, which inflates
 * that layout by default.
 */
package com.pelrano.selterix.ui.base;

import androidx.fragment.app.Fragment;

abstract public class BaseFragment extends Fragment {

    public BaseFragment(int layoutId) {
        super(layoutId);
    }
}
