/*
 * Callback that receives a message id together with an untyped payload.
 */
package com.mivotro.ningbowisdom4.resource;

/**
 * 消息的回调用接口，用于消息的接收
 * 
 * 
 */
public interface MsgCallback
{
	public void onMsg(int msgId, Object msgObj);
}
