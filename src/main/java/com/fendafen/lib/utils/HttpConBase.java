/*
 * Sends blocking HTTP requests with 20-second connect and read timeouts. getJsonByPost
 * form-encodes the map into a body such as a=1&b=x+y, posts it, and reads the whole reply as a
 * string in the same charset. getJsonByHttpPost fixes that charset to UTF-8. getInputStreamFromUrl
 * does a GET and returns the open response stream only on status 200, and null on any other status
 * or error.
 */
package com.fendafen.lib.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Http请求工具类
 */
public class HttpConBase {

	/**
	 * 以表单方式POST参数, 返回响应内容
	 * @param url 地址
	 * @param params 参数, 可为null
	 * @param charset 参数编码及响应编码
	 */
	public static String getJsonByPost(String url, Map<String, String> params, String charset) throws Exception {
		StringBuilder body = new StringBuilder();
		// A null map sends an empty body; a null value is sent as an empty string.
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				// The separator goes before every pair except the first.
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(URLEncoder.encode(entry.getKey(), charset)).append('=')
						.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), charset));
			}
		}
		// The body is encoded before the connection opens, so an unknown charset fails before any
		// network work whenever parameters are given.
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(20000);
			conn.setReadTimeout(20000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes(charset));
			out.close();
			// getInputStream throws for status codes of 400 and above, so such replies reach the
			// caller as exceptions.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				data.write(buffer, 0, len);
			}
			in.close();
			return new String(data.toByteArray(), charset);
		} finally {
			// Disconnecting in finally runs on both the normal return and an exception.
			conn.disconnect();
		}
	}

	/** 以UTF-8编码POST参数 */
	public static String getJsonByHttpPost(String url, Map<String, String> params) throws Exception {
		return getJsonByPost(url, params, "UTF-8");
	}

	/** GET请求, 返回响应流, 失败返回null */
	public static InputStream getInputStreamFromUrl(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(20000);
			conn.setReadTimeout(20000);
			// The connection is left open here because the caller still reads from the returned
			// stream.
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				return conn.getInputStream();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
