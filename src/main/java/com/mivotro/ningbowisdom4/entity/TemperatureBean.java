/*
 * Read-only current temperature and weather picture value, both kept as strings.
 */
package com.mivotro.ningbowisdom4.entity;

/**
 * 实时天气实体类
 */
public class TemperatureBean {
	private String temperature;
	private String weather_pic;

	public String getTemperature() {
		return temperature;
	}
	public String getWeather_pic() {
		return weather_pic;
	}
}
