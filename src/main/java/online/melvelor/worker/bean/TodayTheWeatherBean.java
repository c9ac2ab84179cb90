/*
 * Read-only weather record of four Strings: place, date, temperature and text.
 */
package online.melvelor.worker.bean;

/**
 * Today's weather.
 */
public class TodayTheWeatherBean {

    private String address;
    private String date;
    /**
     * A String, so it must be parsed before any numeric comparison.
     */
    private String temperature;
    private String text;

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getText() {
        return text;
    }
}
