/* Stand-in for AMap search SDK's com.amap.api.services.help.InputtipsQuery. */
package com.amap.api.services.help;

public class InputtipsQuery {
    private final String keyword, city;
    private boolean cityLimit;

    public InputtipsQuery(String keyword, String city) { this.keyword = keyword; this.city = city; }

    public void setCityLimit(boolean limit) { cityLimit = limit; }
    public String getKeyword() { return keyword; }
    public String getCity() { return city; }
    public boolean getCityLimit() { return cityLimit; }
}
