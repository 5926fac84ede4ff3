/*
 * Eleven int message ids held as interface constants, numbered 0x00 through 0x0a with no value
 * repeated, so a receiver can tell them apart in a single switch.
 */
package com.mivotro.ningbowisdom4.resource;

/**
 * 消息的ID号，用于在指定页面进行回调的情况
 * 
 * 
 */
public interface MsgIds
{
	public static final int GET_C_F_NONE_SUC = 0x00;
	public static final int GET_C_F_NONE_FAIL = 0x01;
	public static final int GET_CU_F_CU_FAIL = 0x02;
	public static final int GET_R_F_C_FAIL = 0x03;
	public static final int GET_C_F_C_FAIL = 0x04;
	public static final int GET_SUB_F_C_SUC = 0x05;
	public static final int GET_SUB_F_C_FAIL = 0x06;
	public static final int GET_R_F_R_FAIL = 0x07;
	public static final int GET_C_F_R_FAIL = 0x08;
	public static final int GET_SUB_F_R_SUC = 0x09;
	public static final int GET_SUB_F_R_FAILED = 0x0a;
}
