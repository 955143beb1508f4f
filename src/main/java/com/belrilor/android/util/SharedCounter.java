/*
 * Holds one eagerly created shared integer that callers set under the instance lock.
 */
package com.belrilor.android.util;

/**
 * 单例计数器
 *
 */
public class SharedCounter {
	
	private static SharedCounter instance = new SharedCounter();
	
	public static SharedCounter getInstance(){
		return instance;
	}
	
	private int value = 0;
	public synchronized void setValue(int value)
	{
		this.value = value;
	}
	
}
