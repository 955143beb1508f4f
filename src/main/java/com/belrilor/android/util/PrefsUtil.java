/*
 * Stores every value as a string in one private SharedPreferences file named by AppConfig.appName,
 * reached through the application instance. Booleans are written as true or false text and parsed
 * back, and serializable objects are stored as Base64 of Java serialization. Every read goes
 * through getStringOrDefault, so an empty stored string counts as missing.
 */
package com.belrilor.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.belrilor.android.BelriLorApp;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * @brief 首选项存储
 * 
 */
public class PrefsUtil {
	private static SharedPreferences getPreferences() {
		return BelriLorApp
				.getInstance()
				.getSharedPreferences(AppConfig.appName, Context.MODE_PRIVATE);
	}

	/**
	 * @brief 从 SharedPreferences 中获取配置值。
	 */
	public static String getString2(String key) {
		return getStringOrDefault(key, "");
	}
	/**
	 *************************** 存  储 ********************************************
	 */
	public static void putChatStatics(String key, ChatStaticsResultInfo object) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos;
		try {
			oos = new ObjectOutputStream(baos);
			oos.writeObject(object);
			// Base64.DEFAULT is the same flag getSerializable uses to decode, so writing and
			// reading round-trip.
			String personBase64 = new String(Base64.encode(baos.toByteArray(),
					Base64.DEFAULT));
			putString(key, personBase64);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	/**
	 * @brief 将属性值存储到 <em>AppConfig.appName</em> 首选项文件中，属性名为空时不存储。
	 * @param key
	 *            属性名。
	 * @param value
	 *            属性值。
	 */
	public static void putString(String key, String value) {
		if (TextUtils.isEmpty(key))
			return;
		SharedPreferences.Editor edit = getEditor();
		edit.putString(key, value);
		// commit writes synchronously and blocks the calling thread until the file is saved.
		edit.commit();
	}

	public static void putBoolean(String key, boolean value) {
		putString(key, "" + value);
	}
	/**
	 * 获取 SharedPreferences.Editor。
	 */
	private static SharedPreferences.Editor getEditor() {
		return getPreferences().edit();
	}

	/**
	 * ************************* 获 取 *******************************************
	 */

	/**
	 * 获取 key 对应的 SharedPreferences 中的值，如果获取不到那么返回 def 作为默认值。
	 */
	public static String getStringOrDefault(String key, String def) {
		// Reads with a null default and then treats null and empty alike, so a key stored as ""
		// returns def.
		String value = getPreferences().getString(key, null);
		if (!TextUtils.isEmpty(value))
			return value;
		return def;
	}

	public static boolean getBoolean(String key) {
		String value = getString2(key);
		// Boolean.valueOf is true only for text equal to true ignoring case; any other stored text
		// reads as false.
		if (!TextUtils.isEmpty(value))
			return Boolean.valueOf(value);
		return false;
	}

	public static String getString(String key) {
		return getString2(key);
	}

	public static boolean getBoolean(String key, boolean def) {
		return getBooleanOrDefault(key, def);
	}

	public static boolean getBooleanOrDefault(String key, boolean def) {
		String value = getString2(key);
		// Unlike getBoolean(key), a missing or empty value returns def, but stored text other than
		// true still reads as false.
		if (!TextUtils.isEmpty(value))
			return Boolean.valueOf(value);
		return def;
	}

	public static Serializable getSerializable(String key) {
		String value = getString2(key);
		if (TextUtils.isEmpty(value)) {
			return null;
		}
		ByteArrayInputStream bais = new ByteArrayInputStream(
				Base64.decode(value.getBytes(), Base64.DEFAULT));
		ObjectInputStream ois;
		try {
			ois = new ObjectInputStream(bais);
			// A stream or class error while reading is swallowed and gives null, the same result
			// as an absent key.
			return (Serializable) ois.readObject();
		} catch (Exception e) {
			// 读取失败时返回 null
		}

		return null;
	}
	/**
	 *************************** end 获 取 **********************************************
	 */
}
