package com.mivotro.ningbowisdom4.entity;

/**
 * 到站信息条目
 */
public class BusComeItemBean {
}
