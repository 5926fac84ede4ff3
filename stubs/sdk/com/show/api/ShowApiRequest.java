// Replacement for the ShowAPI client: form-POSTs its parameters (to -Dshowapi.url when set) and returns the body.
package com.show.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

public class ShowApiRequest {
	private String url;
	private Map<String, String> params = new TreeMap<String, String>();

	/**
	 * appId and secret are dropped, so no showapi_appid or signature parameter is sent, unlike the
	 * ShowAPI client, which adds and signs them.
	 */
	public ShowApiRequest(String url, String appId, String secret) {
		this.url = url;
	}

	public ShowApiRequest addTextPara(String name, String value) {
		params.put(name, value);
		return this;
	}

	public String post() throws IOException {
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(param.getValue(), "UTF-8")).append('&');
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty("showapi.url", url)).openConnection();
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
		OutputStream out = conn.getOutputStream();
		out.write(form.toString().getBytes("UTF-8"));
		out.close();
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			body.write(buffer, 0, n);
		}
		in.close();
		conn.disconnect();
		return body.toString("UTF-8");
	}
}
