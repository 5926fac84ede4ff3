package com.mivotro.ningbowisdom4.fragment;

import com.mivotro.ningbowisdom4.common.BaseFragment;

public class FirstFragment extends BaseFragment {
}
