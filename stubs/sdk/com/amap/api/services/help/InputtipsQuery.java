/*
 * Only stores the values; AMap's class also offers getters.
 */
package com.amap.api.services.help;

/** Stand-in for the AMap search SDK: 输入提示的关键字与城市。 */
public class InputtipsQuery {
    final String keyword;
    final String city;
    boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
