package com.mivotro.ningbowisdom4.fragment;

import com.mivotro.ningbowisdom4.common.BaseFragment;

/**
 * 主题
 */
public class ZhuTiFragment extends BaseFragment {
}
