package com.example.achcoasystemad.Fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the pager fragments: each one runs its first load in lazyLoad, once its view is ready
 * and its page is shown.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Called from more than one lifecycle point, so an implementation keeps its own flags to load
     * only once.
     */
    protected abstract void lazyLoad();
}
