package com.mivotro.ningbowisdom4.entity;

/**
 * 日程条目
 */
public class NoteItemBean {
}
